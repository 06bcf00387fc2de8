/*
 * Supplies the three concrete appender classes that the directory's logging entries name by class.
 * Console and Jms answer getComponentContext with the shared test context so they read their
 * configuration from it. Jms keeps each event in memory instead of sending it on.
 */
package za.co.garvevan;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.spi.LoggingEvent;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.appender.AbstractConsoleAppender;
import za.co.garvevan.common.logging.appender.AbstractJmsAppender;
import za.co.garvevan.common.logging.appender.AbstractRollingFileAppender;

/**
 * The component's concrete appenders, named in the directory.
 */
public class TestAppenders {

    public static class Console extends AbstractConsoleAppender {
        public ComponentContextI getComponentContext() {
            return TestComponentContext.INSTANCE;
        }
    }

    public static class RollingFile extends AbstractRollingFileAppender {
    }

    /** Keeps the events it is handed instead of sending them on a queue. */
    public static class Jms extends AbstractJmsAppender {
        /**
         * Static, so every Jms instance in the JVM adds to this one list, and events pile up
         * across tests until a caller clears it.
         */
        public static final List<LoggingEvent> EVENTS = new ArrayList<LoggingEvent>();

        /**
         * Replaces sending entirely, so a test can read what reached the appender.
         */
        protected void append(LoggingEvent event) {
            EVENTS.add(event);
        }

        public ComponentContextI getComponentContext() {
            return TestComponentContext.INSTANCE;
        }
    }
}
