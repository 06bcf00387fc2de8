package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * base interface that all Role Objects must implement. 
 *
 */
public interface Role extends Serializable
{
    /* Generic attributes common to ALL roles */
    public Date startDate = null;
    /**
     * Fields in an interface are implicitly public static final, so these and startDate are shared
     * constants fixed at null. Implementations must keep their own per-instance fields behind the
     * accessors.
     */
    public Date endDate = null;
    public String description = null;
    public RoleTypeVO roleType = null;
    public ObjectReference rolePlayer = null;
    

    public RoleTypeVO getRoleType();

    /**
     * What counts as well defined is decided by each implementation.
     */
    public boolean isWellDefined();

    /**
     * Returns the description.
     * @return String
     */
    public String getDescription();

    /**
     * Sets the description.
     * @param description The description to set
     */
    public void setDescription(String description);


    /**
     * Returns the endDate.
     * @return Date
     */
    public Date getEndDate();

    /**
     * Sets the endDate.
     * @param endDate The endDate to set
     */
    public void setEndDate(Date endDate);

    /**
     * Returns the rolePlayer.
     * @return ObjectReference
     */
    public ObjectReference getRolePlayerRef();

    /**
     * Sets the rolePlayer.
     * @param rolePlayer The rolePlayer to set
     */
    public void setRolePlayerRef(ObjectReference rolePlayer);

    /**
     * Sets the roleType.
     * @param aRoleType The roleType to set
     */
    void setRoleType(RoleTypeVO aRoleType);

    /**
     * Returns the startDate.
     * @return Date
     */
    public Date getStartDate();

    /**
     * Sets the startDate.
     * @param startDate The startDate to set
     */
    public void setStartDate(Date startDate);
    
}
