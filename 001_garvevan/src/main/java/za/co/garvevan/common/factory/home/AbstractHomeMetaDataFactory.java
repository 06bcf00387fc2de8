/*
 * Caches HomeMetaData per component and home name in a ConcurrentHashMap, so lookup through
 * JndiObjectFactory happens only on a cache miss.
 */
package za.co.garvevan.common.factory.home;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.AbstractFactory;
import za.co.garvevan.jndi.JndiObjectFactory;

public abstract class AbstractHomeMetaDataFactory extends AbstractFactory implements HomeMetaDataFactoryI {

    private Map<String, HomeMetaData> cache;

    protected AbstractHomeMetaDataFactory() {
        cache = new ConcurrentHashMap<>();
    }

    public static HomeMetaDataFactoryI getInstance() {
        return null;
    }

    public HomeMetaData getMetaData(String ejbHomeName) throws ServiceNotFoundException {
        String componentName = getComponentConfig().getComponentName();
        // The key joins the component name and the home name. For example, component "orders" and
        // home "Sequence" give the key "orders/Sequence".
        HomeMetaData homeMetaData = cache.get(componentName + "/" + ejbHomeName);
        if (homeMetaData == null) {
            // On a miss, the fetched metadata is stamped with the current component name before it
            // is cached. Later callers for the same key receive this same instance.
            homeMetaData = JndiObjectFactory.getEjbHomeMetaData(ejbHomeName, getComponentConfig());
            homeMetaData.setComponent(componentName);
            cache.put(componentName + "/" + ejbHomeName, homeMetaData);
        }
        return homeMetaData;
    }
}
