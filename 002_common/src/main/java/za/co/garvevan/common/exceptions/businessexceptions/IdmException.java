/*
 * Abstract checked base exception whose subclasses here each pass only a message up to Exception.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public abstract class IdmException
    extends Exception
{
  public IdmException(String msg)
  {
    super(msg);
  }
}
