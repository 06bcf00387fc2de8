/*
 * Implements MessageContext as a serializable bean of string settings for JMS messaging, from
 * queue and topic names to the ids a message carries. Numeric and mode settings arrive as strings
 * and are parsed when set, with a default taking over when parsing fails. getCopy builds a new
 * instance through those same string setters, blanking the message and correlation ids and leaving
 * the message-driven context unset.
 */
package za.co.garvevan.integration.context;

import java.io.Serializable;

import javax.ejb.MessageDrivenContext;
import javax.jms.DeliveryMode;
import javax.jms.Message;

public class BasicMessageContext implements MessageContext, Serializable
{
    /**
     * Held only by reference; getCopy does not carry it over, so a copy's value is null.
     */
    private MessageDrivenContext messageDrivenContext = null;
    
    /**
     * String fields start as the empty string rather than null, so getters return "" until a
     * setter runs.
     */
    private String commandName = "";
    

    private String receiveQueue = "";

    private String sendQueue = "";

    private String queueConnectionFactory = "";

    private String messageID = "";

    private String correlID = "";

    /**
     * Starts at JMS_DEFAULT_TIMEOUT (120000) and goes back to it whenever setTimeout cannot parse
     * its argument.
     */
    private long timeout = JMS_DEFAULT_TIMEOUT;

    private String hostID = "";

    private String userID = "";

    private String applicationID = "";

    private String homeClassName = "";

    private String providerURL = "";

    private String xmlSchemaName = "";

    /**
     * Stored as the DeliveryMode int constant, although setJmsDeliveryMode takes a mode name.
     */
    private int jmsDeliveryMode = DeliveryMode.NON_PERSISTENT;

    /**
     * Zero is also what setJmsExpiration falls back to on bad input.
     */
    private long jmsExpiration = 0;

    private int jmsPriority = Message.DEFAULT_PRIORITY;

    private String topic = "";
    

    public String getSendQueue() {
        return sendQueue;
    }

    public String getReceiveQueue() {
        return receiveQueue;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getCorrelID() {
        return correlID;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getHostID() {
        return hostID;
    }

    public String getUserID() {
        return userID;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getQueueConnectionFactory() {
        return queueConnectionFactory;
    }

    public String getHomeClassName() {
        return homeClassName;
    }

    public String getProviderURL() {
        return providerURL;
    }

    public String getCommandName()
    {
        return commandName;
    }
    
    public String getTopic() {
        return topic;
    }
    
    public String getXmlSchemaName()
    {
        return xmlSchemaName;
    }
    
    public int getJmsDeliveryMode() {
        return jmsDeliveryMode;
    }

    public long getJmsExpiration() {
        return jmsExpiration;
    }

    public int getJmsPriority() {
        return jmsPriority;
    }

    public void setSendQueue(final String aSendQueue) {
        sendQueue = aSendQueue;
    }

    public void setReceiveQueue(final String aReceiveQueue) {
        receiveQueue = aReceiveQueue;
    }

    public void setMessageID(final String aMessageID) {
        messageID = aMessageID;
    }

    public void setCorrelID(final String aCorrelID) {
        correlID = aCorrelID;
    }

    /**
     * Parses a decimal long: "5000" stores 5000, while "abc", "" or null make Long.parseLong throw
     * NumberFormatException, which prints a line to standard output and restores 120000.
     */
    public void setTimeout(final String aTimeout) {
        try {
            timeout = Long.parseLong(aTimeout);
        } catch (NumberFormatException nfEx) {
            System.out.println("NumberFormatException " + nfEx.getMessage());
            timeout = JMS_DEFAULT_TIMEOUT;
        }
    }

    public void setHostID(final String aHostID) {
        hostID = aHostID;
    }

    public void setUserID(final String aUserID) {
        userID = aUserID;
    }

    public void setApplicationID(final String anApplicationID) {
        applicationID = anApplicationID;
    }

    public void setQueueConnectionFactory(final String aQueueConnectionFactory) {
        queueConnectionFactory = aQueueConnectionFactory;
    }

    public void setHomeClassName(final String aHomeClassName) {
        homeClassName = aHomeClassName;
    }

    public void setProviderURL(final String providerURL) {
        this.providerURL = providerURL;
    }
    
    public void setCommandName(final String aCommandName)
    {
        commandName = aCommandName;
    }
    
    public void setTopic(final String aTopic) {
        topic = aTopic;
    }
    
    public void setXmlSchemaName(final String xmlSchemaName) {
        this.xmlSchemaName = xmlSchemaName;
    }
    
    /**
     * Case-insensitive match against JMS_PERSISTENT: "persistent" or "PERSISTENT" give
     * DeliveryMode.PERSISTENT, and any other text, including null or "NON_PERSISTENT", gives
     * NON_PERSISTENT.
     */
    public void setJmsDeliveryMode(final String anJmsDeliveryMode) {
        if (JMS_PERSISTENT.equalsIgnoreCase(anJmsDeliveryMode))
        {
            jmsDeliveryMode = DeliveryMode.PERSISTENT;
        }
        else
        {
            jmsDeliveryMode = DeliveryMode.NON_PERSISTENT;
        }
    }

    /**
     * Unparseable or null input sets 0 without printing anything, unlike setTimeout.
     */
    public void setJmsExpiration(final String jmsExpiration) {
        try {
            this.jmsExpiration = Long.parseLong(jmsExpiration);
        } catch (NumberFormatException nfEx) {
            this.jmsExpiration = 0;
        }
    }

    /**
     * "7" stores 7; text that is not an int, or null, restores Message.DEFAULT_PRIORITY.
     */
    public void setJmsPriority(final String jmsPriority) {
        try {
            this.jmsPriority = Integer.parseInt(jmsPriority);
        } catch (NumberFormatException nfEx) {
            this.jmsPriority = Message.DEFAULT_PRIORITY;
        }
    }

    /**
     * Goes through the MessageContext setters rather than the fields, so each numeric value is
     * turned into a string and parsed back; the round trip keeps the value, e.g. priority 7
     * becomes "7" and then 7 again.
     */
    public MessageContext getCopy()
    {
        final MessageContext context = new BasicMessageContext();
    
        context.setApplicationID(getApplicationID());
        context.setCommandName(getCommandName());
        // Correlation and message ids are set to "" instead of copied, so the copy starts with
        // neither.
        context.setCorrelID("");
        context.setHomeClassName(getHomeClassName());
        context.setHostID(getHostID());
        // setJmsDeliveryMode expects the mode name, not the numeric value
        context.setJmsDeliveryMode(getJmsDeliveryMode() == DeliveryMode.PERSISTENT ? JMS_PERSISTENT : JMS_NON_PERSISTENT);
        context.setJmsExpiration(Long.toString(getJmsExpiration()));
        context.setJmsPriority(Integer.toString(getJmsPriority()));
        context.setMessageID("");
        context.setProviderURL(getProviderURL());
        context.setQueueConnectionFactory(getQueueConnectionFactory());
        context.setReceiveQueue(getReceiveQueue());
        context.setSendQueue(getSendQueue());
        // A timeout of 120000 becomes "120000" and parses back unchanged, so setTimeout's fallback
        // is never reached here.
        context.setTimeout(Long.toString(getTimeout()));
        context.setTopic(getTopic());
        context.setUserID(getUserID());
        context.setXmlSchemaName(getXmlSchemaName());
    
        return context;
    }

	/**
	 * Neither cleared nor copied by getCopy; a copy needs its own setMessageDrivenContext call.
	 */
	public MessageDrivenContext getMessageDrivenContext() {
		return messageDrivenContext;
	}

	public void setMessageDrivenContext(
			MessageDrivenContext messageDrivenContext) {
		this.messageDrivenContext = messageDrivenContext;
	}

    
}
