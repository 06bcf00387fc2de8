/*
 * Holds a rule name and a map from attribute name to string value. Both add methods end in the
 * name/value form, and getAttribute builds a new RuleAttributeImpl from the stored pair.
 */
package za.co.garvevan.common.process.metadata;

import java.util.HashMap;
import java.util.Map;

public class ProcessRuleMetadataImpl implements ProcessRuleMetadata {

    private String ruleName = null;
    private Map attributeMap = new HashMap();

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#getRuleName()
     */
    public String getRuleName() {
        return ruleName;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#setRuleName(java.lang.String)
     */
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#getAttributeMap()
     */
    public Map getAttributeMap() {
        return attributeMap;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#addAttributeValue(za.co.garvevan.common.process.metadata.RuleAttribute)
     */
    public void addAttributeValue(RuleAttribute ruleAttribute) 
		throws IllegalArgumentException {
        // A null attribute is rejected before it is unpacked; its name then meets the null check
        // in the two-argument method.
        if (ruleAttribute == null) {
            throw new IllegalArgumentException(
                "The attribute parameter can't be null");
        }
        this.addAttributeValue(ruleAttribute.getAttributeName(), ruleAttribute.getAttributeValue());
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#getAttributeValue(java.lang.String)
     */
    public String getAttributeValue(String attributeName) {
        // The cast expects String values; a map set through setAttributeMap with other value types
        // throws ClassCastException here.
        return (String) attributeMap.get(attributeName);
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#addAttributeValue(java.lang.String, java.lang.String)
     */
    public void addAttributeValue(String attributeName, String attributeValue) throws IllegalArgumentException { 
        // Only a null name is rejected. An empty name and a null value are both stored, and adding
        // an existing name overwrites its value.
        if (attributeName == null) {
            throw new IllegalArgumentException(
                "The attribute name can not be null");
        } else { 
            this.attributeMap.put(attributeName, attributeValue);
        }
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#getAttribute(java.lang.String)
     */
    public RuleAttribute getAttribute(String attributeName) throws IllegalArgumentException 
	{
		// This is stricter than the add methods: an empty name is rejected here, so an attribute
		// stored under "" can be added but not fetched this way.
		if (attributeName == null || "".equals(attributeName))
            throw new IllegalArgumentException("The attribute name can not be null or empty");
         
        // containsKey tells a name mapped to null apart from a missing name. A present null value
        // returns an attribute with a null value, while a missing name throws.
        if (!this.getAttributeMap().containsKey(attributeName)) 
        {
            throw new IllegalArgumentException("Attribute name dies not map to an existing rule attribute value");
        }
        
        String attributeValue = this.getAttributeValue(attributeName);
		return new RuleAttributeImpl(attributeName,attributeValue);
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessRuleMetadata#setAttributeMap(java.util.Map)
     */
    public void setAttributeMap(Map attributeMap) {
        this.attributeMap = attributeMap;
    }

}
