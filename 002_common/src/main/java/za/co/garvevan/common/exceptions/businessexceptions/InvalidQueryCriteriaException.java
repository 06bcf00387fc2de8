/*
 * Checked IdmException subtype that carries only a message string, with no extra fields.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class InvalidQueryCriteriaException extends IdmException {

    public InvalidQueryCriteriaException(String msg) {
        super(msg);
    }
}
