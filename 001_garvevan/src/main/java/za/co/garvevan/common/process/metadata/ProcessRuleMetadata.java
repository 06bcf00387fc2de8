package za.co.garvevan.common.process.metadata;

import java.io.Serializable;
import java.util.Map;

/**
 * An interface used to interact with the process rule definitions.
 * 
 *
 */
public interface ProcessRuleMetadata extends Serializable
{
	/**
	 * Property names of the rule. The implementation stores attributes as a map of name to value
	 * strings, not as RuleAttribute objects.
	 */
	public static final String RULE_NAME = "ruleName";
	public static final String RULE = "rule";
	/**
	 * These strings equal RuleAttribute.ATTRIBUTE_NAME and ATTRIBUTE_VALUE.
	 */
	public static final String RULE_ATTRIBUTE_NAME = "attributeName";
	public static final String RULE_ATTRIBUTE_VALUE = "attributeValue";
	
	/**
	 * Get the name of the rule.
	 * @return name of the rule.
	 */
	public String getRuleName();
	
	/**
	 * Set the rule name.
	 * @param ruleName String rule name
	 */
	public void setRuleName(String ruleName);
	
	/**
	 * Gets the rule attribute map.
	 * @return A map of rule attribute objects.
	 */
	public Map getAttributeMap();
	
	/**
	 *	Gets the attribute value of an assigned attribute.
	 * @param attributeName Name of the attribute of this rule.
	 * @return Associated value
	 */
	public String getAttributeValue(String attributeName);

	/**
	 * Adds an attribute to the rule
	 * @param attributeName Name of the attr
	 * @param attributeValue Value of the attr
	 * @throws IllegalArgumentException
	 */
	public void addAttributeValue(String attributeName, String attributeValue)
		throws IllegalArgumentException;
	
	/** 
	 * Adds a rule attribute to the rule
	 * @param ruleAttribute Attribute to be added.
	 * @throws IllegalArgumentException
	 */
	public void addAttributeValue(RuleAttribute ruleAttribute) throws IllegalArgumentException;
	
	/** 
	 * Get attribute by name
	 * @param attributeName Name of the attribute
	 * @return the rule attribute
	 * @throws IllegalArgumentException
	 */
	public RuleAttribute getAttribute(String attributeName) throws IllegalArgumentException;	
	
	/**
	 * Set the attribute map
	 * @param attributeMap Map of name,value pairs
	 */
	public void setAttributeMap(Map attributeMap);
}
