package za.co.garvevan.common.flyweight;

import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * FlyWeightServer - The Flyweight Server.
 * Implements the Singleton pattern.
 * Use FlyWeightServer.instance to obtain an instance.
 */
class FlyWeightServer {

    /**
     * One server per loaded class; instance() creates it lazily while holding the class lock.
     */
    private static FlyWeightServer singletonInstance = null;

    /**
     * Outer table maps class name to an inner table. The inner table holds each flyweight twice,
     * under its Integer oid and under its String key. An Integer never equals a String, so the two
     * kinds of entry cannot collide.
     */
    private Hashtable instances = new Hashtable(); // mapping class with (oid/key -> Flyweight).

    /**
     * Constructor.  Private to implement the Singleton.
     */
    private FlyWeightServer() {
    }

    /**
     * Get the singleton instance of FlyWeightServer.
     * @return  FlyWeightServer.
     */
    static synchronized FlyWeightServer instance() {
        if (singletonInstance == null) {
            singletonInstance = new FlyWeightServer();
        }
        return singletonInstance;
    }

    /**
     * Put the flyweight in the flyweight cache.  The flyweight will be stored
     * twice - once with its key, once with its oid.
     * @param   aFlyWeight  the flyweight to store.
     */
    void putFlyWeight(FlyWeight aFlyWeight) {
        // Grouped by runtime class name, so each subclass gets its own inner table.
        String className = aFlyWeight.getClass().getName();
        Hashtable flyWeights = (Hashtable) instances.get(className);
        if (flyWeights == null) {
            flyWeights = new Hashtable();
            instances.put(className, flyWeights);
        }
        // An existing oid or key is overwritten here; the displaced flyweight may still be
        // reachable under its other value.
        flyWeights.put(aFlyWeight.getOid(), aFlyWeight);
        flyWeights.put(aFlyWeight.getKey(), aFlyWeight);
    }

    /**
     * Method designed to find a flyweight given its key or its oid
     */
    private FlyWeight findFlyWeight(String aClassName, Object aKeyOrOid) {
        Hashtable flyWeights = (Hashtable) instances.get(aClassName);
        // An unknown class or a null key gives null here; the package getters turn that into a
        // FlyWeightException.
        if ((flyWeights != null) && (aKeyOrOid != null)) {
            return (FlyWeight) flyWeights.get(aKeyOrOid);
        }
        return null;
    }

    /**
     * Retrieve the flyweight for the given class and oid.
     * @param   aClassName  the flyweight class.
     * @param   anOid   the flyweight oid.
     * @return  FlyWeight   the flyweight instance.
     */
    FlyWeight getFlyWeight(String aClassName, Integer anOid) throws FlyWeightException {
        FlyWeight flyWeight = findFlyWeight(aClassName, anOid);
        if (flyWeight != null) {
            return flyWeight;
        }
        throw new FlyWeightException("FlyWeight for [class " + aClassName + "] and [oid " + anOid + "] cannot be located.");
    }

    /**
     * Retrieve the flyweight for the given class and key.
     * @param   aClassName  the flyweight class.
     * @param   aKey   the flyweight key.
     * @return  FlyWeight   the flyweight instance.
     */
    FlyWeight getFlyWeight(String aClassName, String aKey) throws FlyWeightException {
        FlyWeight flyWeight = findFlyWeight(aClassName, aKey);
        if (flyWeight != null) {
            return flyWeight;
        }
        throw new FlyWeightException("FlyWeight for [class " + aClassName + "] and [key " + aKey + "] cannot be located.");
    }

    /**
     * Retrieve all flyweight instances of the given class.
     * @param   aClassName  the flyweight class whose instances are required.
     * @return  Collection  the instances.
     */
    Collection getFlyWeights(String aClassName) throws FlyWeightException {
        Hashtable flyWeights = (Hashtable) instances.get(aClassName);
        // Each flyweight appears twice among the values; the HashSet keeps one, since equals is
        // identity and hashCode is the key's hash. An unknown class gives null.
        return ((flyWeights != null) ? new HashSet(flyWeights.values()) : null);
    }

    /**
     * Provide a flyweight instance that is equal to the given object
     * @param aFlyWeight a flyweight object - could be a clone
     * @return the flyweight instance equal to aFlyWeight
     */
    FlyWeight resolveFlyWeightInstance(FlyWeight aFlyWeight) {
        String className = aFlyWeight.getClass().getName();
        String key = aFlyWeight.getKey();

        // Matches on class and key only; the oid of the incoming object is not consulted.
        FlyWeight flyWeightInstance = findFlyWeight(className, key);
        // With no registered match, the incoming object is registered and becomes the instance
        // later lookups return.
        if (flyWeightInstance == null) {
            this.putFlyWeight(aFlyWeight);
            flyWeightInstance = aFlyWeight;
        }
        return flyWeightInstance;
    }


}
