/*
 * Checks that EnvironmentProperties reads typed values, bean homes, data sources and JMS objects
 * from names bound under java:comp/env. It also checks that a lookup with a default returns that
 * default for a missing name, while a lookup without one throws NamingException. The environment
 * is bound once before the tests through TestDirectory.bind. The test compares only the values and
 * the identity of the returned objects.
 */
package za.co.garvevan.common.ejb.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.NamingException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestDirectory;
import za.co.garvevan.TestHome;

public class EnvironmentPropertiesTest {

    /**
     * Names given to EnvironmentProperties are relative; they are bound with this prefix, so
     * getString("name") reads java:comp/env/name.
     */
    private static final String ENV = "java:comp/env/";
    private static final TestHome HOME = new TestHome();
    private static final JdbcDataSource DATA_SOURCE = new JdbcDataSource();
    /**
     * The same object serves both the queue and the topic connection factory lookups below, which
     * works because this factory implements both interfaces.
     */
    private static final ActiveMQConnectionFactory JMS = new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false");

    @BeforeClass
    public static void bindTheEnvironment() throws Exception {
        TestDirectory.bind(ENV + "name", "orders");
        // Each value is bound as its wrapper type; the typed getters return the matching
        // primitive.
        TestDirectory.bind(ENV + "initial", Character.valueOf('o'));
        TestDirectory.bind(ENV + "count", Integer.valueOf(3));
        TestDirectory.bind(ENV + "enabled", Boolean.TRUE);
        TestDirectory.bind(ENV + "rate", Double.valueOf(1.5));
        TestDirectory.bind(ENV + "flags", Byte.valueOf((byte) 2));
        TestDirectory.bind(ENV + "port", Short.valueOf((short) 80));
        // Beyond the int range, so it shows the long getter keeps all of the value.
        TestDirectory.bind(ENV + "limit", Long.valueOf(5000000000L));
        TestDirectory.bind(ENV + "ratio", Float.valueOf(0.25f));
        TestDirectory.bind(ENV + "ejb/InvoiceLocalHome", HOME);
        TestDirectory.bind(ENV + "jdbc/InvoiceDS", DATA_SOURCE);
        TestDirectory.bind(ENV + "jms/InvoiceQCF", JMS);
        TestDirectory.bind(ENV + "jms/InvoiceQueue", new ActiveMQQueue("invoices"));
        TestDirectory.bind(ENV + "jms/InvoiceTopic", new ActiveMQTopic("invoices"));
    }

    @Test
    public void typedValuesAndResourcesComeFromTheComponentEnvironment() throws Exception {
        EnvironmentProperties env = EnvironmentProperties.getInstance();
        assertEquals("orders", env.getString("name"));
        assertEquals('o', env.getCharacter("initial"));
        assertEquals(3, env.getInteger("count"));
        assertTrue(env.getBoolean("enabled"));
        assertEquals(1.5, env.getDouble("rate"), 0);
        assertEquals(2, env.getByte("flags"));
        assertEquals(80, env.getShort("port"));
        assertEquals(5000000000L, env.getLong("limit"));
        assertEquals(0.25f, env.getFloat("ratio"), 0);
        // A default is ignored when the name is bound: 3 comes back, not 9.
        assertEquals(3, env.getInteger("count", 9));
        assertSame(HOME, env.getLocalHome("ejb/InvoiceLocalHome"));
        assertSame(DATA_SOURCE, env.getDataSource("jdbc/InvoiceDS"));
        assertSame(JMS, env.getQueueConnectionFactory("jms/InvoiceQCF"));
        // The same bound object is returned under either connection factory interface.
        assertSame(JMS, env.getTopicConnectionFactory("jms/InvoiceQCF"));
        assertEquals("invoices", env.getQueue("jms/InvoiceQueue").getQueueName());
        assertEquals("invoices", env.getTopic("jms/InvoiceTopic").getTopicName());
    }

    @Test
    public void missingNamesGiveTheDefaultOrFail() throws Exception {
        EnvironmentProperties env = EnvironmentProperties.getInstance();
        assertEquals("none", env.getString("missing", "none"));
        assertEquals('x', env.getCharacter("missing", 'x'));
        assertEquals(9, env.getInteger("missing", 9));
        assertTrue(env.getBoolean("missing", true));
        assertEquals(2.5, env.getDouble("missing", 2.5), 0);
        assertEquals(7, env.getByte("missing", (byte) 7));
        assertEquals(8, env.getShort("missing", (short) 8));
        assertEquals(6L, env.getLong("missing", 6L));
        assertEquals(0.5f, env.getFloat("missing", 0.5f), 0);
        assertEquals("fallback", env.get("missing", "fallback"));
        // Without a default, a missing name raises NamingException rather than returning null.
        try {
            env.getString("missing");
            fail("missing name found");
        } catch (NamingException expected) {
        }
    }
}
