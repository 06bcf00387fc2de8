/*
 * Checks how ComponentContext assembles its configuration from its resource bundle, the server
 * bindings and the directory, and how its factories read parameters, message contexts, bean home
 * metadata and logger metadata. Every test shares the directory that startDirectory starts once.
 * Where a test needs empty caches it builds its own TestComponentContext. Tests that change shared
 * state, the LDAP.NAMESPACE binding or a parameter's value, restore it in a finally block so later
 * tests see the fixture as filled.
 */
package za.co.garvevan.common.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import javax.jms.DeliveryMode;
import javax.jms.Message;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestComponentContext;
import za.co.garvevan.TestDirectory;
import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.common.factory.logging.AppenderMetaData;
import za.co.garvevan.common.factory.logging.LoggerMetaData;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.integration.context.BasicMessageContext;
import za.co.garvevan.integration.context.MessageContext;

public class ComponentContextTest {

    /**
     * Kept to compare with the server location each configuration reports.
     */
    private static String url;

    @BeforeClass
    public static void startDirectory() throws Exception {
        url = TestDirectory.start();
    }

    @Test
    public void configurationComesFromTheBundleTheServerAndTheParameters() throws Exception {
        // The first values come from the bundle and the server bindings, the last four from the
        // parameter entries in the directory.
        ComponentConfig config = new TestComponentContext().getComponentConfig();
        assertEquals("testComponent", config.getComponentName());
        assertEquals(TestDirectory.NAMESPACE, config.getDeploymentLocation());
        assertEquals(url, config.getLdapServerLocation());
        assertEquals("com.sun.jndi.ldap.LdapCtxFactory", config.getLdapCtxFactory());
        assertEquals("cn=admin", config.getSecurityPrinciple());
        assertEquals("secret", config.getSecurityCredential());
        assertEquals("APP1", config.getApplicationId());
        assertEquals("SYS1", config.getSystemId());
        assertEquals("MOD1", config.getModuleId());
        assertEquals("COMP1", config.getComponentId());

        InitialContext naming = new InitialContext();
        // With LDAP.NAMESPACE gone, the deployment location falls back to the bundle's dev, while
        // the server location still matches the running directory.
        naming.unbind("LDAP.NAMESPACE");
        try {
            ComponentConfig bundleOnly = new ComponentConfig("TestComponentConfig");
            assertEquals("dev", bundleOnly.getDeploymentLocation());
            assertEquals(url, bundleOnly.getLdapServerLocation());
        } finally {
            // bind is enough here because the name was unbound above; restoring it keeps later
            // tests on the unittest location.
            naming.bind("LDAP.NAMESPACE", TestDirectory.NAMESPACE);
        }
    }

    @Test
    public void theDefaultHeaderCarriesTheComponentsIds() {
        ComponentContext context = new TestComponentContext();
        HeaderVO header = context.getDefaultHeaderVO();
        assertEquals("APP1", header.getApplicationId());
        assertEquals("SYS1", header.getSystemId());
        assertEquals("MOD1", header.getModuleId());
        assertEquals("COMP1", header.getComponentId());
        // No user was given, so the header carries unknown; that is a non-blank value, so validate
        // still passes.
        assertEquals("unknown", header.getUserId());
        assertTrue(header.validate());
        assertEquals("jdoe", context.getDefaultHeaderVO("jdoe").getUserId());
    }

    @Test
    public void parametersAreReadOnceAndCached() throws Exception {
        ComponentContext context = new TestComponentContext();
        // Reads are cached per context: after the directory changes, the same context still gives
        // first while a new context reads second.
        assertEquals("first", context.getParameterFactory().getParameter("cachedParameter"));
        TestDirectory.put("cn=cachedParameter,cn=parameter", "value", "second");
        try {
            assertEquals("first", context.getParameterFactory().getParameter("cachedParameter"));
            assertEquals("second", new TestComponentContext().getParameterFactory().getParameter("cachedParameter"));
        } finally {
            // Restored so tests that run later see first again.
            TestDirectory.put("cn=cachedParameter,cn=parameter", "value", "first");
        }
        try {
            // An unknown parameter ends in IllegalArgumentException, whereas an unknown message
            // context below ends in ServiceNotFoundException.
            context.getParameterFactory().getParameter("noSuchParameter");
            fail("unknown parameter read");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void messageContextsAreFreshCopiesOfTheDirectorysValues() throws Exception {
        ComponentContext context = new TestComponentContext();
        MessageContext message = context.getMessageContext("iaaLogCommand");
        assertEquals("iaaLogCommand", message.getCommandName());
        assertEquals("jms/LogReceive", message.getReceiveQueue());
        assertEquals("jms/LogSend", message.getSendQueue());
        // Timeout, expiration and priority were stored as strings and come back as ints.
        assertEquals(5000, message.getTimeout());
        assertEquals("jms/LogQCF", message.getQueueConnectionFactory());
        assertEquals("corbaloc::localhost", message.getProviderURL());
        // The directory's ReflectionClassName is what getHomeClassName reports.
        assertEquals("za.co.garvevan.LogCommand", message.getHomeClassName());
        assertEquals(DeliveryMode.PERSISTENT, message.getJmsDeliveryMode());
        assertEquals(60000, message.getJmsExpiration());
        assertEquals(7, message.getJmsPriority());
        assertEquals("jms/LogTopic", message.getTopic());

        // Changing a returned context does not reach the next caller: each call gives a separate
        // object holding the directory's value.
        message.setSendQueue("changed");
        MessageContext again = context.getMessageContext("iaaLogCommand");
        assertNotSame(message, again);
        assertEquals("jms/LogSend", again.getSendQueue());
        try {
            context.getMessageContext("noSuchCommand");
            fail("unknown message context read");
        } catch (ServiceNotFoundException expected) {
        }

        // Values that do not parse fall back: the timeout to JMS_DEFAULT_TIMEOUT, the expiration
        // to 0 and the priority to the JMS default priority.
        BasicMessageContext fallbacks = new BasicMessageContext();
        fallbacks.setTimeout("soon");
        fallbacks.setJmsExpiration("never");
        fallbacks.setJmsPriority("high");
        assertEquals(MessageContext.JMS_DEFAULT_TIMEOUT, fallbacks.getTimeout());
        assertEquals(0, fallbacks.getJmsExpiration());
        assertEquals(Message.DEFAULT_PRIORITY, fallbacks.getJmsPriority());
    }

    @Test
    public void homeMetaDataIsReadAndCached() throws Exception {
        ComponentContext context = new TestComponentContext();
        HomeMetaData home = context.getHomeMetaData("orderHome");
        assertEquals("orderHome", home.getBeanName());
        assertEquals("corbaloc::localhost:2809", home.getProviderURL());
        assertEquals("cell/OrderHome", home.getJndiGlobalHomeRef());
        // The local reference comes back as java:comp/env/ejb/ plus the stored OrderLocalHome,
        // while the global reference comes back as stored.
        assertEquals("java:comp/env/ejb/OrderLocalHome", home.getJndiLocalHomeRef());
        assertEquals("order", home.getIdentityName());
        assertEquals(HomeMetaData.INTERNAL_ACCESS, home.getServiceLocation());
        assertEquals(HomeMetaData.LOCAL_HOME, home.getType());
        // The component name comes from the context's configuration, since the home entry holds
        // none.
        assertEquals("testComponent", home.getComponent());
        // Unlike message contexts, home metadata is cached: a second lookup returns the same
        // object.
        assertSame(home, context.getHomeMetaData("orderHome"));
    }

    @Test
    public void loggerMetaDataHoldsEachAppender() throws Exception {
        LoggerMetaData logger = new TestComponentContext().getLoggerMetaDataFactory().getMetaData("defaultLogger");
        assertEquals("defaultLogger", logger.getLoggerName());
        assertEquals("za.co.garvevan.TestLogger", logger.getLoggerClassName());
        assertEquals(20000, logger.getLogLevel());
        List appenders = logger.getAppenderMetaDataList();
        // One metadata object per appender entry under the logger; the test does not rely on their
        // order, so it finds the file appender by name.
        assertEquals(4, appenders.size());
        AppenderMetaData file = null;
        for (Object appender : appenders) {
            if ("file".equals(((AppenderMetaData) appender).getAppenderName())) {
                file = (AppenderMetaData) appender;
            }
        }
        // Appender values come back as the stored strings, sizes and backup count included.
        assertEquals("za.co.garvevan.TestAppenders$RollingFile", file.getAppenderClassName());
        assertEquals("za.co.garvevan.common.logging.layout.XMLLayout", file.getLayoutClassName());
        assertEquals("10KB", file.getMaxFileSize());
        assertEquals("none", file.getMessageContextName());
        assertEquals("2", file.getNoBackupFiles());
        assertEquals("target/defaultLogger.log", file.getOutputFileName());
        assertEquals("none", file.getTarget());
    }
}
