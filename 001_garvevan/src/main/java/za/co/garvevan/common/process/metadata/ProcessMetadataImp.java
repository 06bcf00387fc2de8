/*
 * Root of a metadata tree. A process has a name, an authoriser count and a map of action profiles
 * keyed by action name; each action holds role profiles, each role holds rule metadata and
 * agreement kind codes, and each rule holds name/value attributes. addActionProfile checks the
 * profile and keys it by its action name. toString walks the whole tree depth first and prints an
 * indented outline. The map is held and returned by reference.
 */
package za.co.garvevan.common.process.metadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProcessMetadataImp implements ProcessMetadata, Serializable {
    /**
     * Defaults are an empty name, zero authorisers and an empty map.
     */
    private String processName = "";
    private long numberOfAuthorisers = 0;
    private Map actionProfileMap = new HashMap();

    public ProcessMetadataImp() {
        super();
    }
   
    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#getProcessName()
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#setProcessName(java.lang.String)
     */
    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#getNumberOfAuthorisers()
     */
    public long getNumberOfAuthorisers() {
        return numberOfAuthorisers;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#setNumberOfAuthorisers(long)
     */
    public void setNumberOfAuthorisers(long numberOfAuthorisers) {
        this.numberOfAuthorisers = numberOfAuthorisers;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#setNumberOfAuthorisers(java.lang.String)
     */
    public void setNumberOfAuthorisers(String numberOfAuthorisers) {
        // For example, "3" gives 3, while "three", "", " 3" and null all give 0, because
        // Long.parseLong throws NumberFormatException for each of them.
        try {
            this.numberOfAuthorisers = Long.parseLong(numberOfAuthorisers);
        } catch (NumberFormatException e) {
            this.numberOfAuthorisers = 0;
        }
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#getActionProfileMap()
     */
    public Map getActionProfileMap() {
        return actionProfileMap;
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#addActionProfile(za.co.garvevan.common.process.metadata.ActionProfile)
     */
    public void addActionProfile(ActionProfile actionProfile) {
        // A null profile, a null action name or an empty action name throws
        // IllegalArgumentException. A repeated action name replaces the earlier profile.
        if ((actionProfile == null) || (actionProfile.getActionName() == null)) {
            throw new IllegalArgumentException(
                "Action name and actionProfile can't be null");
        } else if ("".equals(actionProfile.getActionName())) {
            throw new IllegalArgumentException(
                "Action name and actionProfile can't be null");
        } else {
            actionProfileMap.put(actionProfile.getActionName(), actionProfile);
        }
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#getActionProfile(java.lang.String)
     */
    public ActionProfile getActionProfile(String actionName) {
        return (ActionProfile) actionProfileMap.get(actionName);
    }

    /**
     * @see za.co.garvevan.common.process.metadata.ProcessMetadata#setActionProfileMap(java.util.Map)
     */
    public void setActionProfileMap(Map actionProfileMap) {
        this.actionProfileMap = actionProfileMap;
    }
    
    /**
     * Prints one line per node, indented one tab per level: the process line and the count, then
     * "\tAction", "\t\tRole", "\t\t\tRule", "\t\t\t\tAttribute : name = value", and
     * "\t\t\tAgreement Kind : n" after a role's rules. Within a level, order follows the map's key
     * iteration, which is unspecified for the default HashMap.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        Iterator actionProfileIt = null;
        ActionProfile actionProfile = null;
        String actionName = null;
        
        Iterator roleProfileIt = null;
        RoleProfile roleProfile = null;
        String roleName = null;
        
        Iterator ruleProfileIt = null;
        ProcessRuleMetadata ruleProfile = null;
        String ruleName = null;
        
        Iterator ruleAttributeIt = null;
        String attributeName = null;
        String attributeValue = null;
        
        Iterator roleAgreementKindIt = null;
            
        sb.append("Process -> " + this.getProcessName() + "\n");
        sb.append("\tNumber of Authorisers = " + this.getNumberOfAuthorisers() + "\n");
                
        // With no actions, only the two process lines are returned, without the trailing blank
        // line added at the end.
        if ((this.getActionProfileMap() == null) || (this.getActionProfileMap().isEmpty())) {
            return sb.toString();
        }
        
        actionProfileIt = this.getActionProfileMap().keySet().iterator();
        while (actionProfileIt.hasNext()) {
            actionName = (String) actionProfileIt.next();
            // Walks the keys and looks each one up, so a key mapped to null is skipped. The
            // printed name is the profile's own name, which can differ from the key if the map was
            // set directly.
            actionProfile = this.getActionProfile(actionName);
            
            if (actionProfile == null) {
                continue;
            }
            
            sb.append("\tAction -> " + actionProfile.getActionName() + "\n");
            
            // An action with no roles prints only its own line.
            if ((actionProfile.getRoleProfileMap() == null) || (actionProfile.getRoleProfileMap().isEmpty())) {
                continue;
            }
            
            roleProfileIt = actionProfile.getRoleProfileMap().keySet().iterator();
            while (roleProfileIt.hasNext()) {
                roleName = (String) roleProfileIt.next();
                roleProfile = actionProfile.getRoleProfile(roleName);
                
                if (roleProfile == null) {
                    continue;
                }
                
                sb.append("\t\tRole -> " + roleProfile.getRoleName() + "\n");
                
                // Rules and agreement kinds are checked separately, so a role can print either
                // one, both or neither.
                if ((roleProfile.getRuleMap() != null) && (!roleProfile.getRuleMap().isEmpty())) {
                    ruleProfileIt = roleProfile.getRuleMap().keySet().iterator();
                    while (ruleProfileIt.hasNext()) {
                        ruleName = (String) ruleProfileIt.next();
                        ruleProfile = roleProfile.getRuleMetadata(ruleName);
                        
                        if (ruleProfile == null) {
                            continue;
                        }
                        
                        sb.append("\t\t\tRule -> " + ruleProfile.getRuleName() + "\n");
                        
                        if ((ruleProfile.getAttributeMap() == null) || (ruleProfile.getAttributeMap().isEmpty())) {
                            continue;
                        }
                        
                        ruleAttributeIt = ruleProfile.getAttributeMap().keySet().iterator();
                        
                        while (ruleAttributeIt.hasNext()) {
                            attributeName = (String) ruleAttributeIt.next();
                            attributeValue = ruleProfile.getAttributeValue(attributeName);
                            
                            if (attributeName != null) {
                                sb.append("\t\t\t\tAttribute : " + attributeName + "");
                            }
                            
                            // A null attribute value ends the line right after the name.
                            if (attributeValue != null) {
                                sb.append(" = " + attributeValue + "\n");
                            } else {
                                sb.append("\n");
                            }
                        }
                    }
                }
                
                if ((roleProfile.getAgreementKindSet() != null) && (!roleProfile.getAgreementKindSet().isEmpty())) {
                    roleAgreementKindIt = roleProfile.getAgreementKindSet().iterator();
                    
                    while (roleAgreementKindIt.hasNext()) {
                        // The cast needs every element to be a Long, as addAgreementKind stores
                        // them; any other type set through setAgreementKindSet throws
                        // ClassCastException here.
                        long roleAgreementKind = ((Long)roleAgreementKindIt.next()).longValue();
                        sb.append("\t\t\tAgreement Kind : " + roleAgreementKind + "\n");
                    }
                }
            }
        }
        
        sb.append("\n");
        return sb.toString();
    }
}
