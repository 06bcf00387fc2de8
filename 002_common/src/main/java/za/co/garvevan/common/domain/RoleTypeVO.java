package za.co.garvevan.common.domain;

import za.co.garvevan.common.util.CommonConstant;

/**
 * 
 * represents a Type of Role 
 *
 */

public class RoleTypeVO extends TypeVO 
{
    /*
     * specifies the arity of the relationship.
     */
    private boolean isBiDirectional = false;
    
    /**
     * Both arrays start null. The setters store the caller's array, and the getters hand back that
     * same array without copying, so changes through it show up here.
     */
    private long[] validRolePlayerTypeOids = null;
    private long[] validContextOids = null;
    
    /* only relevant if the relationship is bidirectional */
    private long inverseRoleTypeOid;



    public RoleTypeVO()
    {
        super();
    }
    
    /**
     * Copies only the TypeVO fields; the flag starts false and both arrays null.
     */
    public RoleTypeVO(TypeVO type)
    {
        super(type);
    }
    
    
    /**
     * Returns the isBiDirectional.
     * @return boolean
     */
    public boolean getIsBiDirectional()
    {
        return isBiDirectional;
    }

    /**
     * Sets the isBiDirectional.
     * @param isBiDirectional The isBiDirectional to set
     */
    public void setIsBiDirectional(boolean isBiDirectional)
    {
        this.isBiDirectional = isBiDirectional;
    }

    /**
     * Returns the validRolePlayerTypeOids.
     * @return long[]
     */
    public long[] getValidRolePlayerTypeOids() 
    {
        return validRolePlayerTypeOids;
    }

    /**
     * Sets the validRolePlayerTypeOids.
     * @param validRolePlayerTypeOids The validRolePlayerTypeOids to set
     */
    public void setValidRolePlayerTypeOids(long[] validRolePlayerTypeOids) 
    {
        this.validRolePlayerTypeOids = validRolePlayerTypeOids;
    }

    /**
     * Returns the inverseRoleTypeOid, or -1 if the role type is not bidirectional.
     * @return long
     */
    public long getInverseRoleTypeOid()
    {
        
        // The stored inverse oid is returned only while the flag is true. Clearing the flag hides
        // it without erasing it.
        if (isBiDirectional)
        {
            return inverseRoleTypeOid;
        }
        else
            return CommonConstant.UNDEFINED_OID;
    }
    /**
     * Sets the inverseRoleTypeOid.
     * @param inverseRoleTypeOid The inverseRoleTypeOid to set
     */
    public void setInverseRoleTypeOid(long inverseRoleTypeOid)
    {
        // Stored even when the type is not bidirectional; it becomes visible once
        // setIsBiDirectional(true) is called.
        this.inverseRoleTypeOid = inverseRoleTypeOid;
    }

    /**
     * Returns the validContextOids.
     * @return long[]
     */
    public long[] getValidContextOids()
    {
        return validContextOids;
    }

    /**
     * Sets the validContextOids.
     * @param validContextOids The validContextOids to set
     */
    public void setValidContextOids(long[] validContextOids)
    {
        this.validContextOids = validContextOids;
    }
}
