package za.co.garvevan.common.process.metadata;

import java.io.Serializable;
import java.util.Map;

/**
 * Simple profile data object that associates a map of role qualifiers
 * with an action.
 * 
 */
public interface ActionProfile extends Serializable
{
	/**
	 * Property name for the action name. ProcessMetadataImp keys its action map by this name and
	 * rejects null or empty names, so it must be set before the profile is added there.
	 */
	public static final String ACTION_NAME = "actionName";
	
	  /**
	   * Returns The action name attribute.
	   * 
	   * @return the action name
	   */
	public String getActionName();
	
	/** 
	 * Set the action name attribute.
	 * 
	 * @param actionName the action name
	 */
	public void setActionName(String actionName);
	
	/**
	 * Return the map of role qualifier objects. The map key
	 * is the role name.
	 * 
	 * @return Map of role qualifier objects.
	 */
	public Map getRoleProfileMap();
	

	  /**
	   * Return the role profile for the assigned name
	   * @return RoleProfile the role profile, or null if none is mapped
	   */
	public RoleProfile getRoleProfile(String roleName);

	/** 
	 * Add the role profile.  The role name is the map key.
	 * 
	 * @param roleProfile RoleProfile Role profile to be added.
	 */
	public void addRoleProfile(RoleProfile roleProfile);
	
	/**
	 * Sets the role profile map. It uses the role name as 
	 * key for the role profile.  Use the #addRoleProfile
	 * method to add new profiles.
	 * 
	 * @param roleProfileMap A map of role profiles.
	 */
	public void setRoleProfileMap(Map roleProfileMap);
	
}
