/*
 * Binds two H2 in-memory databases and an SQL text under JNDI names, with a two-row orders table
 * in the first. The tests reach a data source through the resource factory and connections by JNDI
 * name, build prepared statements from SQL or from a key in the naming, and use the close helpers.
 */
package za.co.garvevan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestComponentContext;
import za.co.garvevan.TestDirectory;

public class DatabaseUtilsTest {

    @BeforeClass
    public static void bindTheDataSource() throws Exception {
        TestDirectory.start();
        JdbcDataSource h2 = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so the table created below is still there for the tests.
        h2.setURL("jdbc:h2:mem:orders;DB_CLOSE_DELAY=-1");
        TestDirectory.bind("jdbc/OrderDS", h2);
        JdbcDataSource other = new JdbcDataSource();
        other.setURL("jdbc:h2:mem:other");
        TestDirectory.bind("jdbc/OtherDS", other);
        // The bound value is the statement text that a lookup by key returns.
        TestDirectory.bind("sql/countOrders", "select count(*) from orders where amount > ?");
        Connection connection = h2.getConnection();
        connection.createStatement().execute("create table orders(id int, amount int)");
        // Two rows with amounts 10 and 20, which the counts below are worked from.
        connection.createStatement().execute("insert into orders values (1, 10), (2, 20)");
        connection.close();
    }

    /**
     * Binds the threshold as the only parameter and returns the single count from the first row.
     */
    private static int count(PreparedStatement statement, int above) throws Exception {
        statement.setInt(1, above);
        ResultSet result = statement.executeQuery();
        result.next();
        return result.getInt(1);
    }

    @Test
    public void theResourceFactoryFindsTheDataSourceNamedInTheDirectory() throws Exception {
        TestComponentContext context = new TestComponentContext();
        DataSource ds = context.getResourceFactory().getDataSource("orderDb");
        Connection connection = DatabaseUtils.getConnection(ds);
        // With a threshold of 0 both rows match, giving 2.
        assertEquals(2, count(connection.prepareStatement("select count(*) from orders where amount > ?"), 0));
        DatabaseUtils.closeConnection(connection);
        assertTrue(connection.isClosed());
        try {
            // An unknown logical name raises IllegalArgumentException.
            context.getResourceFactory().getDataSource("noSuchDb");
            fail("unknown data source found");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void statementsComeFromSqlOrFromAKeyInTheNaming() throws Exception {
        Connection connection = DatabaseUtils.getConnection("jdbc/OrderDS");
        // With false the string is used as SQL; only the row of 20 is above 10, giving 1.
        PreparedStatement bySql = DatabaseUtils.getPreparedStatement("select count(*) from orders where amount > ?", connection, false);
        assertEquals(1, count(bySql, 10));
        // With true the string is a key whose bound text is used; both rows are above 5, giving 2.
        PreparedStatement byKey = DatabaseUtils.getPreparedStatement("sql/countOrders", connection, true);
        assertEquals(2, count(byKey, 5));
        DatabaseUtils.closeStatment(byKey);
        assertTrue(byKey.isClosed());
        // Both close helpers accept null without throwing.
        DatabaseUtils.closeStatment(null);
        DatabaseUtils.closeConnection(null);
        DatabaseUtils.closeStatment(bySql);
        DatabaseUtils.closeConnection(connection);

        Connection otherConnection = DatabaseUtils.getConnection("jdbc/OtherDS");
        // The URL shows the connection fetched by the other name reaches the second database.
        assertEquals("jdbc:h2:mem:other", otherConnection.getMetaData().getURL());
        DatabaseUtils.closeConnection(otherConnection);
    }
}
