package za.co.garvevan.common.factory.logging;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.AbstractFactory;
import za.co.garvevan.jndi.JndiObjectFactory;

/**
  * Class that retrieves the logger meta data information for a
  * given logger name.
  *
  *
  */
public abstract class AbstractLoggerMetaDataFactory extends AbstractFactory implements LoggerMetaDataFactoryI
{
    //Cache of meta data objects
    private Map cache = new HashMap();
		
	/**
	  * Constructor
	  */
	protected AbstractLoggerMetaDataFactory()
	{
		super();
	}

    /**
     * Base implementation provides no instance
     * @return LoggerMetaDataFactoryI
     */
    public static LoggerMetaDataFactoryI getInstance()
    {
		// Static, so subclasses must declare their own getInstance; this one always returns null.
		return null;
    }
	

	
	/**
    * Get the meta data for a give logger name 
    * @param loggerName
    * @return LoggerMetaData
    * @throws ServiceNotFoundException
    */
	public LoggerMetaData getMetaData(String loggerName)
		throws ServiceNotFoundException
	{
		// A null from JNDI is stored as null, so a missing name is looked up again on every call.
		LoggerMetaData metaData = null;

        //First check the cache to see is the meta data has been read already (for efficiency)
        metaData = (LoggerMetaData) cache.get(loggerName);
        //Need to read get the meta data from jndi
        if ( metaData == null )
        {
            // A ServiceNotFoundException propagates before the put, so failures are not cached.
            metaData = JndiObjectFactory.getLoggerMetaData(loggerName, getComponentConfig());
            //Add the meta data object to cache for future reference.
            cache.put(loggerName,metaData);
        }

		return metaData;
	}
	
}
