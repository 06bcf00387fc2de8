package za.co.garvevan.common.domain;

import java.io.Serializable;

import za.co.garvevan.common.util.CommonConstant;

/**
 * 
 * represents a reference to a domain object. 
 *
 */
public class ObjectReference implements Serializable
{
    /**
     * All three oids start at CommonConstant.UNDEFINED_OID, so a reference from the no-argument
     * constructor reports every isXxxDefined() as false until the setters run.
     */
    private long typeOid = CommonConstant.UNDEFINED_OID;
    private long componentOid = CommonConstant.UNDEFINED_OID;
    private long objectOid = CommonConstant.UNDEFINED_OID;

    public ObjectReference()
    {
        super();
    }
    
    /**
     * Constructor ObjectReference
     * @param aComponentId
     * @param aTypeOid
     * @param anObjectOid
     */
    public ObjectReference(long aComponentId, long aTypeOid, long anObjectOid)
    {
        super();
        this.componentOid = aComponentId;
        this.typeOid = aTypeOid;
        this.objectOid = anObjectOid;
    }
    
    /**
     * The copy is read through the getters, so a subclass that overrides them decides what gets
     * copied.
     */
    protected ObjectReference(ObjectReference anObjectReference)
    {
        this(anObjectReference.getComponentOid(), anObjectReference.getTypeOid(), anObjectReference.getObjectOid());
    }


    public String toString(){
        // The Object.toString() prefix carries the class name and identity hash, so two equal
        // references still print differently.
        StringBuffer sbf = new StringBuffer(super.toString() );
        sbf.append( " [componentOid = " ).append(componentOid);
        sbf.append( " , objectOid = " ).append(objectOid);
        sbf.append( " , typeOid = " ).append(typeOid);
        sbf.append( "] ");
        return sbf.toString();
    }
    
     /**
      * Equal when all three oids match; any subclass instance can be equal to a plain
      * ObjectReference.
      */
     public boolean equals(Object obj){
        if( (obj == null) || (obj instanceof ObjectReference == false))
            return false;
        
        ObjectReference obr = (ObjectReference) obj;
        
        if( componentOid == obr.getComponentOid() &&
             objectOid == obr.getObjectOid() &&
             typeOid == obr.getTypeOid() )
                 return true;
         else 
                 return false;

     }

    /**
     * Method hashCode
     * @return int
     */
    public int hashCode(){
        // Each long is cut to its low 32 bits before summing, and the int sum may wrap. Example:
        // oids 1, 2 and 3 give 6.
        return (int) objectOid + (int) typeOid + (int) componentOid;
    }
    
    
    /**
     * Method convertToString
     * @return String
     */
    public String convertToString()
    {
        return toString();
    }

    /**
     * Returns the componentOid.
     * @return long
     */
    public long getComponentOid()
    {
        return componentOid;
    }

    /**
     * Sets the componentOid.
     * @param aComponentOid The componentOid to set
     */
    public void setComponentOid(long aComponentOid)
        throws InvalidObjectReferenceException
    {
        // The declared exception is never thrown here, but callers must still handle it.
        this.componentOid = aComponentOid;
    }

    /**
     * Returns the objectOid.
     * @return long
     */
    public long getObjectOid() 
    {
        return objectOid;
    }

    /**
     * Sets the objectOid.
     * @param anObjectOid The objectOid to set
     */
    public void setObjectOid(long anObjectOid) 
        throws InvalidObjectReferenceException
    {
        this.objectOid = anObjectOid;
    }

    /**
     * Returns the typeOid.
     * @return long
     */
    public long getTypeOid()
    {
        return typeOid;
    }

    /**
     * Sets the typeOid.
     * @param aTypeOid The typeOid to set
     */
    public void setTypeOid(long aTypeOid) 
        throws InvalidObjectReferenceException 
    {
        this.typeOid = aTypeOid;
    }
    
    /**
     * Method isTypeOidDefined
     * @return boolean
     */
    public boolean isTypeOidDefined()
    {
        return getTypeOid() != CommonConstant.UNDEFINED_OID;
    }

    /**
     * Method isObjectOidDefined
     * @return boolean
     */
    public boolean isObjectOidDefined()
    {
        return getObjectOid() != CommonConstant.UNDEFINED_OID;
    }

    /**
     * Method isComponentOidDefined
     * @return boolean
     */
    public boolean isComponentOidDefined()
    {
        return getComponentOid() != CommonConstant.UNDEFINED_OID;
    }
}
