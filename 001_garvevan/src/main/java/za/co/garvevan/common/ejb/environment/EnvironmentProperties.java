/*
 * Wraps the component's naming environment, the context bound at java:comp/env, in a
 * ContextDecorator and offers typed lookups on it. Each getter goes through getContext() and hands
 * the name to the decorator. The one-argument forms declare NamingException. The forms with a
 * default pass that default along and declare no checked exception. The resource getters reuse
 * get(name) and cast its result to the wanted type.
 */
package za.co.garvevan.common.ejb.environment;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

import za.co.garvevan.jndi.ContextDecorator;

/**
 * Encapsulates the EJB component environment context, and provide access to the properties below.
 */
public class EnvironmentProperties {
    /**
     * Names handed to the getters are resolved relative to the context bound here, so
     * get("jdbc/Db") resolves java:comp/env/jdbc/Db.
     */
    private static String ENVIRONMENT_NAME = "java:comp/env";
    /**
     * Set by every constructor through setContext, and read only through getContext().
     */
    private ContextDecorator context;

    /**
     * The plain Context is wrapped in a new ContextDecorator by setContext(Context).
     */
    protected EnvironmentProperties(Context environment) {
        setContext(environment);
    }

    protected EnvironmentProperties(ContextDecorator environment) {
        setContext(environment);
    }

    /**
     * A new InitialContext is built on each call, so each call repeats the lookup and returns a
     * new instance; nothing is cached.
     */
    public static EnvironmentProperties getInstance() throws NamingException {
        return getInstance(new InitialContext());
    }

    public static EnvironmentProperties getInstance(InitialContext initialContext) throws NamingException {
        // A missing binding raises NamingException, and a bound object that is not a Context
        // raises ClassCastException.
        return new EnvironmentProperties((Context) initialContext.lookup(ENVIRONMENT_NAME));
    }

    public Object get(String name) throws NamingException {
        return getContext().lookup(name);
    }
    /**
     * Unlike get(String), this form declares no NamingException; the default goes to the
     * decorator's lookup.
     */
    public Object get(String name, Object aDefault) {
        return getContext().lookup(name, aDefault);
    }
    
    public String getString(String name) throws NamingException {
        return getContext().lookupString(name);
    }
    public String getString(String name, String aDefault) {
        return getContext().lookupString(name, aDefault);
    }

    public char getCharacter(String name) throws NamingException {
        return getContext().lookupCharacter(name);
    }
    public char getCharacter(String name, char aDefault) {
        return getContext().lookupCharacter(name, aDefault);
    }

    public int getInteger(String name) throws NamingException {
        return getContext().lookupInteger(name);
    }
    public int getInteger(String name, int aDefault) {
        return getContext().lookupInteger(name, aDefault);
    }

    public boolean getBoolean(String name) throws NamingException {
        return getContext().lookupBoolean(name);
    }
    public boolean getBoolean(String name, boolean aDefault) {
        return getContext().lookupBoolean(name, aDefault);
    }

    public double getDouble(String name) throws NamingException {
        return getContext().lookupDouble(name);
    }
    public double getDouble(String name, double aDefault) {
        return getContext().lookupDouble(name, aDefault);
    }

    public byte getByte(String name) throws NamingException {
        return getContext().lookupByte(name);
    }
    public byte getByte(String name, byte aDefault) {
        return getContext().lookupByte(name, aDefault);
    }

    public short getShort(String name) throws NamingException {
        return getContext().lookupShort(name);
    }
    public short getShort(String name, short aDefault) {
        return getContext().lookupShort(name, aDefault);
    }

    public long getLong(String name) throws NamingException {
        return getContext().lookupLong(name);
    }
    public long getLong(String name, long aDefault) {
        return getContext().lookupLong(name, aDefault);
    }

    public float getFloat(String name) throws NamingException {
        return getContext().lookupFloat(name);
    }
    public float getFloat(String name, float aDefault) {
        return getContext().lookupFloat(name, aDefault);
    }

    /**
     * The cast fails with ClassCastException if the name is bound to something other than a local
     * home.
     */
    public EJBLocalHome getLocalHome(String name) throws NamingException {
        return (EJBLocalHome) get(name);
    }

    /**
     * PortableRemoteObject.narrow checks that the object can be cast to className and throws
     * ClassCastException if not. This handles remote stubs, where a plain Java cast may not work.
     * className must be a home interface so the following cast to EJBHome succeeds.
     */
    public EJBHome getRemoteHome(String jndiHomeName, Class className) throws NamingException {
        Object objref = get(jndiHomeName);
        return (EJBHome) PortableRemoteObject.narrow(objref, className);
    }

    public QueueConnectionFactory getQueueConnectionFactory(String qConnFactoryName) throws NamingException {
        return (QueueConnectionFactory) get(qConnFactoryName);
    }

    public Queue getQueue(String queueName) throws NamingException {
        return (Queue) get(queueName);
    }

    public TopicConnectionFactory getTopicConnectionFactory(String topicConnFactoryName) throws NamingException {
        return (TopicConnectionFactory) get(topicConnFactoryName);
    }

    public Topic getTopic(String topicName) throws NamingException {
        return (Topic) get(topicName);
    }

    public DataSource getDataSource(String dataSourceName) throws NamingException {
        return (DataSource) get(dataSourceName);
    }

    /**
     * Subclasses can swap the environment after construction; the new Context is wrapped in a
     * fresh decorator.
     */
    protected void setContext(Context context) {
        setContext(new ContextDecorator(context));
    }

    protected void setContext(ContextDecorator context) {
        this.context = context;
    }

    /**
     * Every getter reads the context through this method, so a subclass that overrides it changes
     * all lookups.
     */
    public ContextDecorator getContext() {
        return context;
    }

}
