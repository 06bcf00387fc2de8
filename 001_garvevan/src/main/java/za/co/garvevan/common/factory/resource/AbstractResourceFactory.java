package za.co.garvevan.common.factory.resource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.AbstractFactory;
import za.co.garvevan.common.factory.home.HomeFactory;
import za.co.garvevan.common.resource.ResourceData;
import za.co.garvevan.jndi.JndiObjectFactory;

public abstract class AbstractResourceFactory extends AbstractFactory implements ResourceFactoryI {
	/**
	 * Keyed by data source name. It holds ResourceData metadata, not the DataSource, so every call
	 * still goes through HomeFactory for the actual lookup.
	 */
	protected Map cache = new HashMap();

	protected AbstractResourceFactory() {
		super();
	}

	public static ResourceFactoryI getInstance() {
		return null;
	}

	/**
	* Get the named datasource.
	* It will first determine whether the specified data source (resource) 
	* can be found in the component cache. If it is not found in the cache,
	* it will be obtained from the <code>JndiObjectFactory</code> 
	* and then put into the cache. After it has been stored in the local cache,
	* the factory then returns the DataSource instance.
	*/
	public DataSource getDataSource(String dataSourceName) throws ServiceNotFoundException {
		DataSource ds = null;
		ResourceData metaData = (ResourceData) cache.get(dataSourceName);
		//
		// If the resource has not yet been cached
		// retrieve the resource from JNDI and then
		// cache it.
		// A failed lookup is reported as an
		// IllegalArgumentException.
		//
		if (metaData == null) {
			try {
				metaData = JndiObjectFactory.getResourceData(dataSourceName,getComponentConfig());				
				// Stored only after a successful lookup, so a name that fails is looked up in JNDI
				// again on every call.
				cache.put(dataSourceName, metaData);
			} catch (ServiceNotFoundException e) {
				throw new IllegalArgumentException("DataSource with name " + dataSourceName + " does not exist");
			}
		}
		//
		// Once we have the resource meta data, lookup
		// the actual resource using the HomeFactory
		// and return the DataSource
		//		
		ds = HomeFactory.getInstance().getDataSource(metaData.getJndiName());
		return ds;
	}
	/**
	 * Subclasses decide which data source counts as the default.
	 */
	public abstract DataSource getDefaultDataSource() throws ServiceNotFoundException;	
}
