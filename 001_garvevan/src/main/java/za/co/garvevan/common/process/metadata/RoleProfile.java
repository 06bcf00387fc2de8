package za.co.garvevan.common.process.metadata;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Bean data object that associates a set of attributes with 
 * a role
 * 
 *
 */
public interface RoleProfile
    extends Serializable
{
	/**
	 * Rules are keyed by rule name. Agreement kinds are kept as Long codes in a set, so adding one
	 * code twice keeps a single entry.
	 */
	public static final String ROLE_NAME = "roleName";
	public static final String AGREEMENT_KIND = "agreementKind";
	
     /**
     * Gets the role name.
     * @return String The name of the role.
     */
	public String getRoleName();
	
	/**
	 * Sets the role name.
	 * 
	 * @param roleName String
	 */
	public void setRoleName(String roleName);

	/**
	 * Gets the rule map. The rule map is a collection of
	 * ProcessRuleMetadata.
	 * @return Map A collection of ProcessRuleMetadata.
	 */
	public Map getRuleMap();
	
	/** 
	 * Get a specific rule metadata by name.
	 * 
	 * @param ruleName String
	 * @return the rule metadata, or null if none is mapped
	 */
	public ProcessRuleMetadata getRuleMetadata(String ruleName);

	/**
	 * Add a new rule metadata
	 * 
	 * @param ruleMetadata ProcessRuleMetadata
	 * @throws IllegalArgumentException
	 */
	public void addRuleMetadata(ProcessRuleMetadata ruleMetadata)
		throws IllegalArgumentException;

	/**
	 * Directly sets the rule map, keyed by rule name.
	 */
	public void setRuleMap(Map ruleMap);

	/**
	 * A collection of agreement kinds associated with this role.

	 * @return A unique collection (set) of agreement kind codes.
	 */
	public Set getAgreementKindSet();

	/** 
	 * Adds an agreement kind code.
	 * 
	 * @param agreementKindCode long Agreement kind code.
	 */
	public void addAgreementKind(long agreementKindCode);
	
	/**
	 * Directly sets the set of agreement kind codes.
	 * 
	 */
	public void setAgreementKindSet(Set agreementKindSet);
}
