package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.factory.integration.MessageContextFactoryI;

/**
 * Class to hold appender meta data information which is used bu the logger
 * factory to configure the loger objects in memory.
 *
 *
 */

public class AppenderMetaData
{
    /**
     * Key names matching the fields below; this class itself never reads them.
     */
    public static String APPENDER_NAME = "appenderName";
	public static String APPENDER_CLASS_NAME = "appenderClassName";
	public static String LAYOUT_CLASS_NAME = "layoutClassName";
	public static String TARGET = "target";
	public static String MESSAGE_CONTEXT_NAME = "messageContextName";
	public static String OUTPUT_FILE_NAME = "outputFileName";
	public static String MAX_FILE_SIZE = "maxFileSize";
    public static String NO_BACKUP_FILES = "noBackupFiles";

	private String appenderName = null;
	private String appenderClassName = null;
	private String layoutClassName = null;
	/**
	 * Starts as System.out. setTarget(null) can still clear it, and getTarget then restores the
	 * default.
	 */
	private String target = "System.out";
	private String messageContextName = null;
	private String outputFileName = null;
	/**
	 * Kept as a string and passed straight to the rolling appender, where log4j reads sizes such
	 * as "1MB" or "500KB".
	 */
	private String maxFileSize = null;
    private String noBackupFiles = null;


    /**
   * Constructor
   */
    public AppenderMetaData(){}


    /**
     * Get name of appender
     * @return String
     */
	public String getAppenderName()
	{
		return appenderName;
	}

    /**
     * Set name of appender
     * @param String
     */
	public void setAppenderName( String value )
	{
		appenderName = value;
	}

    /**
     * Get appendener class name
     * @return String
     */
	public String getAppenderClassName()
	{
		return appenderClassName;
	}

    /**
     * Set appender class name
     * @param String className
     */
	public void setAppenderClassName( String className )
	{
		appenderClassName = className;
	}

    /**
     * Get name of layout class
     * @return String
     */
    public String getLayoutClassName()
    {
        return layoutClassName;
    }

    /**
     * Set layout class name
     * @param String className
     */
    public void setLayoutClassName( String className )
    {
        layoutClassName = className;
    }

    /**
     * Get max file size
     * @return String
     */
    public String getMaxFileSize()
    {
        //Make 1MB the default maximum file size
        if(maxFileSize == null) maxFileSize = "1MB";
        // The default is written back into the field, so after the first call the field is no
        // longer null.
        return maxFileSize;
    }

    /**
     * Set max file size
     * @param String
     */
    public void setMaxFileSize( String value )
    {
        maxFileSize = value;
    }

    /**
     * Get message context name
     * @return String
     */
    public String getMessageContextName()
    {
        //Set default "iaaLogCommand"
        if(messageContextName == null) messageContextName = MessageContextFactoryI.LOGGING_CONTEXT;
        // The logger factory passes this name only to JMS appenders.
        return messageContextName;
    }

    /**
     * Set message context name
     * @param String
     */
    public void setMessageContextName( String value )
    {
        messageContextName = value;
    }

    /**
     * Get no of back up files
     * @return String
     */
    public String getNoBackupFiles()
    {
        //Set default to "1"
        if(noBackupFiles == null) noBackupFiles = "1";
        // Parsed with Integer.parseInt, so it must be a decimal integer. "1" keeps one backup file
        // for a rolling file appender.
        return noBackupFiles;
    }

    /**
     * Set no of back up files
     * @param String
     */
    public void setNoBackupFiles( String value )
    {
        noBackupFiles = value;
    }

    /**
     * Get output file name
     * @return String
     */
    public String getOutputFileName()
    {
        //set default = logOutput.txt
        if(outputFileName == null) outputFileName = "logOutput.txt";
        // A relative name, so it resolves against the JVM's working directory.
        return outputFileName;
    }

    /**
     * Set output file name
     * @param String
     */
    public void setOutputFileName( String value )
    {
        outputFileName = value;
    }

    /**
     * get target
     * @return String
     */
    public String getTarget()
    {
        //Set default to 'System.out'
        if(target == null) target = "System.out";
        // Read by the logger factory only for console appenders.
        return target;
    }

    /**
     * Set target name
     * @param String
     */
    public void setTarget( String value )
    {
        target = value;
    }

   
}
