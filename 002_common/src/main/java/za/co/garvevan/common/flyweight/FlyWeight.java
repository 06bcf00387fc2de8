package za.co.garvevan.common.flyweight;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Collection;

/**
 * Base class for all FlyWeight classes.
 */
public abstract class FlyWeight implements Serializable {

    private Integer oid;
    private String key;

    /**
     * Constructor.
     * @param   anOid   the type ID.
     */
    protected FlyWeight(int anOid, String aKey) throws IllegalArgumentException {
        super();
        // Checked before registration because hashCode and the server's Hashtable both use the
        // key, and a null key would fail in either.
        if (aKey == null) {
            throw new IllegalArgumentException("FlyWeight cannot accept a null key");
        }
        this.setOid(new Integer(anOid));
        this.setKey(aKey);
        // Registration happens in this constructor, so an instance can be found by oid and key
        // once constructed. A later instance of the same class with the same oid or key replaces
        // the earlier table entry.
        FlyWeightServer.instance().putFlyWeight(this);
    }

    /**
     * Set the flyweight ID.
     * @param   anOid   the flyweight ID number.
     */
    private void setOid(Integer anOid) {
        oid = anOid;
    }

    /**
     * Get the flyweight ID.
     * @return  Integer the flyweight ID number.
     */
    final public Integer getOid() {
        return oid;
    }

    /**
     * Set the flyweight key.
     * @param   aKey   the flyweight key code.
     */
    private void setKey(String aKey) {
        key = aKey;
    }

    /**
     * Get the flyweight key.
     * @return  String  the flyweight key.
     */
    final public String getKey() {
        return key;
    }

    /** @return A hashcode on the flyweight key. */
    final public int hashCode() {
        // Consistent with identity equals: an object's key does not change, so equal objects share
        // a hash.
        return this.key.hashCode();
    }

    /** Tests for == */
    final public boolean equals(Object anObject) {
        // Identity comparison holds only while each class and key pair has one live instance;
        // readResolve keeps that true across deserialization.
        return (anObject == this);
    }

    /** @return A string representation of this object. */
    public String toString() {
        return this.getClass().getName() + " oid=[" + this.oid + "] key=[" + this.key + "]";
    }

    // Utility methods for subclasses to use.

    /**
     * Gets an instance of the given class with the given
     * id.  Returns null if the id is null.
     */
    protected static FlyWeight getInstance(String aClassName, Integer anOid) throws FlyWeightException {
        // Lookup uses the exact runtime class name, so a subclass's instances are not found under
        // its superclass name.
        return ((anOid != null) ? FlyWeightServer.instance().getFlyWeight(aClassName, anOid) : null);
    }

    /**
     * Gets an instance of the given class with the given
     * code.  Returns null if the code is null.
     */
    protected static FlyWeight getInstance(String aClassName, String aCode) throws FlyWeightException {
        return ((aCode != null) ? FlyWeightServer.instance().getFlyWeight(aClassName, aCode) : null);
    }

    /**
     * Gets all instances of the given class.
     */
    protected static Collection getAllInstances(String aClassName) throws FlyWeightException {
        // Returns null, not an empty collection, when no instance of the class has been
        // registered.
        return FlyWeightServer.instance().getFlyWeights(aClassName);
    }

    /**
     * Method which is used by the java serialization mechanism to provide an alternate
     * object instance.
     * In this case we wish to replace a deserialized clone with our original flyweight instance
     */
    public Object readResolve() throws ObjectStreamException, FlyWeightException {
        // A deserialized copy is swapped for the registered instance with the same class and key,
        // so == and equals keep working on it.
        return FlyWeightServer.instance().resolveFlyWeightInstance(this);
    }
}
