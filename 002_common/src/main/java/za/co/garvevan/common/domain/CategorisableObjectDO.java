/*
 * Each oid accessor delegates to an ObjectReference created along with the object. Nothing
 * recreates it, so after setObjectReference(null) every accessor throws NullPointerException.
 * getObjectReference returns the held instance itself, so edits to it show up here.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

public class CategorisableObjectDO implements Serializable {

	private ObjectReference objectReference = new ObjectReference();

	/**
	 * Constructor for CategorisableObjectDO.
	 */

	public CategorisableObjectDO() {
	}

	/**
	 * Returns the category type oid.
	 * 
	 * @return long
	 */

	public long getTypeOid() {
		// This reads the field directly while the other accessors call the getter; the result is
		// the same.
		return objectReference.getTypeOid();
	}

	/**
	 * Method setTypeOid.
	 * 
	 * @param aTypeOid
	 */

	public void setTypeOid(long aTypeOid) {
		objectReference.setTypeOid(aTypeOid);
	}

	public long getComponentOid() {
		return getObjectReference().getComponentOid();
	}

	public void setComponentOid(long componentOid) {
		getObjectReference().setComponentOid(componentOid);
	}

	public long getObjectOid() {
		return getObjectReference().getObjectOid();
	}

	public void setObjectOid(long objectOid) {
		getObjectReference().setObjectOid(objectOid);
	}
	
	public boolean isTypeOidDefined(){
		return getObjectReference().isTypeOidDefined();
	}
	public boolean isObjectOidDefined(){
		return getObjectReference().isObjectOidDefined();
	}
	public boolean isComponentOidDefined(){
		return getObjectReference().isComponentOidDefined();
	}
	
	public ObjectReference getObjectReference() {
		
			return objectReference;
		
	}

	public void setObjectReference(ObjectReference anObjectReference) {
		
		objectReference = anObjectReference;
		
	}
	

}
