package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.logging.LoggerI;

/**
 * Interface class for logger factory
 *
 */
public interface LoggerFactoryI 
{
    /**
     * Names passed to getLogger. Each needs logger metadata in JNDI, or getLogger throws
     * IllegalArgumentException.
     */
    public static String EXCEPTION_LOGGER = "exceptionLogger";
    public static String AUDIT_LOGGER = "auditLogger";

    /**
     * Retreive logger object by name
     * @param loggerName
     * @return LoggerI
     */
	public LoggerI getLogger(String loggerName);
}
