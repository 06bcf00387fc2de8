package za.co.garvevan.common.factory.parameter;

/**
 * Interface class for parameter factory
 */
public interface ParameterFactoryI
{
	/**
	 * AbstractParameterFactory throws IllegalArgumentException for an unknown name instead of
	 * returning null.
	 */
	public String getParameter(String parameterName);	
}
