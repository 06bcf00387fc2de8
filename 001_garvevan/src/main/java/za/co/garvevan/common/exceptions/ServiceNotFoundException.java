package za.co.garvevan.common.exceptions;

/**
 * Exception thrown when a specified service or component can't be found.
 */
public class ServiceNotFoundException extends ServiceException {

    /**
     * Constructor.
     */
    public ServiceNotFoundException() {
        super();
    }

    /**
     * @param message The Information message of this exception as provided
     *                by the throwing class
     */
    public ServiceNotFoundException(String message) {
        // HomeFactory builds this from a failed lookup's message and attaches that failure with
        // initCause.
        super(message);
    }
}
