package za.co.garvevan.common.logging;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;

/**
 * The contract for XML-formatted logging. Each message method comes in a String-level form, parsed
 * to an int, and an int-level form.
 */
public interface LoggerI {

	/**
	 * Get the name of the <code>Logger</code> instance
	 * @return The instance name
	 */	
	public String getInstanceName();
	
	/**
	 * Set the name of the <code>Logger</code> instance
	 * @param instanceName The name of the logger instance
	 */		
	public void setInstanceName(String instanceName);

	public void fatal(HeaderVO headerVO, String message, String bodyContext, String messageLevel);

	public void error(HeaderVO headerVO, String message, String bodyContext, String messageLevel);
	public void debug(HeaderVO headerVO, String message, String bodyContext, String messageLevel);

	public void warning(HeaderVO headerVO, String message, String bodyContext, String messageLevel);

	public void info(HeaderVO headerVO, String message, String bodyContext, String messageLevel);

	public void audit(HeaderVO headerVO, String message, String bodyContext, String messageLevel);

	public void transaction(HeaderVO headerVO, String message, String bodyContext, String messageLevel);

	/**
	 * The parameter order differs from the int-level logMessageAs, because bodyContext comes last
	 * here.
	 */
	public void logMessageAs(HeaderVO headerVO, String message, String messageType, String messageLevel, String bodyContext);

	/**
	 * messageLevel comes before logType here, while the int-level log takes logType first.
	 */
	public void log(HeaderVO headerVO, String message, String bodyContext, String messageLevel, int logType);
	public void fatal(HeaderVO headerVO, String message, String bodyContext, int messageLevel);

	public void error(HeaderVO headerVO, String message, String bodyContext, int messageLevel);

	public void debug(HeaderVO headerVO, String message, String bodyContext, int messageLevel);

	public void warning(HeaderVO headerVO, String message, String bodyContext, int messageLevel);

	public void info(HeaderVO headerVO, String message, String bodyContext, int messageLevel);

	public void audit(HeaderVO headerVO, String message, String bodyContext, int messageLevel);

	public void transaction(HeaderVO headerVO, String message, String bodyContext, int messageLevel);
	public void logMessageAs(HeaderVO headerVO, String message, String bodyContext, String messageType, int messageLevel);
	/**
	 * logType selects the message type and the log4j method, and messageLevel is written into the
	 * Level attribute.
	 */
	public void log(HeaderVO headerVO, String message, String bodyContext, int logType, int messageLevel);		
	
	/**
	 * Set the logging level for a specific logger via an Int
	 * @param logLevel The level to be set
	 */		
	public void setLogLevel(int logLevel);
	
	/**
	 * Get the associated logger logging level
	 * @return Int The logging level
	 */	
	public int getLogLevel();
	
	/**
	 * Add an <code>Appender</code> instance to this <code>logger</code>
	 * This is a convenience method that will eliminate the need for using
	 * the <code>getLogger()</code> method. Use this method to add appenders
	 * to logger instances.
	 */	
	public void addAppender(Appender appender);
	
	/**
	 * Get the log4j logger associated with this <code>AbstractLogger</code>
	 * @return The logger instance
	 */
	public Logger getLogger();
	
}
