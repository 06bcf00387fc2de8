/*
 * Starts an in-memory LDAP server on a free loopback port and writes a component's ids, a logging
 * message context and a logger with a console appender into it. It then binds the default JNDI
 * naming to it and has OrdersContext read the ids into a header, fetch the logging message context
 * and log one line. OrdersContext wires its four factories to itself, and OrdersLogger resolves
 * back to that same shared instance. The directory is filled and the naming bound before the
 * context is first used, and the server is shut down whatever happens.
 */
package za.co.garvevan.example;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.integration.AbstractMessageContextFactory;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;
import za.co.garvevan.common.factory.logging.AbstractLoggerFactory;
import za.co.garvevan.common.factory.logging.AbstractLoggerMetaDataFactory;
import za.co.garvevan.common.factory.parameter.AbstractParameterFactory;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Plays the host (an LDAP directory holding one component's configuration, and the server's naming
 * pointing at it) and the component "orders", which reads its ids, its logging message context and
 * its default logger from that directory.
 */
public class Example {

    /**
     * Root entry of the in-memory directory and the base DN in the provider URL, so every name
     * written below is relative to it.
     */
    private static final String BASE_DN = "dc=garvevan,dc=co,dc=za";
    /**
     * Suffix added to every entry name; in DN order this puts entries under cn=orders and then
     * cn=development, the namespace later bound as LDAP.NAMESPACE.
     */
    private static final String LOCATION = ",cn=development,cn=orders";

    /** The component's context, wired with its factories. */
    public static class OrdersContext extends ComponentContext {
        /**
         * The one context that OrdersLogger hands back, so the logger named in the directory and
         * the code in main share it.
         */
        static final OrdersContext INSTANCE = new OrdersContext();

        OrdersContext() {
            // Inside the anonymous factories this would mean the factory itself, so a local alias
            // lets each one return the enclosing context.
            final ComponentContextI context = this;
            setParameterFactory(new AbstractParameterFactory() {
                protected ComponentContextI getComponentContext() {
                    return context;
                }
            });
            setMessageContextFactory(new AbstractMessageContextFactory() {
                protected ComponentContextI getComponentContext() {
                    return context;
                }
            });
            setLoggerMetaDataFactory(new AbstractLoggerMetaDataFactory() {
                protected ComponentContextI getComponentContext() {
                    return context;
                }
            });
            setLoggerFactory(new AbstractLoggerFactory() {
                protected ComponentContextI getComponentContext() {
                    return context;
                }
            });
        }

        protected String getResourceBundleName() {
            return "ExampleConfig";
        }

        /**
         * Must match the logger entry cn=ordersLogger,cn=logging written in main.
         */
        public String getDefaultLoggerName() {
            return "ordersLogger";
        }
    }

    /** The component's logger, named in the directory. */
    public static class OrdersLogger extends AbstractLogger {
        protected ComponentContextI getComponentContext() {
            return OrdersContext.INSTANCE;
        }
    }

    /**
     * Creates each missing ancestor from the top down, then binds each key and value as a child
     * entry named cn=key. For cn=systemId,cn=parameter the split gives four names, and the loop
     * creates cn=orders, then cn=development,cn=orders, and so on down to the entry itself. An
     * ancestor already made by an earlier call raises NameAlreadyBoundException, which is ignored.
     * keysAndValues must hold pairs; an odd count reads past its end.
     */
    private static void put(DirContext ldap, String entry, String... keysAndValues) throws Exception {
        String[] names = (entry + LOCATION).split(",");
        for (int i = names.length - 1; i >= 0; i--) {
            try {
                ldap.createSubcontext(String.join(",", Arrays.copyOfRange(names, i, names.length)));
            } catch (NameAlreadyBoundException alreadyThere) {
            }
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            ldap.bind("cn=" + keysAndValues[i] + "," + entry + LOCATION, keysAndValues[i + 1]);
        }
    }

    public static void main(String[] args) throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
        // Schema checking is turned off, so entries need no declared object classes.
        config.setSchema(null);
        config.addAdditionalBindCredentials("cn=admin", "secret");
        // Port 0 lets the system choose a free port, which is read back through getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        // The base entry must exist before anything can be created beneath it.
        server.add("dn: " + BASE_DN, "objectClass: domain", "dc: garvevan");
        server.startListening();
        try {
            String url = "ldap://localhost:" + server.getListenPort() + "/" + BASE_DN;
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(Context.PROVIDER_URL, url);
            env.put(Context.SECURITY_PRINCIPAL, "cn=admin");
            env.put(Context.SECURITY_CREDENTIALS, "secret");
            DirContext ldap = new InitialDirContext(env);
            // The four ids that the header printed below reads back.
            put(ldap, "cn=applicationId,cn=parameter", "value", "ORDERS");
            put(ldap, "cn=systemId,cn=parameter", "value", "SALES");
            put(ldap, "cn=moduleId,cn=parameter", "value", "CAPTURE");
            put(ldap, "cn=componentId,cn=parameter", "value", "ORDER-EJB");
            // Message context entry whose name the appender's messageContextName refers to.
            put(ldap, "cn=iaaLogCommand,cn=integration", "ReceiveQueue", "jms/LogReceive", "SendQueue", "jms/LogSend",
                "Timeout", "30000", "QueueConnectionFactory", "jms/LogQCF", "ProviderURL", "corbaloc::localhost",
                "ReflectionClassName", "", "JmsDeliveryMode", "PERSISTENT", "JmsExpiration", "0", "JmsPriority", "4",
                "Topic", "");
            put(ldap, "cn=ordersLogger,cn=logging", "loggerClassName", OrdersLogger.class.getName(), "loggerLevel", "20000");
            // The appender entry sits beneath the logger entry it belongs to.
            put(ldap, "cn=console,cn=ordersLogger,cn=logging", "appenderClassName", "org.apache.log4j.ConsoleAppender",
                "layoutClassName", "za.co.garvevan.common.logging.layout.XMLLayout", "maxFileSize", "1MB",
                "messageContextName", "iaaLogCommand", "noBackupFiles", "1", "outputFileName", "orders.log",
                "target", "System.out");
            InitialContext naming = new InitialContext();
            // A default InitialContext with no environment; the namespace value matches the
            // cn=development level of LOCATION, and the server URL already includes the base DN.
            naming.rebind("LDAP.NAMESPACE", "development");
            naming.rebind("LDAP.SERVER", url);

            OrdersContext context = OrdersContext.INSTANCE;
            HeaderVO header = context.getDefaultHeaderVO("jdoe");
            System.out.println("Header: system " + header.getSystemId() + ", application " + header.getApplicationId()
                + ", module " + header.getModuleId() + ", component " + header.getComponentId() + ", user " + header.getUserId());
            MessageContext logCommand = context.getMessageContext(MessageContextFactoryI.LOGGING_CONTEXT);
            System.out.println("Log command: send " + logCommand.getSendQueue() + ", receive " + logCommand.getReceiveQueue()
                + ", timeout " + logCommand.getTimeout() + " ms");
            context.getDefaultLogger().info(header, "Order 1001 captured", "example", 1);
        } finally {
            // Passing true also closes open client connections, and the finally block stops the
            // server even when a lookup fails.
            server.shutDown(true);
        }
    }
}
