/*
 * A categorisable object that also carries a system timestamp. Subclasses must report whether
 * their basic data is incomplete.
 */
package za.co.garvevan.common.domain;

import java.sql.Timestamp;

public abstract class BusinessModelObject extends CategorisableObjectDO {
		
	private Timestamp systemDate;
	
	public abstract boolean getBasicDataIncomplete();

	/**
	 * Method getSystemDate.
	 * 
	 * @return Timestamp
	 */
	public Timestamp getSystemDate() {
		return systemDate;
	}

	/**
	 * Method setSystemDate.
	 * 
	 * @param systemDate
	 */
	public void setSystemDate(Timestamp systemDate) {
		this.systemDate = systemDate;
	}

	/**
	 * Compares against the type oid held in the inherited ObjectReference.
	 */
	public boolean isOfType(long typeOid) {
		if (getTypeOid() == typeOid)
			return true;
		return false;
	}

}
