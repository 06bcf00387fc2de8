/*
 * Checks the XML that XMLLayout produces for a plain message, for a throwable and for a message
 * that contains markup. It also checks that LogClass writes one XML line through the log4j logger
 * named after the object it is given.
 */
package za.co.garvevan.common.logging.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import za.co.garvevan.TestAppenders;
import za.co.garvevan.common.logging.appender.LogClass;

public class XMLLayoutTest {

    @Test
    public void eventsAreFormattedAsXmlMessages() {
        Logger category = Logger.getLogger("layoutTest");
        String text = new XMLLayout().format(new LoggingEvent("fqcn", category, Level.INFO, "plain text", null));
        assertTrue(text, text.startsWith("<LogMessage><Category>layoutTest</Category><ClassName>"));
        // The layout's output starts with Category and ClassName, ends with the Text element and
        // is followed by the line separator.
        assertTrue(text, text.endsWith("<Text>plain text</Text></LogMessage>" + Layout.LINE_SEP));
        String exception = new XMLLayout().format(new LoggingEvent("fqcn", category, Level.ERROR, new Exception("boom"), null));
        // When the message object is an exception, its message text fills the Text element.
        assertTrue(exception, exception.contains("<Text>boom</Text>"));
        String markup = new XMLLayout().format(new LoggingEvent("fqcn", category, Level.INFO, "<Message>a & b</Message>", null));
        // Markup inside the message is escaped, so the message cannot break the surrounding XML.
        assertTrue(markup, markup.contains("<Text>&lt;Message&gt;a &amp; b&lt;/Message&gt;</Text>"));
    }

    @Test
    public void logClassWritesXmlLines() {
        // LogClass writes to the logger named after the class of the object passed to it, so the
        // recorder is attached to this class's logger, with DEBUG letting WARN through.
        Logger category = Logger.getLogger(getClass().getName());
        category.setLevel(Level.DEBUG);
        TestAppenders.Jms recorder = new TestAppenders.Jms();
        category.addAppender(recorder);
        TestAppenders.Jms.EVENTS.clear();
        try {
            new LogClass().warn("careful", this);
            LoggingEvent event = TestAppenders.Jms.EVENTS.get(0);
            assertEquals(Level.WARN, event.getLevel());
            String message = event.getRenderedMessage();
            // In LogClass output, Category holds the level name rather than the logger name, and
            // unlike XMLLayout there is no trailing line separator.
            assertTrue(message, message.startsWith("<LogMessage><Category>WARN</Category><ClassName>"
                + getClass().getName() + "</ClassName><Date>"));
            assertTrue(message, message.endsWith("<Text>careful</Text></LogMessage>"));
        } finally {
            // The recorder is removed in finally so that this logger does not keep feeding the
            // shared event list after the test.
            category.removeAppender(recorder);
        }
    }
}
