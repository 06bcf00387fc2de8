/*
 * Checked IdmException subtype that carries only a message string, with no extra fields.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class ObjectNotFoundException
    extends IdmException
{
  public ObjectNotFoundException(String msg)
  {
    super(msg);
  }
}
