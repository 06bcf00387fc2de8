package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * The DO (domain object) specifies the default semantics for using an object. 
 * it ensures that all value objects can at least be printed and compared.
 */
public interface ValueDO extends Serializable
{
    /**
     * Every object already has these methods, so redeclaring them here forces no implementor to
     * override them.
     */
    public String toString();
    public boolean equals(Object obj);
}
