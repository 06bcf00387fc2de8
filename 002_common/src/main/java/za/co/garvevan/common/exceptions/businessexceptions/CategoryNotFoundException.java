/*
 * Checked IdmException subtype that carries only a message string, with no extra fields.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class CategoryNotFoundException
    extends IdmException
{
  public CategoryNotFoundException(String msg)
  {
    super(msg);
  }
}
