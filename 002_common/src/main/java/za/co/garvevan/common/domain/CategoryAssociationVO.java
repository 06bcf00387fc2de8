/*
 * The category oid and the three reference oids are stored as separate fields, each starting as
 * UNDEFINED_OID. getObjectReference builds a new ObjectReference on every call, so changing the
 * returned object leaves this VO unchanged. setObjectReference copies the three values in.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

import za.co.garvevan.common.util.CommonConstant;

public class CategoryAssociationVO implements Serializable{
	
long objectOid=CommonConstant.UNDEFINED_OID;	
long componentOid=CommonConstant.UNDEFINED_OID;
long typeOid=CommonConstant.UNDEFINED_OID;
long categoryOid = CommonConstant.UNDEFINED_OID;

	public CategoryAssociationVO() {
		
	}
	public ObjectReference getObjectReference() {
	
		// The constructor order is component, type, object.
		return new ObjectReference(componentOid,typeOid,objectOid);
	}
	
	public void setObjectReference(ObjectReference objectReference) {
		// A null reference is ignored and the previous oids are kept.
		if(objectReference!=null){
			this.componentOid=objectReference.getComponentOid();
			this.typeOid=objectReference.getTypeOid();
			this.objectOid=objectReference.getObjectOid();
		}
		
	}

	
	public long getCategoryOid() {
		return categoryOid;
	}
	
	public void setCategoryOid(long categoryOid) {
		this.categoryOid = categoryOid;
	}
	
	
	public long getComponentOid() {
		return componentOid;
	}
	public void setComponentOid(long componentOid) {
		this.componentOid = componentOid;
	}
	public long getObjectOid() {
		return objectOid;
	}
	public void setObjectOid(long objectOid) {
		this.objectOid = objectOid;
	}
	public long getTypeOid() {
		return typeOid;
	}
	public void setTypeOid(long typeOid) {
		this.typeOid = typeOid;
	}

	/**
	 * Each field goes on its own line starting with a newline, category oid first, for example "\n
	 * Category Oid = 5\n Object Oid = 12...".
	 */
	public String toString(){
		StringBuffer sb=new StringBuffer();
		sb.append("\n Category Oid = " + Long.toString(getCategoryOid()));
		sb.append("\n Object Oid = " + Long.toString(getObjectOid()));
		sb.append("\n Type Oid = " + Long.toString(getTypeOid()));
		sb.append("\n Component Oid = " + Long.toString(getComponentOid()));
		return sb.toString();
	
	}
	
}
