package za.co.garvevan.common.factory.integration;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.AbstractFactory;
import za.co.garvevan.integration.context.MessageContext;
import za.co.garvevan.jndi.JndiObjectFactory;

/**
  *  Class to retrieve Message Context from JNDI
  *
  *
  */
public abstract class AbstractMessageContextFactory extends AbstractFactory 
												    implements MessageContextFactoryI, Serializable
{
    //Cache of message context objects
	private Map messageContextCache = Collections.synchronizedMap(new HashMap());

	/**
	  * Constructor
	  */
	protected AbstractMessageContextFactory()
	{
		super();
	}

    /**
     * Base implementation provides no instance
     * @return MessageContextFactoryI
     */
    public static MessageContextFactoryI getInstance()
    {		
		// Static methods are not overridden, so each subclass must declare its own getInstance;
		// calling it on this class always returns null.
		return null;
    }   
	

	
	/**
    * Retrieve MessageContext from JNDI
    * @param messageContextName
    * @return MessageContext
    * @throws ServiceNotFoundException
    */
	public MessageContext getMessageContext(String messageContextName)
		throws ServiceNotFoundException
	{
        // Each get and put on the synchronized map is atomic, but the pair is not, so two threads
        // missing together may both read the context from JNDI.
        MessageContext messageContext = (MessageContext) messageContextCache.get(messageContextName);
        //If not in cache
        if ( messageContext == null )
        {
            // A ServiceNotFoundException from JNDI propagates and nothing is cached for the name.
            messageContext = JndiObjectFactory.getCommandContext(messageContextName, getComponentConfig());
            messageContextCache.put(messageContextName, messageContext);
        }

		// The caller receives getCopy() of the cached entry, never the cached entry itself.
		return messageContext.getCopy();
	}
	

}
