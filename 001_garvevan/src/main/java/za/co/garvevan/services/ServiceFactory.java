package za.co.garvevan.services;

import java.util.concurrent.ConcurrentHashMap;

import javax.rmi.PortableRemoteObject;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.jndi.JNDIServiceLocator;

/************************************************************************************************************************
 * This is a helper class for EJB Proxies. It provides the common logic of
 * getting service bindings and lookup from jndi / naming services
 *
 */
public abstract class ServiceFactory {
    /**
     * Every locator created here uses the WebSphere naming context factory, whatever the provider
     * URL.
     */
    private static String INITIAL_CONTEXT_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
    /**
     * Used as both the provider URL and the cache key for getDefaultServiceLocator.
     */
    private static String PROVIDER_URL = "corbaloc::";

    /**
     * One locator per provider URL string. A null URL makes ConcurrentHashMap.get throw
     * NullPointerException.
     */
    private ConcurrentHashMap<String, JNDIServiceLocator> serviceLocatorCache = new ConcurrentHashMap<String, JNDIServiceLocator>();

    protected JNDIServiceLocator getDefaultServiceLocator() throws ServiceNotFoundException {
        return getServiceLocator(PROVIDER_URL);
    }

    /**
     * Returns the cached service locator for the provider URL, creating it if needed.
     *
     * @param providerURL
     * @return
     * @throws ServiceNotFoundException
     */
    protected JNDIServiceLocator getServiceLocator(String providerURL)
            throws ServiceNotFoundException {
        // URLs are compared as exact strings, so differently spelled URLs for the same server get
        // separate locators.
        JNDIServiceLocator serviceLocator = serviceLocatorCache.get(providerURL);
        if (null == serviceLocator) {
            serviceLocator = new JNDIServiceLocator(providerURL,
                    INITIAL_CONTEXT_FACTORY);
            serviceLocatorCache.put(providerURL, serviceLocator);
        }

        return (serviceLocator);
    }

    /* Looks up the named object through the service locator; may return null. */
    protected Object lookupObject(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        // Callers that need a non-null result use getTargetObject instead.
        return serviceLocator.lookupService(jndiName);
    }

    /**
     * Method to perform and return a NamingService lookup for all
     * Java Objects except EJB Home lookups.
     *
     * @param jndiName
     * @param serviceLocator
     * @return
     * @throws ServiceNotFoundException
     */
    protected Object getTargetObject(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        Object obj = lookupObject(jndiName, serviceLocator);

        // Turns a missing binding into ServiceNotFoundException, so callers never receive null
        // from here.
        if (obj == null) {
            throw new ServiceNotFoundException(jndiName + " not found");
        }

        return obj;
    }

    /**
     * This wrapper allows a portable object e.g. Remote EJB, to be obtained.
     * Note the class parameter, should be the classOf() the interface derived from javax.rmi.PortableRemoteObject
     * that we are trying to obtain a stub for.
     *
     * @return A Stub object reference.
     * @param cls  classOf Remote interface.
     * @param serviceLocator
     * @param jndiName
     * @exception ServiceNotFoundException
     */
    protected Object getPortableTargetObject(String jndiName, JNDIServiceLocator serviceLocator, Class cls)
            throws ServiceNotFoundException {
        Object obj = null;

        if (obj == null) {
            // Gets the short name from the naming context.
            Object source = lookupObject(jndiName, serviceLocator);

            // use PortableRemoteObject to narrow the home
            obj = PortableRemoteObject.narrow(source, cls);
        }

        // A ClassCastException from narrow propagates unchanged. This check only turns a null
        // result into ServiceNotFoundException.
        if (obj == null) {
            throw new ServiceNotFoundException(jndiName + " not found");
        }

        return obj;
    }

    /**
     * Same as lookupObject but through the locator's LDAP context; it may return null.
     */
    protected Object lookupLdapObject(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        return serviceLocator.lookupLdapService(jndiName);
    }

    /**
     * Method to perform and return a NamingService lookup for all
     * Java Objects except EJB Home lookups within an LDAP context.
     *
     * @return An Object reference.
     * @param serviceLocator  Locator service for the LDAP context.
     * @param jndiName
     * @exception ServiceNotFoundException
     */
    protected Object getTargetLdapObject(String jndiName, JNDIServiceLocator serviceLocator)
            throws ServiceNotFoundException {
        Object obj = lookupLdapObject(jndiName, serviceLocator);

        // A null LDAP lookup result becomes ServiceNotFoundException.
        if (obj == null) {
            throw new ServiceNotFoundException(jndiName + " not found");
        }

        return obj;
    }

    /**
     * This wrapper allows a portable object e.g. Remote EJB, to be obtained.
     * Note the class parameter, should be the classOf() the interface derived from javax.rmi.PortableRemoteObject
     * that we are trying to obtain a stub for.
     *
     * @param serviceLocator  LDAP Naming space connectivity object.
     * @param jndiName
     * @return A Stub object reference.
     * @param cls  classOf Remote interface
     */
    protected Object getPortableTargetLdapObject(String jndiName, JNDIServiceLocator serviceLocator, Class cls)
            throws ServiceNotFoundException {
        Object obj = null;

        // Gets the short name from the naming context.
        Object source = lookupLdapObject(jndiName, serviceLocator);

        // use PortableRemoteObject to narrow the home
        obj = PortableRemoteObject.narrow(source, cls);

        // Unlike getPortableTargetObject, this has no guard around the lookup. Narrow failures
        // propagate as ClassCastException, and only a null result is reported as not found.
        if (obj == null) {
            throw new ServiceNotFoundException(jndiName + " not found");
        }

        return obj;
    }
}
