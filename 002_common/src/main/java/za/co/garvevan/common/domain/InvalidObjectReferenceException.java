/*
 * An unchecked exception that carries an attribute string along with its message. The attribute
 * starts as UNDEFINED because neither constructor sets it, so callers use setAttribute, typically
 * with one of the static names for the oid that was invalid.
 */
package za.co.garvevan.common.domain;

public class InvalidObjectReferenceException extends RuntimeException {

	
	public static String UNDEFINED = "undefined";
	public static String INVALID_OBJECT_OID = "InvalidObjectOid";
	public static String INVALID_TYPE_OID = "InvalidTypeOid";
	public static String INVALID_COMPONET_OID = "InvalidComponentOid";
	
	
	
	/**
	 * This stays UNDEFINED unless setAttribute is called after construction.
	 */
	String attribute=UNDEFINED;
	/**
	 * Constructor for InvalidObjectReferenceException.
	 */
	public InvalidObjectReferenceException() {
		super();
	}

	/**
	 * Constructor for InvalidObjectReferenceException.
	 * @param message
	 */
	public InvalidObjectReferenceException(String message) {
		super(message);
	}

	public String getAttribute() {
	
		return attribute;
	}

public void setAttribute(String anAttribute) {
	
	attribute=anAttribute;
}

}
