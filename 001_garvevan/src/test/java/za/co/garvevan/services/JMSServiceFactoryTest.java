/*
 * Binds an in-memory ActiveMQ connection factory, two queues and a topic under the JNDI names held
 * by the "iaaLogCommand" message context. The tests then check that JMSServiceFactory resolves
 * them and sends a message round trip, that its close helpers work, and how it caches. Both tests
 * share the factory singleton and the message context, so cached objects carry over between them.
 */
package za.co.garvevan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestComponentContext;
import za.co.garvevan.TestDirectory;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.integration.context.MessageContext;

public class JMSServiceFactoryTest {

    /**
     * The vm transport runs the broker inside the test JVM, and persistence is off so nothing is
     * written to disk.
     */
    private static final String BROKER = "vm://localhost?broker.persistent=false";
    private static MessageContext logCommand;

    @BeforeClass
    public static void bindTheJmsObjects() throws Exception {
        TestDirectory.start();
        // The objects are bound under the names this context holds, so the factory finds them by
        // reading the same context.
        logCommand = new TestComponentContext().getMessageContext("iaaLogCommand");
        TestDirectory.bind(logCommand.getQueueConnectionFactory(), new ActiveMQConnectionFactory(BROKER));
        TestDirectory.bind(logCommand.getSendQueue(), new ActiveMQQueue("log.send"));
        TestDirectory.bind(logCommand.getReceiveQueue(), new ActiveMQQueue("log.receive"));
        TestDirectory.bind(logCommand.getTopic(), new ActiveMQTopic("log.topic"));
    }

    @Test
    public void aMessageSentOnTheSendQueueIsReceived() throws Exception {
        JMSServiceFactory factory = JMSServiceFactory.getJmsServiceFactory();
        QueueConnection connection = factory.getConnection(logCommand);
        QueueSession session = factory.getQueueSession(connection);
        // SEND and RECEIVE choose between the context's send queue and its receive queue.
        Queue sendQueue = factory.getTargetJMSQueue(JMSServiceFactory.SEND, logCommand);
        assertEquals("log.send", sendQueue.getQueueName());
        assertEquals("log.receive", factory.getTargetJMSQueue(JMSServiceFactory.RECEIVE, logCommand).getQueueName());

        QueueSender sender = session.createSender(sendQueue);
        // A message sent before the connection starts stays on the queue; starting the connection
        // is what lets the receiver get it.
        sender.send(session.createTextMessage("<Message/>"));
        connection.start();
        QueueReceiver receiver = session.createReceiver(sendQueue);
        // receive waits up to 5000 ms for the message that was sent above.
        assertEquals("<Message/>", ((TextMessage) receiver.receive(5000)).getText());

        JMSServiceFactory.closeQueueSender(sender);
        JMSServiceFactory.closeQueueReceiver(receiver);
        JMSServiceFactory.closeQueueSession(session);
        JMSServiceFactory.closeQueueConnection(connection);
        // The close helpers accept null without throwing.
        JMSServiceFactory.closeQueueSession(null);
        JMSServiceFactory.closeQueueConnection(null);
    }

    @Test
    public void factoriesAndTopicsAreCachedUntilLookedUpAnew() throws Exception {
        JMSServiceFactory factory = JMSServiceFactory.getJmsServiceFactory();
        ConnectionFactory cached = factory.getTargetJMSConnectionFactory(logCommand);
        Topic topic = factory.getTargetTopic(logCommand);
        assertEquals("log.topic", topic.getTopicName());

        // Fresh objects are bound under the same names, but the plain getters keep returning the
        // instances cached earlier.
        TestDirectory.bind(logCommand.getQueueConnectionFactory(), new ActiveMQConnectionFactory(BROKER));
        TestDirectory.bind(logCommand.getTopic(), new ActiveMQTopic("log.topic"));
        assertSame(cached, factory.getTargetJMSConnectionFactory(logCommand));
        assertSame(topic, factory.getTargetTopic(logCommand));
        // The "new" getter looks the name up again and replaces the cached factory, so the plain
        // getter returns the renewed one afterwards.
        ConnectionFactory renewed = factory.getNewTargetJMSConnectionFactory(logCommand);
        assertNotSame(cached, renewed);
        assertSame(renewed, factory.getTargetJMSConnectionFactory(logCommand));
        assertNotSame(topic, factory.getNewTargetJMSTopic(logCommand));

        // A copy is changed so that the shared context, which the other test also uses, keeps its
        // real send queue.
        MessageContext unbound = logCommand.getCopy();
        unbound.setSendQueue("jms/NoSuchQueue");
        try {
            factory.getTargetJMSQueue(JMSServiceFactory.SEND, unbound);
            fail("unbound queue found");
        } catch (ServiceNotFoundException expected) {
        }
    }
}
