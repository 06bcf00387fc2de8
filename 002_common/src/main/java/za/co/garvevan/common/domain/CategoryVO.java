package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.sql.Date;

import za.co.garvevan.common.util.CommonConstant;

/**
 * Category data whose identity for equals and hashCode is the oid alone.
 */
public class CategoryVO implements Serializable{
	
	/**
	 * While both oids are still CommonConstant.UNDEFINED_OID, two categories compare equal even if
	 * every other field differs.
	 */
	private long oid = CommonConstant.UNDEFINED_OID;
    
	

	/**
	 * The human readable name of this category
	 */
	private String name;
	
	/**
	 * Some description for this category concerning the creation and uses of this category
	 */
	private String description;
	
	/**
	 * indicates whether this category may only be applied to Objects by the system through a Rule.
	 */
	private boolean onlyRuleDriven;
	
	/**
	 * some value indicating the maximum numbe of objects that this category could be associated with. 
	 */
	private long maximumSize;
	
	/**
	 * a date indicating when the Category is scheduled for refresh
	 */
	private Date refreshDate;
	
	private String externalReference;
	
	/**
	 * These are java.sql.Date, so toString prints them as yyyy-mm-dd.
	 */
	private Date startDate;
	
	private Date endDate;
    
    

	public CategoryVO() {
		super();
	}

   
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getExternalReference() {
		return externalReference;
	}
	public void setExternalReference(String externalReference) {
		this.externalReference = externalReference;
	}
	public long getMaximumSize() {
		return maximumSize;
	}
	public void setMaximumSize(long maximumSize) {
		this.maximumSize = maximumSize;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getOid() {
		return oid;
	}
	public void setOid(long oid) {
		this.oid = oid;
	}
	public boolean isOnlyRuleDriven() {
		return onlyRuleDriven;
	}
	public void setOnlyRuleDriven(boolean onlyRuleDriven) {
		this.onlyRuleDriven = onlyRuleDriven;
	}
	public Date getRefreshDate() {
		return refreshDate;
	}
	public void setRefreshDate(Date refreshDate) {
		this.refreshDate = refreshDate;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * Returns the string representation of this Category VO.
	 *
	 * @return a <code>String</code> representation of this Category VO.
	 */
	public String toString(){
		StringBuffer sb=new StringBuffer();

		// Null fields print as the word null.
		sb.append("Oid = "+oid+"\n");
		sb.append("Name = "+name+"\n");
		sb.append("Description = "+description+"\n");
		sb.append("Only Rule Driven = "+onlyRuleDriven+"\n");
		sb.append("Maximum Size = "+maximumSize+"\n");
		sb.append("Refresh Date = "+refreshDate+"\n");
		sb.append("External Reference = "+externalReference+"\n");
		sb.append("Start Date = "+startDate+"\n");
		sb.append("End Date = "+endDate+"\n");

		return sb.toString();

	}
	
	/**
	 * Only the oid is compared. Name, dates and the other fields are ignored.
	 */
	public boolean equals(Object anObject)
  	{
  		boolean isEqual=false;
  		
     	if(anObject!=null &&anObject instanceof CategoryVO) {
     		
             CategoryVO vo=(CategoryVO)anObject;
             
             if(vo.getOid()==this.getOid()){
             	isEqual=true;
             }
             
      	}
  	
  		return isEqual;
  	}

	/**
	 * The cast keeps the low 32 bits, so oid 4294967297 hashes to 1. Equal oids still hash alike,
	 * which keeps hashCode in step with equals.
	 */
	public int hashCode() {
		return (int) oid;
	}

}
