package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Interface class for logger meta data
 *
 */
public interface LoggerMetaDataFactoryI 
{
		
  /**
   * May return null. AbstractLoggerFactory treats null as an unknown logger.
   */
  public LoggerMetaData getMetaData(String loggerName)
  	throws ServiceNotFoundException;
 
}
