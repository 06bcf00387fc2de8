/*
 * Checks that the XML message logger maps each message type to a log4j level and writes the header
 * and body as escaped XML. A child named by a dotted name takes its parent's level, and an invalid
 * header is replaced by a default one. LoggerTemplate formats messages and refuses null parts of
 * its setup. One logger, "xmlMessages" at INFO with a recording JMS appender, is shared by every
 * test, and its recorded events are cleared before each test.
 */
package za.co.garvevan.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestAppenders;
import za.co.garvevan.TestDirectory;
import za.co.garvevan.TestLogger;

public class AbstractLoggerTest {

    private static TestLogger logger;
    private static final HeaderVO HEADER = new HeaderVO("APP", "SYS", "jdoe", "MOD", "COMP");

    @BeforeClass
    public static void createLogger() throws Exception {
        TestDirectory.start();
        logger = new TestLogger();
        logger.setInstanceName("xmlMessages");
        logger.setLogLevel(Level.INFO_INT);
        logger.addAppender(new TestAppenders.Jms());
    }

    @Before
    public void clearEvents() {
        TestAppenders.Jms.EVENTS.clear();
    }

    /**
     * Requires exactly one event and removes it, so the next check starts empty; the timestamp
     * element is stripped because its value changes on each run.
     */
    private static String logged(Level level) {
        assertEquals(1, TestAppenders.Jms.EVENTS.size());
        LoggingEvent event = TestAppenders.Jms.EVENTS.remove(0);
        assertEquals(level, event.getLevel());
        return event.getRenderedMessage().replaceAll("<EventTimestamp>[^<]+</EventTimestamp>", "");
    }

    @Test
    public void messagesAreXmlAtTheLevelOfTheirType() {
        logger.info(HEADER, "hello", "greeting", "3");
        // SystemId comes before ApplicationId in the output even though the constructor takes the
        // application first, and the Level attribute is the string that was passed.
        assertEquals("<Message Type='Info' Level='3'><Header><SystemId>SYS</SystemId><ApplicationId>APP</ApplicationId>"
            + "<UserId>jdoe</UserId><ModuleId>MOD</ModuleId><ComponentId>COMP</ComponentId></Header>"
            + "<Body><Content>hello</Content><Context>greeting</Context></Body></Message>", logged(Level.INFO));
        logger.info(HEADER, "a < b", "x & y", "3");
        // Both '<' and '&' are escaped in the content and the context.
        assertTrue(logged(Level.INFO).endsWith("<Content>a &lt; b</Content><Context>x &amp; y</Context></Body></Message>"));
        logger.audit(HEADER, "m", "c", 1);
        // Audit messages go out at INFO and transactions at ERROR.
        assertTrue(logged(Level.INFO).startsWith("<Message Type='Audit' Level='1'>"));
        logger.transaction(HEADER, "m", "c", 1);
        assertTrue(logged(Level.ERROR).startsWith("<Message Type='Transaction' Level='1'>"));
        logger.warning(HEADER, "m", "c", "high");
        // A non-numeric level such as "high" is written as Level='0'.
        assertTrue(logged(Level.WARN).startsWith("<Message Type='Warning' Level='0'>"));
        logger.fatal(HEADER, "m", "c", 1);
        assertTrue(logged(Level.FATAL).startsWith("<Message Type='Fatal'"));
        // logMessageAs picks the message type from its name, so "audit" gives an Audit message at
        // level 2.
        logger.logMessageAs(HEADER, "m", "audit", "2", "c");
        assertTrue(logged(Level.INFO).startsWith("<Message Type='Audit' Level='2'>"));
        logger.debug(HEADER, "m", "c", 1);
        // DEBUG is below the logger's INFO level, so nothing is recorded.
        assertTrue(TestAppenders.Jms.EVENTS.isEmpty());
    }

    @Test
    public void aLoggerWithoutItsOwnLevelHasItsParentsLevel() {
        TestLogger child = new TestLogger();
        child.setInstanceName("xmlMessages.child");
        // The child has no level of its own, and its dotted name makes "xmlMessages" its parent,
        // so it reports INFO.
        assertEquals(Level.INFO_INT, child.getLogLevel());
    }

    @Test
    public void anInvalidHeaderIsReplacedByTheDefaultHeader() {
        // A blank user id fails validation, and the message is then written with the default
        // header, whose values come from the directory and whose user is "unknown".
        HeaderVO noUser = new HeaderVO("APP", "SYS", " ", "MOD", "COMP");
        assertFalse(noUser.validate());
        logger.error(noUser, "m", "c", 1);
        assertTrue(logged(Level.ERROR).contains("<SystemId>SYS1</SystemId><ApplicationId>APP1</ApplicationId>"
            + "<UserId>unknown</UserId><ModuleId>MOD1</ModuleId><ComponentId>COMP1</ComponentId>"));
    }

    @Test
    public void theTemplateFormatsAndChecksItsParts() {
        // The header factory supplies the header for every message the template writes.
        LoggerTemplate.HeaderFactory headers = new LoggerTemplate.HeaderFactory() {
            public HeaderVO create() {
                return HEADER;
            }
        };
        LoggerTemplate template = new LoggerTemplate(logger, headers);
        template.getConfig().setBodyContext("template");
        template.info("plain");
        assertTrue(logged(Level.INFO).endsWith("<Content>plain</Content><Context>template</Context></Body></Message>"));
        // The thread formatter prefixes the message with the current thread in brackets and a
        // space.
        template.getConfig().setMessageFormatter(LoggerTemplate.Config.THREAD_MESSAGE_FORMATTER);
        template.error("threaded");
        assertTrue(logged(Level.ERROR).contains("<Content>[" + Thread.currentThread() + "] threaded</Content>"));
        // The enabled checks follow the logger's INFO level.
        assertTrue(template.isInfoEnabled());
        assertFalse(template.isDebugEnabled());

        try {
            // The constructor and both setters reject null with NullPointerException at once, not
            // when a message is later written.
            new LoggerTemplate(null, headers);
            fail("null logger accepted");
        } catch (NullPointerException expected) {
        }
        try {
            template.getConfig().setHeaderFactory(null);
            fail("null header factory accepted");
        } catch (NullPointerException expected) {
        }
        try {
            template.getConfig().setMessageFormatter(null);
            fail("null formatter accepted");
        } catch (NullPointerException expected) {
        }
    }
}
