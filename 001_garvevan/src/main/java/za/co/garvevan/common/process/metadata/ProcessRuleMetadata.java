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
	public static final String RULE_NAME = "ruleName";
	public static final String RULE = "rule";
	public static final String RULE_ATTRIBUTE_NAME = "attributeName";
	public static final String RULE_ATTRIBUTE_VALUE = "attributeValue";
	
	/**
	 * Get the name of the rule.
	 * @return name of the rule.
	 */
	public String getRuleName();
	
	/**
	 * Set the rule name.
	 * @param s String rule name
	 */
	public void setRuleName(String s);
	
	/**
	 * Gets the rule attribute map.
	 * @return A map of rule attribute objects.
	 */
	public Map getAttributeMap();
	
	/**
	 *	Gets the attribute value of an assigned attribute.
	 * @param s Name of the attribute of this rule.
	 * @return Associated value
	 */
	public String getAttributeValue(String s);

	/**
	 * Adds an attribute to the rule
	 * @param s Name of the attr
	 * @param s1 Value of the attr
	 * @throws IllegalArgumentException
	 */
	public void addAttributeValue(String s, String s1)
		throws IllegalArgumentException;
	
	/** 
	 * Adds a rule attribute to the rule
	 * @param a Attribute to be added.
	 * @throws IllegalArgumentException
	 */
	public void addAttributeValue(RuleAttribute a) throws IllegalArgumentException;
	
	/** 
	 * Get attribute by name
	 * @param s Name of the attribute
	 * @return the rule attribute
	 * @throws IllegalArgumentException
	 */
	public RuleAttribute getAttribute(String s) throws IllegalArgumentException;	
	
	/**
	 * Set the attribute map
	 * @param m Map of name,value pairs
	 */
	public void setAttributeMap(Map m);
}
