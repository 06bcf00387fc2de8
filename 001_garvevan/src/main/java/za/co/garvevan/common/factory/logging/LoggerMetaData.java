package za.co.garvevan.common.factory.logging;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;

/**
 * Class to hold logger meta data information
 */
public class LoggerMetaData {

    public static String LOGGER_NAME = "loggerName";
	public static String LOGGER_CLASS_NAME = "loggerClassName";
	public static String LOGGER_LEVEL = "loggerLevel";


	/**
	 * Package-private, so classes in this package can read and write them without the accessors.
	 */
	String loggerName = null;
	String loggerClassName = null;
	//Default level is info
	int logLevel = Level.INFO_INT;

	/**
	 * The list is handed out and replaced by reference. A null set here makes logger
	 * initialisation throw NullPointerException when it iterates.
	 */
	List appenderMetaDataList = new ArrayList();

	/**
	* Constructor
	*/
  public LoggerMetaData()
	{
		super();
	}

	/**
	 * Get list of appender meta data
	 * @return List
	 */
	public List getAppenderMetaDataList()
	{
		return appenderMetaDataList;
	}

	/**
	 * Add appender meta data object to list
	 * @param AppenderMetaData item
	 */
	public void addAppenderMetaData(AppenderMetaData item)
	{
		appenderMetaDataList.add(item);
	}

	/**
     * Set list of appender meta data
     * @param List list
     */
    public void setAppenderMetaDataList(List list)
    {
        appenderMetaDataList = list;
    }

	/**
	 * Get name of logger
	 * @return String
	 */
	public String getLoggerName()
	{
		return loggerName;
	}

    /**
     * Set logger name
     * @param String value
     */
	public void setLoggerName(String value)
	{
		loggerName = value;
	}

    /**
     * Get logger log level
     * @return int
     */
	public int getLogLevel()
	{
		return logLevel;
	}


    /**
     * Set the log level from String
     * @param String level
     */
    public void setLogLevel(String level)
    {
        // Exact, case-sensitive match. "Audit", "Transaction" and any unknown text all map to
        // INFO, and a null level throws NullPointerException.
        if (level.equals("Fatal")) {
            logLevel = Level.FATAL_INT;
        }
        else if (level.equals("Error"))
        {
            logLevel = Level.ERROR_INT;
        }
        else if (level.equals("Warning"))
        {
            logLevel = Level.WARN_INT;
        }
        else if (level.equals("Debug"))
        {
            logLevel = Level.DEBUG_INT;
        }
        else if (level.equals("Info"))
        {
            logLevel = Level.INFO_INT;
        }
        else if (level.equals("Audit"))
        {
            logLevel = Level.INFO_INT;
        }
        else if (level.equals("Transaction"))
        {
            logLevel = Level.INFO_INT;
        }
        else
        {
            logLevel = Level.INFO_INT;
        }
    }

    /**
     * Set the log level from int
     * @param int value
     */
	public void setLogLevel(int value)
	{
		// Stored as given with no range check. Callers should pass a log4j level int, for example
		// Level.DEBUG_INT.
		logLevel = value;
	}

    /**
     * Get the logger class name
     * @return String
     */
	public String getLoggerClassName()
	{
		return loggerClassName;
	}

    /**
     * Set loggger class name
     * @param String value
     */
	public void setLoggerClassName(String value)
	{
		loggerClassName = value;
	}
}
