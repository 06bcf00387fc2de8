package za.co.garvevan.utils;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeFactory;

public class Utils
{
	/**
	 * Private so the class is used only through its static methods.
	 */
	private Utils()
	{

	}

	/**
	 * Returns the value bound under the given key in the server's naming.
	 *
	 * @param key
	 *            String the name of the environment variable
	 * @exception ServiceNotFoundException
	 *                if nothing is bound under the key
	 * @return String the value
	 */
	public static String getParameterValue(String key) throws ServiceNotFoundException
	{
		// The cast throws ClassCastException if the object bound under the key is not a String.
		return (String) HomeFactory.getInstance().getEnvironmentVariable(key);
	}
}
