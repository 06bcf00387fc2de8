/*
 * Declares the contract for a messaging context: getters and setters for queue, topic, connection,
 * identity and JMS header settings, plus getCopy and access to a MessageDrivenContext. Setters
 * take strings even for numeric or mode values, leaving parsing and defaults to the
 * implementation, while getters return typed values.
 */
package za.co.garvevan.integration.context;

import java.io.Serializable;

import javax.ejb.MessageDrivenContext;

/** 
 * INTERNAL SERVER class.
 *  - should always operate with one of these as a "context"
 *  - all messaging commands should be here for components & BO layer uses
 */
public interface MessageContext extends Serializable
{
    
    /**
     * These cn= keys name settings as strings; neither this interface nor BasicMessageContext
     * reads them.
     */
    final static String RECEIVE_QUEUE = "cn=ReceiveQueue";

    final static String SEND_QUEUE = "cn=SendQueue";

    final static String TIMEOUT = "cn=Timeout";

    final static String QUEUE_CONNECTION_FACTORY = "cn=QueueConnectionFactory";

    final static String PROVIDER_URL = "cn=ProviderURL";

    final static String REFLECTION_CLASS_NAME = "cn=ReflectionClassName";

    final static String XML_SCHEMA_NAME = "cn=XmlSchemaName";

    final static String JMS_DELIVERY_MODE = "cn=JmsDeliveryMode";

    final static String JMS_EXPITATION = "cn=JmsExpiration";

    final static String JMS_PRIORITY = "cn=JmsPriority";
    
    final static String TOPIC = "cn=Topic";

    /**
     * The delivery-mode names compared by BasicMessageContext.setJmsDeliveryMode, which maps them
     * to DeliveryMode ints.
     */
    final static String JMS_NON_PERSISTENT = "NON_PERSISTENT";

    final static String JMS_PERSISTENT = "PERSISTENT";

	/**
	 * The timeout BasicMessageContext uses when none has been set or the given text does not parse
	 * as a long.
	 */
	final static long JMS_DEFAULT_TIMEOUT = 120000;
    
    public String getCommandName();
    
    public String getSendQueue();

    public String getReceiveQueue();

    public String getMessageID();

    public String getCorrelID();

    public long getTimeout();

    public String getHostID();

    public String getUserID();

    public String getApplicationID();

    public String getQueueConnectionFactory();

    public String getHomeClassName();

    public String getProviderURL();

    public String getXmlSchemaName();

    /**
     * Returns a DeliveryMode constant, not the name its setter accepts, so copying needs a
     * conversion back to JMS_PERSISTENT or JMS_NON_PERSISTENT.
     */
    public int getJmsDeliveryMode();

    public long getJmsExpiration();

    public int getJmsPriority();

    public String getTopic();
    
    public void setCommandName(String aCommandName);
    
    public void setSendQueue(String aSendQueue);

    public void setReceiveQueue(String aReceiveQueue);

    public void setMessageID(String aMessageID);

    public void setCorrelID(String aCorrelID);

    /**
     * Takes text; BasicMessageContext parses it into the long returned by getTimeout.
     */
    public void setTimeout(String aTimeout);

    public void setHostID(String aHostID);

    public void setUserID(String aUserID);

    public void setApplicationID(String anApplicationID);

    public void setQueueConnectionFactory(String aQueueConnectionFactory);

    public void setHomeClassName(String aHomeClassName);

    public void setProviderURL(String providerURL);

    public void setXmlSchemaName(String xmlSchemaName);

    public void setJmsDeliveryMode(String anJmsDeliveryMode);

    public void setJmsExpiration(String jmsExpiration);

    public void setJmsPriority(String jmsPriority);

    public void setTopic(String aTopic);
    
    /**
     * Returns a separate context; in BasicMessageContext it shares the settings but has blank
     * message and correlation ids and no MessageDrivenContext.
     */
    public MessageContext getCopy();
    
    public MessageDrivenContext getMessageDrivenContext();
    
    public void setMessageDrivenContext(MessageDrivenContext messageDrivenContext);
}
