/*
 * Resolves named parameter strings through JndiObjectFactory using the component config, and
 * caches each result by name so repeated lookups skip JNDI. A ServiceNotFoundException becomes an
 * IllegalArgumentException naming the parameter.
 */
package za.co.garvevan.common.factory.parameter;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.AbstractFactory;
import za.co.garvevan.common.parameter.ParameterData;
import za.co.garvevan.jndi.JndiObjectFactory;

/**
 * Retrieves parameter values from JNDI and caches them by name.
 */
public abstract class AbstractParameterFactory extends AbstractFactory implements ParameterFactoryI 
{

    public static String APPLICATION_ID = "applicationId";
	public static String SYSTEM_ID = "systemId";
	public static String MODULE_ID = "moduleId";
	public static String COMPONENT_ID = "componentId";

	protected Map cache = new HashMap();

    public static ParameterFactoryI getInstance()
    {
		return null;
    }

	public String getParameter(String parameterName)
		
	{
		String parameter = null;
		ParameterData data = null; 
		
		parameter = (String) cache.get(parameterName);
		// A cached null is treated as a miss, so a parameter whose JNDI value is null is fetched
		// again on every call.
		if ( parameter == null )
		{
			try {
				data = JndiObjectFactory.getParameterData(parameterName,getComponentConfig());
				parameter = data.getValue();
			}
			catch (ServiceNotFoundException e) {
				throw new IllegalArgumentException("Parameter with name " + parameterName + " does not exist");
			}
			this.cache.put(parameterName,parameter);
		}
		return parameter;
	}
	

	
	
}
