/*
 * Checked exception extending Exception directly, so a catch of IdmException does not catch it.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class InvalidConformanceTypeException
    extends Exception
{
  public InvalidConformanceTypeException(String msg)
  {
    super(msg);
  }
}
