package com.ibm.websphere.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.osjava.sj.MemoryContextFactory;

/**
 * Stand-in for the WebSphere naming server (not a rebuild of it): the factory
 * name that ServiceFactory and JNDIServiceLocator ask for, handing on to
 * simple-jndi's in-memory context. Every provider URL reaches one shared
 * namespace, which a client closing its context leaves in place; names are
 * split on '/', and the subcontexts of a name must be created before it is bound.
 */
public class WsnInitialContextFactory implements InitialContextFactory {

    /**
     * The environment passed in, including any provider URL, is ignored, unlike WebSphere's
     * factory, which connects to the naming server the URL names.
     */
    public Context getInitialContext(Hashtable environment) throws NamingException {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, MemoryContextFactory.class.getName());
        env.put("org.osjava.sj.jndi.shared", "true");
        env.put("org.osjava.sj.jndi.ignoreClose", "true");
        env.put("org.osjava.sj.delimiter", "/");
        return new MemoryContextFactory().getInitialContext(env);
    }
}
