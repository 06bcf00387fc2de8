package za.co.garvevan.common.exceptions;

/**
 * This class is the base class for all service specific service exceptions.
 */
public class ServiceException extends Exception {
    /**
     * Default Constructor
     */
    public ServiceException() {
        super();
    }

    /**
     * @param message Exception Message
     */
    public ServiceException(String message) {
        // There is no cause constructor, so callers attach a cause with initCause.
        super(message);
    }
}
