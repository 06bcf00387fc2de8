package za.co.garvevan.common.domain;

import java.io.Serializable;

import za.co.garvevan.common.util.CommonConstant;

/**
 * 
 * represents a reference type value object. 
 *
 */
public class TypeVO implements Serializable
{
    
    /**
     * All three oids start at CommonConstant.UNDEFINED_OID and the strings start null.
     */
    private long oid = CommonConstant.UNDEFINED_OID;
    private String name = null;
    private String description = null;
    private String qualifiedClass = null;
    private long componentOid = CommonConstant.UNDEFINED_OID;
    private long parentOid = CommonConstant.UNDEFINED_OID;
    
     
    /**
     * Constructor TypeVO
     */
    public TypeVO()
    {
        super();
    }
    
    /**
     * Copies through the setters. A subclass overriding them runs during this call, before its own
     * field initialisers have run.
     */
    protected TypeVO(TypeVO vo)
    {
        super();
        
        this.setComponentOid(vo.getComponentOid());
        this.setDescription(vo.getDescription());
        this.setName(vo.getName());
        this.setOid(vo.getOid());
        this.setParentOid(vo.getParentOid());
        this.setQualifiedClass(vo.getQualifiedClass());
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
     * @param componentOid The componentOid to set
     */
    public void setComponentOid(long componentOid)
    {
        this.componentOid = componentOid;
    }

    /**
     * Returns the oid.
     * @return long
     */
    public long getOid()
    {
        return oid;
    }

    /**
     * Sets the oid.
     * @param oid The oid to set
     */
    public void setOid(long oid)
    {
        this.oid = oid;
    }
    /**
     * Returns the name.
     * @return String
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name.
     * @param name The name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }
    /**
     * Returns the description.
     * @return String
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the description.
     * @param description The description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Returns the qualifiedClass.
     * @return String
     */
    public String getQualifiedClass()
    {
        return qualifiedClass;
    }

    /**
     * Sets the qualifiedClass.
     * @param qualifiedClass The qualifiedClass to set
     */
    public void setQualifiedClass(String qualifiedClass)
    {
        this.qualifiedClass = qualifiedClass;
    }

    /**
     * Returns the parentOid.
     * @return long
     */
    public long getParentOid()
    {
        return parentOid;
    }

    /**
     * Sets the parentOid.
     * @param parentOid The parentOid to set
     */
    public void setParentOid(long parentOid)
    {
        this.parentOid = parentOid;
    }

    
    public String toString()
    {
        // One newline-terminated line per field, always in this order.
        StringBuffer sb = new StringBuffer();
        sb.append("Oid = "+oid+"\n");
        sb.append("Name = "+name+"\n");
        sb.append("Description = "+description+"\n");
        sb.append("Qualified Class = "+qualifiedClass+"\n");
        sb.append("Component Oid = "+componentOid+"\n");
        sb.append("Parent Oid = "+parentOid+"\n");
        return sb.toString();
    }

    /**
     * returns TRUE if the OIDS are equal
     */
    public boolean equals(Object obj)
    {
        boolean isEqual = false;
        // Equality looks at the oid alone, so names and descriptions are ignored. Any two TypeVO
        // subclasses with the same oid are equal, including unsaved ones that both hold
        // UNDEFINED_OID.
        if( obj!=null && obj instanceof TypeVO )
        {
            TypeVO vo = (TypeVO)obj;
            if( vo.getOid() == this.getOid() )
            {
                isEqual = true;
            }
        }
        return isEqual;
    }

    public int hashCode()
    {
        // Uses the low 32 bits of the oid, which keeps it consistent with equals since both use
        // only the oid.
        return (int) oid;
    }
        

}
