/*
 * Tests JNDIServiceLocator against the directory started by TestDirectory. It covers lookups
 * through the server naming context and through LDAP with credentials, and listing every entry
 * below a context. It also covers building route paths from the component config, the static
 * context helpers and the main method's count. A missing name raises ServiceNotFoundException from
 * a lookup and ServiceException from a listing.
 */
package za.co.garvevan.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestComponentContext;
import za.co.garvevan.TestDirectory;
import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.exceptions.ServiceException;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

public class JNDIServiceLocatorTest {

    /**
     * The distinguished name of the test component's parameter entries, reused by several lookups.
     */
    private static final String PARAMETERS = "cn=parameter,cn=unittest,cn=testComponent";
    /**
     * The URL returned when the directory starts, used as the provider URL for the LDAP locator
     * and for main.
     */
    private static String url;

    @BeforeClass
    public static void startDirectory() throws Exception {
        url = TestDirectory.start();
        TestDirectory.bind("locator/name", "value");
        // One binding sits in a sub context, so listing below "locator" must go down into it.
        TestDirectory.bind("locator/sub/other", "other value");
    }

    @Test
    public void servicesAreLookedUpInTheServersNaming() throws Exception {
        JNDIServiceLocator locator = new JNDIServiceLocator("corbaloc::", "com.ibm.websphere.naming.WsnInitialContextFactory");
        assertEquals("value", locator.lookupService("locator/name"));
        // The one-argument locator's lookupLdapService also resolves the plain name.
        assertEquals("value", new JNDIServiceLocator("corbaloc::").lookupLdapService("locator/name"));
        Hashtable<String, Object> below = locator.lookupServicesBelowContext("locator");
        // The three entries are "locator/name", the context "locator/sub" and "locator/sub/other",
        // so the listing goes down into sub contexts, keys by full name and includes the contexts
        // themselves.
        assertEquals(3, below.size());
        assertTrue(below.get("locator/sub") instanceof Context);
        assertEquals("other value", below.get("locator/sub/other"));
        try {
            locator.lookupService("locator/missing");
            fail("missing service found");
        } catch (ServiceNotFoundException expected) {
        }
        try {
            locator.lookupServicesBelowContext("missing");
            fail("missing context listed");
        } catch (ServiceException expected) {
        }
    }

    @Test
    public void servicesAreLookedUpInTheLdapDirectory() throws Exception {
        JNDIServiceLocator locator = new JNDIServiceLocator(url, "com.sun.jndi.ldap.LdapCtxFactory", "cn=admin", "secret");
        // Each parameter's value is held in a "cn=value" entry below the parameter's own entry.
        assertEquals("APP1", locator.lookupLdapService("cn=value,cn=applicationId," + PARAMETERS));
        Hashtable<String, Object> below = locator.lookupLdapServicesBelowContext(PARAMETERS);
        assertEquals(10, below.size());
        // Listed keys join the name parts with ", ", spaces included, unlike the DN passed in.
        assertEquals("SYS1", below.get("cn=value, cn=systemId, " + PARAMETERS));
        try {
            locator.lookupLdapService("cn=missing," + PARAMETERS);
            fail("missing entry found");
        } catch (ServiceNotFoundException expected) {
        }
        try {
            locator.lookupLdapServicesBelowContext("cn=missing");
            fail("missing entry listed");
        } catch (ServiceException expected) {
        }

        ComponentConfig config = new TestComponentContext().getComponentConfig();
        assertEquals(PARAMETERS, locator.getRoutePath("parameter", config));
        // The list form puts a "cn=" part for each element in front of the route path for
        // "parameter".
        assertEquals("cn=applicationId," + PARAMETERS, locator.getRoutePath(Arrays.asList("applicationId"), "parameter", config));
        // The two static helpers give a directory context from the config or from the config's
        // name, and each can read the parameter entries.
        assertEquals("MOD1", JNDIServiceLocator.getLDAPDirContext(config).lookup("cn=value,cn=moduleId," + PARAMETERS));
        assertEquals("COMP1", JNDIServiceLocator.getSrvDirContext("TestComponentConfig").lookup("cn=value,cn=componentId," + PARAMETERS));
    }

    @Test
    public void theCommandCountsTheEntriesBelowMq() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // main prints its result to System.out, so output is captured here and System.out is put
        // back in finally even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            JNDIServiceLocator.main(new String[] {url, "com.sun.jndi.ldap.LdapCtxFactory", "cn=admin", "secret"});
        } finally {
            System.setOut(out);
        }
        // main is expected to find exactly one entry and print that count.
        assertTrue(printed.toString(), printed.toString().contains("hashTable size = 1"));
    }
}
