package za.co.garvevan.common.process.metadata;

/**
 * A name/value attribute of a process rule.
 * 
 *
 */
public interface RuleAttribute
{
	/**
	 * Same strings as ProcessRuleMetadata.RULE_ATTRIBUTE_NAME and RULE_ATTRIBUTE_VALUE.
	 */
	public static final String ATTRIBUTE_NAME = "attributeName";
	public static final String ATTRIBUTE_VALUE = "attributeValue";
		
	/** 
	 * Get the attribute name.
	 * 
	 * @return Name
	 */
	public String getAttributeName();

	/** 
	 * Set the attribute name
	 * 
	 * @param attributeName 
	 */
	
	public void setAttributeName(String attributeName);
	
	/** 
	 * Get the attribute value.
	 * 
	 * @return the attribute value
	 */
	public String getAttributeValue();
	
	/**
	 * Set the attribute value.
	 * 
	 * @param attributeValue 
	 */
	public void setAttributeValue(String attributeValue);
}
