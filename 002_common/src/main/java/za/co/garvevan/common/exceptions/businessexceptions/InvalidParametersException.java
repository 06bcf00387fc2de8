/*
 * IdmException subtype that also keeps the field-name array it was given and returns that same
 * reference from getInvalidFields.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class InvalidParametersException
    extends IdmException
{
  String[] invalidFields;

  public InvalidParametersException(String msg, String[] invalidFields)
  {
    super(msg);
    this.invalidFields = invalidFields;
  }

  public String[] getInvalidFields()
  {
    return invalidFields;
  }
}
