/*
 * Tests JndiObjectFactory building ResourceData and a whole ProcessMetadata tree (actions, roles,
 * rules, attributes and agreement kinds) from the directory entries of the test component. It also
 * tests the tree's indented text listing.
 */
package za.co.garvevan.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestComponentContext;
import za.co.garvevan.TestDirectory;
import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.process.metadata.ProcessMetadata;
import za.co.garvevan.common.process.metadata.ProcessRuleMetadata;
import za.co.garvevan.common.process.metadata.RoleProfile;
import za.co.garvevan.common.resource.ResourceData;

public class JndiObjectFactoryTest {

    private static ComponentConfig config;

    @BeforeClass
    public static void startDirectory() throws Exception {
        TestDirectory.start();
        // The component config names the component whose directory entries the factory reads.
        config = new TestComponentContext().getComponentConfig();
    }

    @Test
    public void resourceDataNamesTheDataSource() throws Exception {
        // The factory maps the logical name "orderDb" to the JNDI name and resource type stored
        // for it.
        ResourceData resource = JndiObjectFactory.getResourceData("orderDb", config);
        assertEquals("orderDb", resource.getName());
        assertEquals("jdbc/OrderDS", resource.getJndiName());
        assertEquals("javax.sql.DataSource", resource.getResourceType());
    }

    @Test
    public void processMetadataIsBuiltFromTheWholeTree() throws Exception {
        ProcessMetadata process = JndiObjectFactory.getProcessMetadata("approval", config);
        assertEquals("approval", process.getProcessName());
        assertEquals(2, process.getNumberOfAuthorisers());
        assertEquals(new HashSet(Arrays.asList("submit", "approve")), process.getActionProfileMap().keySet());
        // An action without roles gets an empty role map rather than null.
        assertTrue(process.getActionProfile("submit").getRoleProfileMap().isEmpty());

        RoleProfile manager = process.getActionProfile("approve").getRoleProfile("manager");
        assertEquals("manager", manager.getRoleName());
        assertEquals(2, manager.getRuleMap().size());
        ProcessRuleMetadata limit = manager.getRuleMetadata("limit");
        assertEquals("1000", limit.getAttributeValue("maximum"));
        assertEquals("JHB", manager.getRuleMetadata("branch").getAttribute("code").getAttributeValue());
        // Agreement kinds are read as Long values, which is why the expected set holds 11L and
        // 12L.
        assertEquals(new HashSet(Arrays.asList(11L, 12L)), manager.getAgreementKindSet());

        String listing = process.toString();
        // The listing indents one tab per level: roles two tabs deep, agreement kinds three and
        // rule attributes four.
        assertTrue(listing, listing.startsWith("Process -> approval\n\tNumber of Authorisers = 2\n"));
        assertTrue(listing, listing.contains("\t\tRole -> manager\n"));
        assertTrue(listing, listing.contains("\t\t\t\tAttribute : maximum = 1000\n"));
        assertTrue(listing, listing.contains("\t\t\tAgreement Kind : 12\n"));
    }
}
