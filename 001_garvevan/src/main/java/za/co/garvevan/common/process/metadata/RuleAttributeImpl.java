/*
 * Pairs a rule attribute's name with its value as two plain strings, set by the constructor and
 * replaceable through the setters; neither is checked or converted.
 */
package za.co.garvevan.common.process.metadata;

public class RuleAttributeImpl implements RuleAttribute
{
	private String attributeName;

	private String attributeValue;

	public RuleAttributeImpl(String attributeName, String attributeValue)
	{
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
	}

	public String getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}

	public String getAttributeValue()
	{
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue)
	{
		this.attributeValue = attributeValue;
	}
}
