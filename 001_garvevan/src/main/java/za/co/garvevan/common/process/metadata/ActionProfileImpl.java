/*
 * Holds an action name and a map of role profiles keyed by role name. addRoleProfile checks the
 * profile and inserts it, and getRoleProfile looks one up by name, returning null when it is
 * absent. The map is handed out and replaced by reference, so callers share the same instance.
 */
package za.co.garvevan.common.process.metadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActionProfileImpl
	implements Serializable, ActionProfile
{
	private String actionName;

	private Map roleProfileMap = new HashMap();

	/**
	 * @see za.co.garvevan.common.process.metadata.ActionProfile#getActionName()
	 */
	public String getActionName()
	{
		return actionName;
	}

	/**
	 * @see za.co.garvevan.common.process.metadata.ActionProfile#setActionName(java.lang.String)
	 */
	public void setActionName(String actionName)
	{
		this.actionName = actionName;
	}

	/**
	 * @see za.co.garvevan.common.process.metadata.ActionProfile#getRoleProfileMap()
	 */
	public Map getRoleProfileMap()
	{
		return roleProfileMap;
	}

	/**
	 * Gets the role profile for the assigned role name.
	 * 
	 * @return RoleProfile the role profile, or null if none is
	 *         mapped
	 */
	public RoleProfile getRoleProfile(String roleName)
	{
		return (RoleProfile) roleProfileMap.get(roleName);
	}

	/**
	 * A null profile, a null role name or an empty role name throws IllegalArgumentException. A
	 * second profile with the same name replaces the first, because HashMap.put overwrites the
	 * existing entry.
	 */
	public void addRoleProfile(RoleProfile roleProfile)
	{
		if ((roleProfile == null) || (roleProfile.getRoleName() == null))
		{
			throw new IllegalArgumentException(
					"Role name and roleProfile can't be null");
		} else if ("".equals(roleProfile.getRoleName()))
		{
			throw new IllegalArgumentException(
					"Role name and roleProfile can't be null");
		} else
		{
			roleProfileMap.put(roleProfile.getRoleName(), roleProfile);
		}
	}

	/**
	 * @see za.co.garvevan.common.process.metadata.ActionProfile#setRoleProfileMap(java.util.Map)
	 */
	public void setRoleProfileMap(Map roleProfileMap)
	{
		// Not checked; after a null map is set, getRoleProfile and addRoleProfile throw
		// NullPointerException.
		this.roleProfileMap = roleProfileMap;
	}

}
