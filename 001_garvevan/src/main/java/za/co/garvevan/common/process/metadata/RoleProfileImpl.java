/*
 * Holds a role name, a map of rule metadata keyed by rule name, and a set of agreement kind codes
 * stored as Long. The add methods check and insert, and the getters return the live collections.
 * The fields are package-private, so classes in the same package can read or replace them directly
 * without the add checks.
 */
package za.co.garvevan.common.process.metadata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RoleProfileImpl implements RoleProfile
{

    String roleName = null;
    // a map of the process rules that apply to the role
    Map ruleMap = new HashMap();
    Set agreementKindSet = new HashSet();

    public String getRoleName() 
    {
        return roleName;
    }

    public void setRoleName(String roleName) 
    {
        this.roleName = roleName;
    }

    public Map getRuleMap() 
    {
        return ruleMap;
    }

    public ProcessRuleMetadata getRuleMetadata(String ruleName) {
        return (ProcessRuleMetadata)ruleMap.get(ruleName);
    }

    /**
     * Null metadata, a null rule name or an empty rule name throws IllegalArgumentException; a
     * repeated rule name replaces the earlier entry.
     */
    public void addRuleMetadata(ProcessRuleMetadata ruleMetadata) 
	throws IllegalArgumentException {
        if ((ruleMetadata == null) || (ruleMetadata.getRuleName() == null)) {
            throw new IllegalArgumentException(
                "The rule name and ruleMetadata can't be null");
        }
        else if ("".equals(ruleMetadata.getRuleName())) {
            throw new IllegalArgumentException(
                "The rule name and ruleMetadata can't be null");
        }
        else {
            ruleMap.put(ruleMetadata.getRuleName(),ruleMetadata);
        }
    }

    public void setRuleMap(Map ruleMap) {
        this.ruleMap = ruleMap;
    }

    public Set getAgreementKindSet() {
        return agreementKindSet;
    }

    public void addAgreementKind(long agreementKindCode) {
        // Boxing to Long lets the HashSet drop duplicate codes, so adding 5 twice leaves one
        // element. ProcessMetadataImp.toString casts each element back to Long.
        agreementKindSet.add(new Long(agreementKindCode));
    }

    public void setAgreementKindSet(Set agreementKindSet) {
        this.agreementKindSet = agreementKindSet;
    }

}
