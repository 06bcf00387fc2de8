package za.co.garvevan.common.logging.appender;

import java.util.Date;

import org.apache.log4j.Category;

import za.co.garvevan.common.logging.layout.LOGXMLMessage;

/**
 * Logs through the log4j category named after the caller's runtime class. Each message is wrapped
 * in a LOGXMLMessage carrying the level name, class name and current time.
 */
public class LogClass 
{
    public LogClass() 
    {
    }

    /**
     * Logs a debug message to the log file.
     * @param message log message
     */

    public void debug(String message, Object sourceClass) 
    {
    	// The category comes from the runtime class, so a subclass instance logs under the
    	// subclass name. A null sourceClass throws NullPointerException here.
    	Category cat = Category.getInstance(sourceClass.getClass().getName());
    	cat.debug(getXMLMessage(message, sourceClass, "DEBUG"));
    }

    /**
     * Logs a information message to the log file.
     * @param message log message
     */

    public void info(String message, Object sourceClass) 
    {
    	Category cat = Category.getInstance(sourceClass.getClass().getName());
    	cat.info(getXMLMessage(message, sourceClass, "INFO"));
    }

    /**
     * Logs a warning message to the log file.
     * @param message log message
     */

    public void warn(String message, Object sourceClass) 
    {
    	Category cat = Category.getInstance(sourceClass.getClass().getName());
    	cat.warn(getXMLMessage(message, sourceClass, "WARN"));
    }

    /**
     * Logs a error message to the log file.
     * @param message log message
     */

    public void error(String message, Object sourceClass) 
    {
    	Category cat = Category.getInstance(sourceClass.getClass().getName());
    	cat.error(getXMLMessage(message, sourceClass, "ERROR"));
    }

    /**
     * Logs a fatal message to the log file.
     * @param message log message
     */

    public void fatal(String message, Object sourceClass) 
    {
    	Category cat = Category.getInstance(sourceClass.getClass().getName());
    	cat.fatal(getXMLMessage(message, sourceClass, "FATAL"));
    }

	/**
	 * This is built before log4j checks whether the level is enabled, so a disabled level still
	 * creates the message object and its date.
	 */
	private LOGXMLMessage getXMLMessage(String message, Object sourceClass, String category) {
		LOGXMLMessage logMessage = new LOGXMLMessage();
		logMessage.setCategory(category);
		logMessage.setClassName(sourceClass.getClass().getName());
		logMessage.setDate(new Date());
		logMessage.setMessage(message);
		return logMessage;
	}
}
