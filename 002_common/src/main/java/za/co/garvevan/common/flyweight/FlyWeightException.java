/*
 * Checked exception with a message only, thrown when a flyweight lookup by oid or key finds
 * nothing.
 */
package za.co.garvevan.common.flyweight;

/**
 * FlyWeightException.
 */
public class FlyWeightException
    extends Exception
{
    public FlyWeightException(String message)
    {
        super(message);
    }
}
