/*
 * Checked IdmException subtype that carries only a message string, with no further state.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class TypeOfObjectDoesNotMatchMembershipCriteriaException
    extends IdmException
{
  public TypeOfObjectDoesNotMatchMembershipCriteriaException(String msg)
  {
    super(msg);
  }
}
