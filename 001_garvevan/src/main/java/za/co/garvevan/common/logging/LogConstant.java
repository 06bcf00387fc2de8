/*
 * Holds the names written in the Type attribute of log messages and the int log types that
 * AbstractLogger maps to and from them.
 */
package za.co.garvevan.common.logging;

/**
 * The Logger constants holding class
 */
public class LogConstant {
	
	public static final String FATAL_TYPE = "Fatal";
	public static final String ERROR_TYPE = "Error";
	public static final String DEBUG_TYPE = "Debug";
	public static final String WARNING_TYPE = "Warning";
	public static final String INFO_TYPE = "Info";
	public static final String AUDIT_TYPE = "Audit";
	public static final String TRANSACTION_TYPE = "Transaction";

	/**
	 * These ints select the log4j method in AbstractLogger, each paired with the name in the same
	 * position above.
	 */
	public static final int FATAL_LOG_TYPE = 0;
	public static final int ERROR_LOG_TYPE = 1;
	public static final int DEBUG_LOG_TYPE = 2;
	public static final int WARNING_LOG_TYPE = 3;
	public static final int INFO_LOG_TYPE = 4;
	public static final int AUDIT_LOG_TYPE = 5;
	public static final int TRANSACTION_LOG_TYPE = 6;

}
