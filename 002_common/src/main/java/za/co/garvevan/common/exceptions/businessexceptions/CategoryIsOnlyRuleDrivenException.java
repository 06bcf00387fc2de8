/*
 * Checked IdmException subtype that carries only a message string, with no extra fields.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class CategoryIsOnlyRuleDrivenException
    extends IdmException
{
  public CategoryIsOnlyRuleDrivenException(String msg)
  {
    super(msg);
  }
}
