package za.co.garvevan.common.factory.logging;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.AbstractFactory;
import za.co.garvevan.common.logging.LoggerI;
import za.co.garvevan.common.logging.appender.AbstractConsoleAppender;
import za.co.garvevan.common.logging.appender.AbstractJmsAppender;
import za.co.garvevan.common.logging.appender.AbstractRollingFileAppender;

/**
 * Logger Factory class
 *
 *   Constructs logger objects from Logger meta data, and keeps a cache of
 *   logger objects in memory in a map.
 *
 *
 */
public abstract class AbstractLoggerFactory extends AbstractFactory implements LoggerFactoryI, Serializable 
{
	/**
	 * getLogger only touches this map while holding its monitor; addLogger takes no lock of its
	 * own.
	 */
	protected Map loggerMap = new HashMap();

	/**
	 * Constructor
	 */
	protected AbstractLoggerFactory() 
	{
		super();
	}
	
	/**
	 * Base implementation provides no instance
	 * @return LoggerFactoryI
	 */
	public static LoggerFactoryI getInstance()
	{
		return null;
	}
	
    

    /**
     * Retrieve Logger instance with a given name
     * @param loggerName
     * @return Logger
     */
	public LoggerI getLogger(String loggerName) 
	{
		LoggerI result = null;
		// The lookup, the initialisation and the put all run under one lock, so concurrent first
		// calls for a name build only one logger. A slow JNDI read holds up every other getLogger
		// call meanwhile.
		synchronized(loggerMap) 
		{
			LoggerI logger = (LoggerI) loggerMap.get(loggerName);
			// If initialiseLogger throws, nothing is cached, so the next call for the same name
			// tries again.
			if(logger == null) 
			{
				//If the logger has not been initialised, then initialise it
				logger = initialiseLogger(loggerName);
				//Add the logger to cache for future reference
				addLogger(loggerName, logger);
			}
			result = logger;
		}
		return result;
	}
    

    /**
     * Add logger in cache
     * @param loggerName
     * @param logger
     */
	protected void addLogger(String loggerName, LoggerI logger) 
	{
		loggerMap.put(loggerName, logger);
	}
    

    /**
     * Initialise a logger object in memory
     * @param loggerName
     * @return Logger
     */
    private LoggerI initialiseLogger(String loggerName)
	{
		// Builds the logger from its JNDI metadata. Lookup and reflection failures become
		// IllegalArgumentException naming the logger.
		LoggerMetaData metaData = null;
		LoggerI logger = null;
		//Obtain the meta data factory instance
		LoggerMetaDataFactoryI metaDataFactory = getComponentContext().getLoggerMetaDataFactory();
		try {
			//Read the logger meta data from JNDI
			metaData = metaDataFactory.getMetaData(loggerName);
			if(metaData == null) {
				//If we could not find a meta data for the logger just throw an exception
				throw new IllegalArgumentException("Logger with name " + loggerName + " does not exist");
			}
			//Load the logger class and instantiate the logger
			//in memory for this class, based on the meta data read above from JNDI.
			Class loggerClass = Class.forName(metaData.getLoggerClassName());
			// The class needs a public no-arg constructor and must implement LoggerI. A failed
			// cast throws ClassCastException, which is not caught here.
			logger = (LoggerI) loggerClass.newInstance();
			logger.setInstanceName(metaData.getLoggerName());
			// Level is the int from the metadata, which is INFO unless the metadata set another
			// level.
			logger.setLogLevel(metaData.getLogLevel());
			//Attach the appenders to the logger from the meta data information
			Iterator it = metaData.getAppenderMetaDataList().iterator();
			AppenderMetaData item = null;
			AppenderSkeleton appender = null;
			Class appenderClass = null;
			Layout layout = null;
			Class layoutClass = null;
			//Process all the appender meta data (defined for the given logger)
			while(it.hasNext()) {
				// Appenders are built and attached in list order. A non-numeric noBackupFiles
				// makes Integer.parseInt throw NumberFormatException, which propagates.
				item = (AppenderMetaData) it.next();
				//Work out which appender class to load for this appender
				appenderClass = Class.forName(item.getAppenderClassName());
				//Create instance of the appender class
				appender = (AppenderSkeleton) appenderClass.newInstance();
				//Work out which layout to use with this appender
				layoutClass = Class.forName(item.getLayoutClassName());
				//Create instance of the layout object
				layout = (Layout) layoutClass.newInstance();
				//Now attach the right layout to the appender
				appender.setLayout(layout);
				//Set the specifc properties of the appender
				if(appender instanceof AbstractJmsAppender) {
					((AbstractJmsAppender) appender).setMessageContextName(item.getMessageContextName());
				}
				else if(appender instanceof AbstractConsoleAppender) {
					((AbstractConsoleAppender) appender).setTarget(item.getTarget());
				}
				else if(appender instanceof AbstractRollingFileAppender) {
					((AbstractRollingFileAppender)appender).setFile(item.getOutputFileName());
					((AbstractRollingFileAppender)appender).setMaxFileSize(item.getMaxFileSize());
					((AbstractRollingFileAppender)appender).setMaxBackupIndex(Integer.parseInt(item.getNoBackupFiles()));
				}

				//Now activate the options and add the aready configured appender to the logger
				appender.activateOptions();
				// activateOptions runs only after layout and type-specific properties are set,
				// because log4j applies settings such as the file name when options are activated.
				logger.addAppender(appender);
			}

		}catch (ServiceNotFoundException e) {
			// Every failure gets the same "does not exist" message, so the underlying cause
			// appears only in the printed stack trace.
			e.printStackTrace();
			throw new IllegalArgumentException("Logger with name " + loggerName + " does not exist");
		}catch (ClassNotFoundException cnfEx) {
			cnfEx.printStackTrace();
			throw new IllegalArgumentException("Logger with name " + loggerName + " does not exist");
		}catch (InstantiationException instEx) {
			instEx.printStackTrace();
			throw new IllegalArgumentException("Logger with name " + loggerName + " does not exist");
		}catch (IllegalAccessException accEx) {
			accEx.printStackTrace();
			throw new IllegalArgumentException("Logger with name " + loggerName + " does not exist");
		}

		return logger;
	}
}
