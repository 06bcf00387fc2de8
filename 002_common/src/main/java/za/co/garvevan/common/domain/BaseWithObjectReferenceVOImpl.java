/*
 * The type, component and object oids are held in one ObjectReference that is created on first
 * access. Every accessor goes through getObjectReference, so even after setObjectReference(null)
 * the next call creates a fresh default reference instead of failing.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

public abstract class BaseWithObjectReferenceVOImpl implements BaseVO,
		Serializable {

	private ObjectReference objectReference = null;

	public BaseWithObjectReferenceVOImpl() {
	}

	/**
	 * The arguments come in the order object, component, type, but ObjectReference takes
	 * component, type, object.
	 */
	public BaseWithObjectReferenceVOImpl(long anObjectOid, long aComponentId,
			long aTypeOid) {
		objectReference = new ObjectReference(aComponentId,
				aTypeOid, anObjectOid);
	}
	public long getTypeOid() {
		return getObjectReference().getTypeOid();
	}

	public void setTypeOid(long aTypeOid) {
		getObjectReference().setTypeOid(aTypeOid);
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

	/**
	 * The live instance is returned, so changes made through it alter this object.
	 */
	public ObjectReference getObjectReference() {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		return objectReference;
	}

	public void setObjectReference(ObjectReference anObjectReference) {
		objectReference = anObjectReference;
	}

}
