/*
 * Starts an in-memory LDAP server on a free loopback port, at most once per JVM, and fills it with
 * the test component's configuration. It then publishes the directory's URL and namespace as
 * LDAP.SERVER and LDAP.NAMESPACE in the default JNDI context, for ComponentConfig to find. The
 * synchronized start guards the static url and ldap fields. put depends on start having run,
 * because it writes through the ldap context that start opens. bind instead works on the default
 * JNDI context and creates each parent context of a slash-separated name.
 */
package za.co.garvevan;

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

/**
 * The host's part in the tests: an LDAP directory (UnboundID's in-memory server) holding the
 * configuration of the component "testComponent" at the location "unittest", and the server-level
 * LDAP.NAMESPACE and LDAP.SERVER bindings in the naming stand-in that point ComponentConfig at it.
 */
public class TestDirectory {

    /**
     * The root that every entry and the provider URL sit under; it must match the domain entry
     * added in start.
     */
    public static final String BASE_DN = "dc=garvevan,dc=co,dc=za";
    public static final String NAMESPACE = "unittest";
    /**
     * Appended to every entry name, so cn=orderDb,cn=resource is stored as
     * cn=orderDb,cn=resource,cn=unittest,cn=testComponent.
     */
    private static final String LOCATION = ",cn=" + NAMESPACE + ",cn=testComponent";

    /**
     * Null until the first start; once set, later calls to start return it at once.
     */
    private static String url;
    private static DirContext ldap;

    public static synchronized String start() throws Exception {
        // Lets several test classes call start and reuse the running server rather than start a
        // second one.
        if (url == null) {
            InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
            // With no schema, the server accepts the untyped entries that createSubcontext and
            // bind write.
            config.setSchema(null);
            config.addAdditionalBindCredentials("cn=admin", "secret");
            // Port 0 asks for any free port; the actual port is read back after startListening to
            // build the URL.
            config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
            InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
            // The base entry must exist before the JNDI context can create anything below it.
            server.add("dn: " + BASE_DN, "objectClass: domain", "dc: garvevan");
            server.startListening();
            url = "ldap://localhost:" + server.getListenPort() + "/" + BASE_DN;

            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(Context.PROVIDER_URL, url);
            env.put(Context.SECURITY_PRINCIPAL, "cn=admin");
            env.put(Context.SECURITY_CREDENTIALS, "secret");
            ldap = new InitialDirContext(env);
            // Runs only after ldap is assigned, since put writes through that context.
            fill();

            InitialContext naming = new InitialContext();
            // rebind rather than bind, so names already present in the naming context are replaced
            // instead of failing.
            naming.rebind("LDAP.NAMESPACE", NAMESPACE);
            naming.rebind("LDAP.SERVER", url);
        }
        return url;
    }

    /** Binds the values of one configuration entry, given below the component's location. */
    public static void put(String entry, String... keysAndValues) throws Exception {
        // Creates each ancestor from the top down: for cn=orderDb,cn=resource the loop creates
        // cn=testComponent, then cn=unittest,cn=testComponent, then
        // cn=resource,cn=unittest,cn=testComponent, and finally the entry itself; contexts that
        // already exist raise NameAlreadyBoundException, which is ignored.
        String[] names = (entry + LOCATION).split(",");
        for (int i = names.length - 1; i >= 0; i--) {
            try {
                ldap.createSubcontext(String.join(",", Arrays.copyOfRange(names, i, names.length)));
            } catch (NameAlreadyBoundException alreadyThere) {
            }
        }
        // Arguments come as key, value pairs; each pair becomes a child cn=key of the entry
        // holding the value, and rebind replaces an earlier value, which lets tests change a value
        // and restore it.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            ldap.rebind("cn=" + keysAndValues[i] + "," + entry + LOCATION, keysAndValues[i + 1]);
        }
    }

    /** Binds an object in the naming stand-in as the server would, creating the contexts of its name. */
    public static void bind(String name, Object value) throws Exception {
        InitialContext naming = new InitialContext();
        String[] names = name.split("/");
        // For java:comp/env/jdbc/InvoiceDS this creates java:comp, java:comp/env and
        // java:comp/env/jdbc, ignoring any that exist, before the value is bound.
        for (int i = 1; i < names.length; i++) {
            try {
                naming.createSubcontext(String.join("/", Arrays.copyOfRange(names, 0, i)));
            } catch (NameAlreadyBoundException alreadyThere) {
            }
        }
        naming.rebind(name, value);
    }

    /**
     * Writes the fixture the tests read: a queue name, the component's parameters, one message
     * context, one bean home, one data source, a logger with four appenders, and an approval
     * process tree.
     */
    private static void fill() throws Exception {
        // The mq entry sits directly under the base, outside the component location, so it is
        // created without put.
        ldap.createSubcontext("cn=mq");
        ldap.bind("cn=queue,cn=mq", "log.send");

        put("cn=applicationId,cn=parameter", "value", "APP1");
        put("cn=systemId,cn=parameter", "value", "SYS1");
        put("cn=moduleId,cn=parameter", "value", "MOD1");
        put("cn=componentId,cn=parameter", "value", "COMP1");
        // ComponentContextTest changes this value to second and restores first afterwards, so
        // first is what every test may assume.
        put("cn=cachedParameter,cn=parameter", "value", "first");

        // Every value is stored as a string; the tests expect Timeout, JmsExpiration and
        // JmsPriority back as ints and PERSISTENT back as the JMS delivery mode constant.
        put("cn=iaaLogCommand,cn=integration", "ReceiveQueue", "jms/LogReceive", "SendQueue", "jms/LogSend",
            "Timeout", "5000", "QueueConnectionFactory", "jms/LogQCF", "ProviderURL", "corbaloc::localhost",
            "ReflectionClassName", "za.co.garvevan.LogCommand", "JmsDeliveryMode", "PERSISTENT",
            "JmsExpiration", "60000", "JmsPriority", "7", "Topic", "jms/LogTopic");

        // localJndiRef is stored bare; the tests expect the home metadata to report it with
        // java:comp/env/ejb/ in front.
        put("cn=orderHome,cn=ejbHome", "providerUrl", "corbaloc::localhost:2809", "globalJndiRef", "cell/OrderHome",
            "localJndiRef", "OrderLocalHome", "identityName", "order", "serviceLocation", "internal", "TYPE", "localHome");

        put("cn=orderDb,cn=resource", "jndiName", "jdbc/OrderDS", "resourceType", "javax.sql.DataSource");

        put("cn=defaultLogger,cn=logging", "loggerClassName", "za.co.garvevan.TestLogger", "loggerLevel", "20000");
        // Each appender is a child of the logger entry and carries all seven keys, with none where
        // a key does not apply.
        put("cn=console,cn=defaultLogger,cn=logging", "appenderClassName", "org.apache.log4j.ConsoleAppender",
            "layoutClassName", "za.co.garvevan.common.logging.layout.XMLLayout", "maxFileSize", "1MB",
            "messageContextName", "none", "noBackupFiles", "1", "outputFileName", "none", "target", "System.out");
        put("cn=jms,cn=defaultLogger,cn=logging", "appenderClassName", "za.co.garvevan.TestAppenders$Jms",
            "layoutClassName", "za.co.garvevan.common.logging.layout.XMLLayout", "maxFileSize", "1MB",
            "messageContextName", "iaaLogCommand", "noBackupFiles", "1", "outputFileName", "none", "target", "none");
        put("cn=stderr,cn=defaultLogger,cn=logging", "appenderClassName", "za.co.garvevan.TestAppenders$Console",
            "layoutClassName", "org.apache.log4j.SimpleLayout", "maxFileSize", "1MB",
            "messageContextName", "none", "noBackupFiles", "1", "outputFileName", "none", "target", "System.err");
        put("cn=file,cn=defaultLogger,cn=logging", "appenderClassName", "za.co.garvevan.TestAppenders$RollingFile",
            "layoutClassName", "za.co.garvevan.common.logging.layout.XMLLayout", "maxFileSize", "10KB",
            "messageContextName", "none", "noBackupFiles", "2", "outputFileName", "target/defaultLogger.log", "target", "none");

        // Each level of the process nests one RDN deeper: actions, then a role, then rules with
        // their attributes, and agreement kinds.
        put("cn=approval,cn=process", "processName", "approval", "numberOfAuthorisers", "2");
        put("cn=submit,cn=approval,cn=process", "actionName", "submit");
        put("cn=approve,cn=approval,cn=process", "actionName", "approve");
        put("cn=manager,cn=approve,cn=approval,cn=process", "roleName", "manager");
        put("cn=limit,cn=rule,cn=manager,cn=approve,cn=approval,cn=process", "ruleName", "limit");
        put("cn=maximum,cn=limit,cn=rule,cn=manager,cn=approve,cn=approval,cn=process",
            "attributeName", "maximum", "attributeValue", "1000");
        put("cn=branch,cn=rule,cn=manager,cn=approve,cn=approval,cn=process", "ruleName", "branch");
        put("cn=code,cn=branch,cn=rule,cn=manager,cn=approve,cn=approval,cn=process",
            "attributeName", "code", "attributeValue", "JHB");
        put("cn=retail,cn=agreementKind,cn=manager,cn=approve,cn=approval,cn=process", "agreementKind", "11");
        put("cn=business,cn=agreementKind,cn=manager,cn=approve,cn=approval,cn=process", "agreementKind", "12");
    }
}
