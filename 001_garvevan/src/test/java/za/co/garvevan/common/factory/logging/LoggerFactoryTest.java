/*
 * Builds the "defaultLogger" through TestComponentContext from the directory, which is started
 * once for the class. The test then checks the logger's type, name, level, its set of appenders
 * and their settings, and that a logged message lands in the rolling file. An unknown logger name
 * must raise IllegalArgumentException.
 */
package za.co.garvevan.common.factory.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestAppenders;
import za.co.garvevan.TestComponentContext;
import za.co.garvevan.TestDirectory;
import za.co.garvevan.TestLogger;
import za.co.garvevan.common.logging.LoggerI;
import za.co.garvevan.common.logging.layout.XMLLayout;

public class LoggerFactoryTest {

    @BeforeClass
    public static void startDirectory() throws Exception {
        // The logger's configuration is read from the directory, so it must be running before any
        // context lookup.
        TestDirectory.start();
    }

    @Test
    public void theLoggerIsBuiltFromTheDirectoryWithItsAppenders() throws Exception {
        TestComponentContext context = TestComponentContext.INSTANCE;
        LoggerI logger = context.getLogger("defaultLogger");
        assertTrue(logger instanceof TestLogger);
        assertEquals("defaultLogger", logger.getInstanceName());
        assertEquals(20000, logger.getLogLevel());
        // The default logger is the same object as the one fetched by name, so the context hands
        // out one instance per name.
        assertSame(logger, context.getDefaultLogger());

        // Appenders are keyed by class, so a size of 4 also shows the four appenders are of four
        // different classes.
        Map<Class, Appender> appenders = new HashMap<Class, Appender>();
        for (Enumeration e = logger.getLogger().getAllAppenders(); e.hasMoreElements();) {
            Appender appender = (Appender) e.nextElement();
            appenders.put(appender.getClass(), appender);
        }
        assertEquals(4, appenders.size());
        ConsoleAppender console = (ConsoleAppender) appenders.get(ConsoleAppender.class);
        assertTrue(console.getLayout() instanceof XMLLayout);
        assertEquals("System.out", console.getTarget());
        assertEquals("System.err", ((TestAppenders.Console) appenders.get(TestAppenders.Console.class)).getTarget());
        assertEquals("iaaLogCommand", ((TestAppenders.Jms) appenders.get(TestAppenders.Jms.class)).getMessageContextName());
        TestAppenders.RollingFile file = (TestAppenders.RollingFile) appenders.get(TestAppenders.RollingFile.class);
        assertEquals("target/defaultLogger.log", file.getFile());
        // 10 * 1024 gives a 10240-byte limit per file, with two backup files kept.
        assertEquals(10 * 1024, file.getMaximumFileSize());
        assertEquals(2, file.getMaxBackupIndex());

        logger.info(context.getDefaultHeaderVO(), "written to the file", "factory test", 1);
        String written = new String(Files.readAllBytes(new File("target/defaultLogger.log").toPath()));
        // The file holds the message's own XML escaped, so the XML message is wrapped by the
        // file's layout as text.
        assertTrue(written, written.contains("&lt;Content&gt;written to the file&lt;/Content&gt;"));

        try {
            context.getLogger("noSuchLogger");
            fail("unknown logger built");
        } catch (IllegalArgumentException expected) {
        }
    }
}
