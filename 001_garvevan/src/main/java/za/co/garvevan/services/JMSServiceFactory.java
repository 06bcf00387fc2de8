/*
 * A singleton that looks up JMS connection factories, queues and topics through JNDI service
 * locators from ServiceFactory and caches each one by its JNDI name. The getTarget methods return
 * the cached object when there is one, and otherwise look it up, store it and return it. The
 * getNew methods skip the cache and overwrite the entry. When a connection factory is first stored
 * or replaced, mqSessionCache opens one connection on it with a non-transacted and a transacted
 * session and keeps them in sessionHash. MessageContext overloads read the JNDI name and provider
 * URL from the context and delegate to the String overloads.
 */
package za.co.garvevan.services;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.integration.context.MessageContext;
import za.co.garvevan.jndi.JNDIServiceLocator;

/**
 * Cacheable JMS Session factory
 */

public class JMSServiceFactory extends ServiceFactory {
    /**
     * Queue selectors for the queueType methods: they compare only against SEND, so any other int,
     * not just RECEIVE, selects the receive queue.
     */
    public static int SEND = 0;
    public static int RECEIVE = 1;

    /**
     * Keyed by JNDI name alone, so the same name looked up through two provider URLs shares one
     * entry, and the first lookup is kept until a getNew call replaces it.
     */
    private ConcurrentHashMap<String, ConnectionFactory> jmsFactoryTable = new ConcurrentHashMap<String, ConnectionFactory>();
    private ConcurrentHashMap<String, Queue> jmsQueueTable = new ConcurrentHashMap<String, Queue>();
    private ConcurrentHashMap<String, Topic> jmsTopicTable = new ConcurrentHashMap<String, Topic>();
    /**
     * Created eagerly when the class loads, so getJmsServiceFactory needs no locking.
     */
    private static JMSServiceFactory singleton = new JMSServiceFactory();

    // Cached connections and sessions, keyed by connection factory JNDI name
    private ConcurrentHashMap<String, JMSServiceFactory.SessionCache> sessionHash = new ConcurrentHashMap<String, JMSServiceFactory.SessionCache>();

    /**
     * Holds one connection and the sessions made from it; closing the connection closes both
     * sessions with it, per JMS.
     */
    private class SessionCache {
        Connection connection = null;

        Session session = null;

        /**
         * Created with transacted true, so JMS ignores the acknowledge mode passed with it; work
         * on it counts only after a commit.
         */
        Session transactionalSession = null;

        Properties props = null;
    }

    /**
     * Private constructor to enforce singleton design.
     */
    private JMSServiceFactory() {
    }

    /**
     * Static method accessor to get a reference to the System
     * JMSServiceFactory.
     *
     * @return Static Factory
     */

    public static JMSServiceFactory getJmsServiceFactory() {
        return singleton;
    }

    /**
     * Looks up the JMS connection factory again, bypassing the cache, and
     * rebuilds its cached sessions.
     *
     * @param aMessageContext context holding the factory name and provider URL
     * @return An object reference.
     * @exception ServiceNotFoundException
     */

    public ConnectionFactory getNewTargetJMSConnectionFactory(MessageContext aMessageContext)
            throws ServiceNotFoundException {
        return getNewTargetJMSConnectionFactory(aMessageContext.getQueueConnectionFactory(),
                getServiceLocator(aMessageContext.getProviderURL()));
    }

    public ConnectionFactory getNewTargetJMSConnectionFactory(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        // Goes straight to the naming lookup instead of the cache, and the result replaces any
        // entry the name already had.
        ConnectionFactory connectionFactory = (ConnectionFactory) lookupObject(jndiName, serviceLocator);
        jmsFactoryTable.put(jndiName, connectionFactory);

        try {
            // The removal must come first: mqSessionCache does nothing for a name already in
            // sessionHash, so without it the old connection would stay cached and no new one would
            // open.
            removeMQSessionCache(jndiName);
            mqSessionCache(jndiName, connectionFactory);
        } catch (JMSException jmse) {
            // A failure to cache sessions is only logged; the refreshed factory is still returned
            // and the name is left with no cached sessions.
            System.out.println("[JMSServiceFactory.getNewTargetJMSConnectionFactory] poolingNotForced :" + jmse.getMessage());
            jmse.printStackTrace(System.out);
        }

        return (connectionFactory);
    }

    //=== Queues ===================================================

    public Queue getNewTargetJMSQueue(int queueType,
            MessageContext aMessageContext)
            throws ServiceNotFoundException {

        // For example queueType 1 or 7 both reach the else branch and use the receive queue name.
        if (SEND == queueType) {
            return getNewTargetJMSQueue(aMessageContext.getSendQueue(),
                    getServiceLocator(aMessageContext.getProviderURL()));
        } else {
            return getNewTargetJMSQueue(aMessageContext.getReceiveQueue(),
                    getServiceLocator(aMessageContext.getProviderURL()));
        }
    }

    public Queue getNewTargetJMSQueue(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        // Uncached lookup that overwrites the queue entry for this name, so later
        // getTargetJMSQueue calls return this object.
        Queue queue = (Queue) lookupObject(jndiName, serviceLocator);
        jmsQueueTable.put(jndiName, queue);

        return (queue);
    }

    //=== Topics ============================================
    public Topic getNewTargetJMSTopic(MessageContext aMessageContext)
            throws ServiceNotFoundException {
        return getNewTargetJMSTopic(aMessageContext.getTopic(),
                getServiceLocator(aMessageContext.getProviderURL()));
    }

    public Topic getNewTargetJMSTopic(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        // Uncached lookup that overwrites the topic entry, so later getTargetTopic calls return
        // the new topic.
        Topic topic = (Topic) lookupObject(jndiName, serviceLocator);
        jmsTopicTable.put(jndiName, topic);

        return (topic);
    }

    //=== ConnectionFactory ==================================================

    /**
     * This is the main method that proxies should call to obtain access to JMS
     * Connection factories. The result is cached.
     *
     * @param aMessageContext context holding the factory name and provider URL
     * @return An object reference.
     * @exception ServiceNotFoundException
     */
    public ConnectionFactory getTargetJMSConnectionFactory(MessageContext aMessageContext)
            throws ServiceNotFoundException {
        return getTargetJMSConnectionFactory(aMessageContext.getQueueConnectionFactory(),
                getServiceLocator(aMessageContext.getProviderURL()));
    }

    public ConnectionFactory getTargetJMSConnectionFactory(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException, ClassCastException {
        // The check and the put are not atomic, so two threads that miss at once may both look the
        // factory up; the last put wins, while mqSessionCache is synchronized and still opens at
        // most one connection per name.
        ConnectionFactory connectionFactory = jmsFactoryTable.get(jndiName);

        if (connectionFactory != null) {
            return (connectionFactory);
        }

        // getTargetObject throws ServiceNotFoundException when the lookup yields null; a bound
        // object that is not a ConnectionFactory fails here with ClassCastException.
        connectionFactory = (ConnectionFactory) getTargetObject(jndiName, serviceLocator);

        jmsFactoryTable.put(jndiName, connectionFactory);

        // Cache a connection and sessions for this factory.
        try {
            // Only reached on a cache miss, so sessions are built once per name unless
            // getNewTargetJMSConnectionFactory rebuilds them.
            mqSessionCache(jndiName, connectionFactory);
        } catch (JMSException jmse) {
            System.out.println("[JMSServiceFactory.getTargetJMSConnectionFactory] poolingNotForced :" + jmse.getMessage());
            jmse.printStackTrace(System.out);
        }

        return (connectionFactory);
    }

    //=== QueueConnection ================================================

    public QueueConnection getConnection(MessageContext aMessageContext)
            throws ServiceNotFoundException, JMSException {
        return getConnection(aMessageContext.getQueueConnectionFactory(),
                getServiceLocator(aMessageContext.getProviderURL()));
    }

    /**
     * @param jndiName JNDI Name of the QueueConnectionFactory.
     * @param serviceLocator
     * @return A new QueueConnection.
     * @throws ServiceNotFoundException
     * @throws JMSException
     */
    public QueueConnection getConnection(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException, JMSException {
        QueueConnection connection = null;

        // A topic-only factory bound under this name makes the cast throw ClassCastException; a
        // cache miss here also triggers session caching.
        QueueConnectionFactory factory = (QueueConnectionFactory) getTargetJMSConnectionFactory(jndiName,
                serviceLocator);
        // Each call opens a new connection, not the cached one; the caller owns it and should
        // release it, for example with closeQueueConnection.
        connection = factory.createQueueConnection();

        return connection;
    }

    //=== QueueSession ================================================

    public QueueSession getQueueSession(QueueConnection connection)
            throws JMSException {
        // Non-transacted with auto acknowledge; the caller owns the session and closes it with
        // closeQueueSession.
        QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

        return session;
    }

    //=== Queue ==============================================

    public Queue getTargetJMSQueue(int queueType, MessageContext aMessageContext)
            throws ServiceNotFoundException {
        if (SEND == queueType) {
            return getTargetJMSQueue(aMessageContext.getSendQueue(),
                    getServiceLocator(aMessageContext.getProviderURL()));
        } else {
            return getTargetJMSQueue(aMessageContext.getReceiveQueue(),
                    getServiceLocator(aMessageContext.getProviderURL()));
        }
    }

    public Queue getTargetJMSQueue(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        // Cache hit returns without any naming call; the send and receive queue names share this
        // one table.
        Queue queue = jmsQueueTable.get(jndiName);

        if (queue != null) {
            return (queue);
        }

        // Throws ServiceNotFoundException when nothing is bound, so a null is never cached.
        queue = (Queue) getTargetObject(jndiName, serviceLocator);
        jmsQueueTable.put(jndiName, queue);

        return (queue);
    }

    public Topic getTargetTopic(MessageContext aMessageContext)
            throws ServiceNotFoundException {
        return getTargetTopic(aMessageContext.getTopic(),
                getServiceLocator(aMessageContext.getProviderURL()));
    }

    public Topic getTargetTopic(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        // Same lookup-once pattern as queues, against the topic table.
        Topic topic = jmsTopicTable.get(jndiName);

        if (topic != null) {
            return (topic);
        }

        topic = (Topic) getTargetObject(jndiName, serviceLocator);
        jmsTopicTable.put(jndiName, topic);

        return (topic);
    }

    /**
     * Creates and caches a connection with a plain and a transactional session
     * for the given factory, unless one is already cached under that name.
     *
     * @param sessionName
     * @param connectionFactory
     * @throws JMSException
     */
    private synchronized void mqSessionCache(String sessionName, ConnectionFactory connectionFactory)
            throws JMSException {
        // The method is synchronized, so this check and the later put are atomic with respect to
        // other calls here, and at most one cache exists per name.
        SessionCache sessionCache = sessionHash.get(sessionName);

        if (sessionCache == null) {
            sessionCache = new SessionCache();

            // Check transport type
            if (connectionFactory instanceof QueueConnectionFactory) {
                sessionCache.connection = ((QueueConnectionFactory) connectionFactory).createQueueConnection();

                if (sessionCache.connection == null) {
                    System.out.println("[JMSServiceFactory.mqSessionCache] cannotCacheJmsConnection : sessionCache.connection is NULL");
                } else {
                    // Only if we could cache the connection, should we cache the session...
                    try {
                    // Both sessions share the one connection, so they share its lifecycle.
                    sessionCache.session = ((QueueConnection) sessionCache.connection).createQueueSession(false,
                            Session.AUTO_ACKNOWLEDGE);
                    sessionCache.transactionalSession = ((QueueConnection) sessionCache.connection).createQueueSession(true,
                            Session.AUTO_ACKNOWLEDGE);
                    } catch (JMSException e) {
                        // Closing here keeps a half-built connection from leaking; a close error
                        // is swallowed so the original exception propagates, and since nothing was
                        // stored a later call can retry.
                        try { sessionCache.connection.close(); } catch (JMSException closeEx) {}
                        throw e;
                    }

                    // Stored only after both sessions exist, so every cached entry holds a
                    // connection and two sessions.
                    sessionHash.put(sessionName, sessionCache);
                }
            } else if (connectionFactory instanceof TopicConnectionFactory) {
                sessionCache.connection = ((TopicConnectionFactory) connectionFactory).createTopicConnection();

                if (sessionCache.connection == null) {
                    System.out.println("cannotCacheJmsConnection");
                } else {
                    try {
                    sessionCache.session = ((TopicConnection) sessionCache.connection).createTopicSession(false,
                            Session.AUTO_ACKNOWLEDGE);
                    sessionCache.transactionalSession = ((TopicConnection) sessionCache.connection).createTopicSession(true,
                            Session.AUTO_ACKNOWLEDGE);
                    } catch (JMSException e) {
                        // Same cleanup as the queue branch: close, then rethrow the session error.
                        try { sessionCache.connection.close(); } catch (JMSException closeEx) {}
                        throw e;
                    }

                    sessionHash.put(sessionName, sessionCache);
                }
            } else {
                // Any other factory type is only logged; nothing is cached and no exception is
                // thrown.
                System.out.println("[JMSServiceFactory.mqSessionCache] notValidJmsFactoryType: "
                        + connectionFactory.getClass().getCanonicalName());
            }
        }
    }

    private void removeMQSessionCache(String sessionName) {
        // Removed before closing so other callers no longer find the entry while its connection is
        // shut.
        SessionCache sessionCache = sessionHash.remove(sessionName);
        if (sessionCache != null) {
            try {
                // Closing the connection also closes the two cached sessions made from it.
                sessionCache.connection.close();
            } catch (JMSException e) {
                // Do nothing
            }
        }
    }

    /**
     * The close helpers accept null and swallow JMSException, so they can be called in finally
     * blocks without masking an earlier exception.
     */
    public static void closeQueueSession(QueueSession queueSession) {
        if (queueSession != null) {
            try {
                queueSession.close();
            } catch (JMSException e) {
                // Do nothing
            }
        }
    }

    public static void closeQueueConnection(QueueConnection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (JMSException e) {
                // Do nothing
            }
        }
    }

    /**
     * Closing a receiver stops delivery to it but leaves its session and connection open.
     */
    public static void closeQueueReceiver(QueueReceiver receiver) {
        if (receiver != null) {
            try {
                receiver.close();
            } catch (JMSException e) {
                // Do nothing
            }
        }
    }

    /**
     * Closing a sender leaves its session open; close the session and connection separately.
     */
    public static void closeQueueSender(QueueSender sender) {
        if (sender != null) {
            try {
                sender.close();
            } catch (JMSException e) {
                // Do nothing
            }
        }
    }
}
