package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

/**
 * Context carried with a call: dates, user and identifiers. Every field starts non-null, but the
 * setters accept null and store it as given.
 */
public class ApplicationContext implements Serializable {
	
	/**
	 * effectiveDate, systemDate and knowledgeDate each read the clock on their own at
	 * construction, so they may differ by a few milliseconds.
	 */
	private Date effectiveDate = new Date();

	private Date systemDate = new Date();

	private Timestamp knowledgeDate = new Timestamp(System.currentTimeMillis());

	private String userid = new String();

	private TimeDuration periodOfInterest = new TimeDuration();

	private String businessTransactionId = new String();

	private String businessProcessId = new String();

	private String initiatingApplication = new String();

	/**
	 * Raw map from property name to any object. Serialising this context fails with
	 * NotSerializableException if any value is not Serializable.
	 */
	private HashMap customProperties = new HashMap();

	/**
	 * Returns the businessProcessId.
	 * @return String
	 */
	public String getBusinessProcessId() {
		return businessProcessId;
	}

	/**
	 * Returns the businessTransactionId.
	 * @return String
	 */
	public String getBusinessTransactionId() {
		return businessTransactionId;
	}

	/**
	 * Returns the knowledgeDate.
	 * @return Timestamp
	 */
	public Timestamp getKnowledgeDate() {
		return knowledgeDate;
	}

	/**
	 * Returns the periodOfInterest.
	 * @return TimeDuration
	 */
	public TimeDuration getPeriodOfInterest() {
		return periodOfInterest;
	}

	/**
	 * Returns the systemDate.
	 * @return Date
	 */
	public Date getSystemDate() {
		return systemDate;
	}

	/**
	 * Returns the userid.
	 * @return String
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * Sets the businessProcessId.
	 * @param businessProcessId The businessProcessId to set
	 */
	public void setBusinessProcessId(String businessProcessId) {
		this.businessProcessId = businessProcessId;
	}

	/**
	 * Sets the businessTransactionId.
	 * @param businessTransactionId The businessTransactionId to set
	 */
	public void setBusinessTransactionId(String businessTransactionId) {
		this.businessTransactionId = businessTransactionId;
	}

	/**
	 * Sets the knowledgeDate.
	 * @param knowledgeDate The knowledgeDate to set
	 */
	public void setKnowledgeDate(Timestamp knowledgeDate) {
		// Stores the caller's Timestamp as given. Timestamp and Date are mutable, so later changes
		// the caller makes show up here too.
		this.knowledgeDate = knowledgeDate;
	}

	/**
	 * Sets the periodOfInterest.
	 * @param periodOfInterest The periodOfInterest to set
	 */
	public void setPeriodOfInterest(TimeDuration periodOfInterest) {
		this.periodOfInterest = periodOfInterest;
	}

	/**
	 * Sets the systemDate.
	 * @param systemDate The systemDate to set
	 */
	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}

	/**
	 * Sets the userid.
	 * @param userid The userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * @return Returns the initiatingApplication.
	 */
	public String getInitiatingApplication() {
		return initiatingApplication;
	}
	/**
	 * @param initiatingApplication The initiatingApplication to set.
	 */
	public void setInitiatingApplication(String initiatingApplication) {
		this.initiatingApplication = initiatingApplication;
	}
	
	/**
	 * Returns the live map, not a copy, so changes made by the caller alter this context.
	 */
	public HashMap getCustomProperties(){
		return customProperties;
	}
	
	/**
	 * The key set is a view backed by the map, so removing a name from it removes that property.
	 */
	public Collection getCustomPropertyNames(){
		return customProperties.keySet();
	}
	
	public Object getCustomProperty(String propertyName){
		return customProperties.get(propertyName);
	}
	
	/**
	 * An existing name is overwritten. HashMap accepts null names and null values.
	 */
	public void setCustomProperty(String propertyName,Object propertyValue){
		customProperties.put(propertyName,propertyValue);		
	}
	
	public void removeCustomProperty(String propertyName){
		customProperties.remove(propertyName);		
	}
	
	
    public Date getEffectiveDate() {
        return effectiveDate;
    }
    public void setEffectiveDate(Date date) {
        effectiveDate = date;
    }
	
}
