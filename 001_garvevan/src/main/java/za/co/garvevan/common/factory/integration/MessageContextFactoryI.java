package za.co.garvevan.common.factory.integration;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.integration.context.MessageContext;

public interface MessageContextFactoryI
{

    /**
     * Default returned by AppenderMetaData.getMessageContextName when no name has been set.
     */
    public static final String LOGGING_CONTEXT = "iaaLogCommand";

	/**
	 * Retrieve MessageContext from JNDI
	 * @param commandContextName
	 * @return MessageContext
	 * @throws ServiceNotFoundException
	 */
	public abstract MessageContext getMessageContext(String commandContextName) throws ServiceNotFoundException;
}
