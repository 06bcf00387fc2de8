package za.co.garvevan.common.domain;

/**
 * 
 * represents a type that describes a Relationship 
 *
 */

public class RelationshipTypeVO extends TypeVO 
{
    /*
     * specifies the arity of the relationship.
     */
    private boolean isBiDirectional = false;
    
    /*
     * define the Cardinality constraints
     */
    private int leftToRightMinimumCardinality;
    /**
     * The cardinalities default to 0 and the setters accept any int. Nothing here checks that the
     * minimum does not exceed the maximum, or that a value is non-negative.
     */
    private int leftToRightMaximumCardinality;
    private int rightToLeftMinimumCardinality;
    private int rightToLeftMaximumCardinality;
    /**
     * The direction names stay null until set.
     */
    private String leftToRightName = null;
    private String rightToLeftName = null;
    
    
    /**
     * These start at 0; unlike the TypeVO oids they are not initialised from
     * CommonConstant.UNDEFINED_OID.
     */
    private long leftTypeRelationshipOid;
    private long rightTypeRelationshipOid;
    


    public RelationshipTypeVO()
    {
        super();
    }
    
    /**
     * Copies only the TypeVO fields. The direction flag stays false, and the cardinalities, names
     * and relationship oids keep their defaults.
     */
    public RelationshipTypeVO(TypeVO type)
    {
        super(type);
    }
    
    
    /**
     * Returns the isBiDirectional.
     * @return boolean
     */
    public boolean getIsBiDirectional()
    {
        // Here the flag gates nothing. The left and right getters return their stored values
        // whether or not it is set.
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
     * Returns the maximumCardinality.
     * @return int
     */
    public int getLeftToRightMaximumCardinality()
    {
        return leftToRightMaximumCardinality;
    }

    /**
     * Sets the maximumCardinality.
     * @param maximumCardinality The maximumCardinality to set
     */
    public void setLeftToRightMaximumCardinality(int maximumCardinality)
    {
        // Stores the left-to-right maximum; the parameter name does not carry the direction.
        this.leftToRightMaximumCardinality = maximumCardinality;
    }

    /**
     * Returns the minimumCardinality.
     * @return int
     */
    public int getLeftToRightMinimumCardinality()
    {
        return leftToRightMinimumCardinality;
    }

    /**
     * Sets the minimumCardinality.
     * @param minimumCardinality The minimumCardinality to set
     */
    public void setLeftToRightMinimumCardinality(int minimumCardinality)
    {
        this.leftToRightMinimumCardinality = minimumCardinality;
    }

    /**
     * Returns the leftToRightName.
     * @return String
     */
    public String getLeftToRightName()
    {
        return leftToRightName;
    }

    /**
     * Sets the leftToRightName.
     * @param leftToRightName The leftToRightName to set
     */
    public void setLeftToRightName(String leftToRightName)
    {
        this.leftToRightName = leftToRightName;
    }

    /**
     * Returns the maximumCardinality.
     * @return int
     */
    public int getRightToLeftMaximumCardinality()
    {
        return rightToLeftMaximumCardinality;
    }

    /**
     * Sets the maximumCardinality.
     * @param maximumCardinality The maximumCardinality to set
     */
    public void setRightToLeftMaximumCardinality(int maximumCardinality)
    {
        // Stores the right-to-left maximum, the opposite direction to the setter above.
        this.rightToLeftMaximumCardinality = maximumCardinality;
    }

    /**
     * Returns the minimumCardinality.
     * @return int
     */
    public int getRightToLeftMinimumCardinality()
    {
        return rightToLeftMinimumCardinality;
    }

    /**
     * Sets the minimumCardinality.
     * @param minimumCardinality The minimumCardinality to set
     */
    public void setRightToLeftMinimumCardinality(int minimumCardinality)
    {
        this.rightToLeftMinimumCardinality = minimumCardinality;
    }

    /**
     * Returns the rightToLeftName.
     * @return String
     */
    public String getRightToLeftName()
    {
        return rightToLeftName;
    }

    /**
     * Sets the rightToLeftName.
     * @param rightToLeftName The rightToLeftName to set
     */
    public void setRightToLeftName(String rightToLeftName)
    {
        this.rightToLeftName = rightToLeftName;
    }

    /**
     * Method getLeftTypeRelationshipOid
     * @return long
     */
    public long getLeftTypeRelationshipOid() 
    {
        return leftTypeRelationshipOid;
    }

    /**
     * Method setLeftTypeRelationshipOid
     * @param leftTypeRelationshipOid
     */
    public void setLeftTypeRelationshipOid(long leftTypeRelationshipOid) 
    {
        this.leftTypeRelationshipOid = leftTypeRelationshipOid;
    }

    /**
     * Method getRightTypeRelationshipOid
     * @return long
     */
    public long getRightTypeRelationshipOid() 
    {
        return rightTypeRelationshipOid;
    }

    /**
     * Method setRightTypeRelationshipOid
     * @param rightTypeRelationshipOid
     */
    public void setRightTypeRelationshipOid(long rightTypeRelationshipOid) 
    {
        this.rightTypeRelationshipOid = rightTypeRelationshipOid;
    }


}
