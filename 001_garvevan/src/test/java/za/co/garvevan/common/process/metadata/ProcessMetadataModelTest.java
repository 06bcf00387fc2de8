/*
 * Checks that the process metadata tree refuses null or unnamed children at every level, from
 * process through action, role and rule down to attribute. It also checks that rule attributes are
 * read by name and that the authoriser count is parsed from text.
 */
package za.co.garvevan.common.process.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ProcessMetadataModelTest {

    /**
     * Passes only when the action throws IllegalArgumentException; any other exception propagates
     * and fails the test.
     */
    private static void assertRefused(Runnable add) {
        try {
            add.run();
            fail("accepted a null or empty name");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void profilesWithoutANameAreRefused() {
        final ProcessMetadata process = new ProcessMetadataImp();
        final ActionProfile action = new ActionProfileImpl();
        final RoleProfile role = new RoleProfileImpl();
        final ProcessRuleMetadata rule = new ProcessRuleMetadataImpl();
        assertRefused(() -> process.addActionProfile(null));
        // An action with no name is refused, and so is one named ""; each lower level is checked
        // in the same way.
        assertRefused(() -> process.addActionProfile(action));
        action.setActionName("");
        assertRefused(() -> process.addActionProfile(action));
        assertRefused(() -> action.addRoleProfile(role));
        role.setRoleName("");
        assertRefused(() -> action.addRoleProfile(role));
        assertRefused(() -> role.addRuleMetadata(rule));
        rule.setRuleName("");
        assertRefused(() -> role.addRuleMetadata(rule));
        // A null attribute name and a null attribute object are both refused.
        assertRefused(() -> rule.addAttributeValue(null, "value"));
        assertRefused(() -> rule.addAttributeValue((RuleAttribute) null));
    }

    @Test
    public void ruleAttributesAreReadByName() {
        ProcessRuleMetadata rule = new ProcessRuleMetadataImpl();
        rule.addAttributeValue(new RuleAttributeImpl("maximum", "1000"));
        RuleAttribute attribute = rule.getAttribute("maximum");
        assertEquals("maximum", attribute.getAttributeName());
        assertEquals("1000", attribute.getAttributeValue());
        // A missing or empty attribute name raises IllegalArgumentException rather than returning
        // null.
        try {
            rule.getAttribute("minimum");
            fail("missing attribute read");
        } catch (IllegalArgumentException expected) {
        }
        try {
            rule.getAttribute("");
            fail("empty attribute name read");
        } catch (IllegalArgumentException expected) {
        }

        ProcessMetadata process = new ProcessMetadataImp();
        process.setNumberOfAuthorisers("3");
        assertEquals(3, process.getNumberOfAuthorisers());
        // A non-numeric count is stored as 0 instead of raising an error.
        process.setNumberOfAuthorisers("x");
        assertEquals(0, process.getNumberOfAuthorisers());
    }
}
