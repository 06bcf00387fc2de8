/*
 * Checked IdmException subtype that carries only a message string, with no extra fields.
 */
package za.co.garvevan.common.exceptions.businessexceptions;

public class NonMatchedCurrencyException extends IdmException {

    public NonMatchedCurrencyException(String msg) {
        super(msg);
    }

}
