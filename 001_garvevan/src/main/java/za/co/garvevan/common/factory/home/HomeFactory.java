package za.co.garvevan.common.factory.home;

import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.sql.DataSource;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.jndi.JNDIServiceLocator;
import za.co.garvevan.services.ServiceFactory;

/**
 * Single shared instance; its three caches are shared by every caller of getInstance.
 */
public class HomeFactory extends ServiceFactory {
    private static HomeFactory singleton = new HomeFactory();
    private ConcurrentHashMap<String, EJBLocalHome> localEjbHomesCache;
    private ConcurrentHashMap<String, EJBHome> ejbHomesCache;
    private ConcurrentHashMap<String, EJBHome> remoteEjbHomesCache;
    private boolean cacheByDefault;

    private HomeFactory() {
        super();
        localEjbHomesCache = new ConcurrentHashMap<>();
        ejbHomesCache = new ConcurrentHashMap<>();
        remoteEjbHomesCache = new ConcurrentHashMap<>();
        cacheByDefault = true;
    }


    public static HomeFactory getInstance() {
        return singleton;
    }

    /**
     * Retrieves the specified home object (local, remote, local home).
     * When looking up a home, the loolup is based on the SERVICE_LOCATION
     * attribute and the lookup result is cached within the object context.
     *
     * @return The home reference.
     * @throws ServiceNotFoundException Thrown if the request ejb can't be found.
     */
    public Object getHome(HomeMetaData homeMetaData) throws ServiceNotFoundException {
        // cacheByDefault is set true in the constructor and never changed here, so this overload
        // always caches.
        return getHome(homeMetaData, cacheByDefault);
    }

    /**
     * Retrieves the specified home object (local, remote, local home).
     * When looking up a home, the loolup is based on the SERVICE_LOCATION
     * attribute and the lookup result is cached within the object context.
     *
     * @return The home reference.
     * @throws ServiceNotFoundException Thrown if the request ejb can't be found.
     */
    public Object getHome(HomeMetaData homeMetaData, boolean cache) throws ServiceNotFoundException {
        // An empty or null type means local home; any value other than REMOTE_HOME, compared
        // case-sensitively, also takes the local branch.
        String theType = homeMetaData.getType();
        if ((theType == null) || ("".equals(theType))) {
            theType = HomeMetaData.LOCAL_HOME;
        }
        String theServiceLocation = homeMetaData.getServiceLocation();
        // An empty or null service location is treated as internal access.
        if ((theServiceLocation == null) || ("".equals(theServiceLocation))) {
            theServiceLocation = HomeMetaData.INTERNAL_ACCESS;
        }
        // The locator is chosen by the metadata's provider URL.
        JNDIServiceLocator jndi = getServiceLocator(homeMetaData.getProviderURL());
        try {
            // Separate caches per kind keep an EJBHome and an EJBLocalHome apart even when both
            // are keyed by the same local reference.
            if (theType.equals(HomeMetaData.REMOTE_HOME)) {
                // Internal remote access looks up the local reference (under java:comp/env/ejb/)
                // and narrows it to EJBHome.
                if (theServiceLocation.equals(HomeMetaData.INTERNAL_ACCESS)) {
                    if (cache) {
                        //try the cache 1s
                        EJBHome home = ejbHomesCache.get(homeMetaData.getComponent() + "/" + homeMetaData.getJndiLocalHomeRef());
                        if (home != null) {
                            return home;
                        }
                    }
                    EJBHome home = (EJBHome) getPortableTargetObject(homeMetaData.getJndiLocalHomeRef(), jndi, EJBHome.class);
                    //cache the result.
                    if (cache) {
                        ejbHomesCache.put(homeMetaData.getComponent() + "/" + homeMetaData.getJndiLocalHomeRef(), home);
                    }
                    return home;
                } else {
                    // External access looks up the global reference instead, cached in its own
                    // map.
                    if (cache) {
                        //try the cache 1s
                        EJBHome home = remoteEjbHomesCache.get(homeMetaData.getComponent() + "/" + homeMetaData.getJndiGlobalHomeRef());
                        if (home != null) {
                            return home;
                        }
                    }
                    EJBHome home = (EJBHome) getPortableTargetObject(homeMetaData.getJndiGlobalHomeRef(), jndi, EJBHome.class);
                    //cache the result.
                    if (cache) {
                        // ConcurrentHashMap rejects null values, so a null home makes this put
                        // throw, and the catch below turns that into ServiceNotFoundException.
                        remoteEjbHomesCache.put(homeMetaData.getComponent() + "/" + homeMetaData.getJndiGlobalHomeRef(), home);
                    }
                    return home;
                }
            } else {
                //request is for a local home object here
                if (cache) {
                    //try the cache 1st
                    EJBLocalHome home = localEjbHomesCache.get(homeMetaData.getComponent() + "/" + homeMetaData.getJndiLocalHomeRef());
                    if (home != null) {
                        return home;
                    }
                }
                EJBLocalHome home = (EJBLocalHome) getTargetObject(homeMetaData.getJndiLocalHomeRef(), jndi);
                //cache the result.
                if (cache) {
                    localEjbHomesCache.put(homeMetaData.getComponent() + "/" + homeMetaData.getJndiLocalHomeRef(), home);
                }
                return home;
            }
        } catch (Throwable th) {
            ServiceNotFoundException s = new ServiceNotFoundException(th.getMessage());
            s.initCause(th);
            throw s;
        }
    }

    /**
     * Gets an environment variable as defined in the ejb-jar.xml file.  The return object can be a
     * local/remote home interface, or resource such as a datasource or queue.
     *
     * @param jndiName The reference name of the environment variable.
     * @return The object defined as the environment variable.
     * @throw ServiceNotFoundException Thrown if the service lookup fails.
     */
    public Object getEnvironmentVariable(String jndiName)
            throws ServiceNotFoundException {
        // Uses the default locator; the two-argument getDataSource picks a locator by provider URL
        // instead.
        return getDefaultServiceLocator().lookupService(jndiName);
    }

    /**
     * Gets an datasouce as defined in the configuration file.
     *
     * @param jndiName The reference name of the environment variable.
     * @return The object defined as the environment variable.
     * @throw ServiceNotFoundException Thrown if the service lookup fails.
     */
    public DataSource getDataSource(String jndiName)
            throws ServiceNotFoundException {
        return (DataSource) getDefaultServiceLocator().lookupService(jndiName);
    }

    public DataSource getDataSource(String jndiName, String providerURL)
            throws ServiceNotFoundException {
        return (DataSource) getServiceLocator(providerURL).lookupService(jndiName);
    }
}
