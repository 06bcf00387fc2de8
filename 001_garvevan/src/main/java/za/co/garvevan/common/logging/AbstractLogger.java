/*
 * Builds XML-formatted log messages and writes them through a log4j Logger bound by name. The
 * public logging methods fix or derive a log type, turn a string message level into an int when
 * needed, and end in log(headerVO, message, bodyContext, int, int). That method turns the type
 * into its name, createMessage wraps the header, escaped content and context in a Message element,
 * and the private log(String, int) picks the log4j method. When the supplied HeaderVO does not
 * validate, the header falls back to the default one from the subclass's getComponentContext.
 * setInstanceName must run, directly or through the named constructor, before any logging call.
 */
package za.co.garvevan.common.logging;

import java.sql.Timestamp;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.Transform;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * The <code>AbstractLogger</code> contains the default message logging
 * methods. It also defines all the XML tags used to create a standard
 * log message
 */
public abstract class AbstractLogger implements LoggerI {
	
	//
	// Default Log-Message XML tags
	//
	protected static String HEADER_START = "<Header>";
	protected static String HEADER_END = "</Header>";
	protected static String HEADER_STRING = "</Header>";
	protected static String TIMESTAMP_START = "<EventTimestamp>";
	protected static String TIMESTAMP_END = "</EventTimestamp>";
	protected static String APP_ID_START = "<ApplicationId>";
	protected static String APP_ID_END = "</ApplicationId>";
	protected static String MODULE_ID_START = "<ModuleId>";
	protected static String MODULE_ID_END = "</ModuleId>";
	protected static String SYSTEM_ID_START = "<SystemId>";
	protected static String SYSTEM_ID_END = "</SystemId>";
	protected static String USER_ID_START = "<UserId>";
	protected static String USER_ID_END = "</UserId>";
	protected static String COMPONENT_ID_START = "<ComponentId>";
	protected static String COMPONENT_ID_END = "</ComponentId>";

	protected static String BODY_START = "<Body>";
	protected static String BODY_END = "</Body>";
	protected static String BODY_CONTENT_START = "<Content>";
	protected static String BODY_CONTENT_END = "</Content>";
	protected static String BODY_CONTEXT_START = "<Context>";
	protected static String BODY_CONTEXT_END = "</Context>";

	/**
	 * Joined around the type and level values to form the Message opening tag.
	 */
	protected static String MESSAGE_START = "<Message ";
	protected static String MESSAGE_BODY_TYPE = "Type='";
	protected static String MESSAGE_BODY_LEVEL = "' Level='";
	protected static String MESSAGE_BODY_END_TAG = "'>";
	protected static String MESSAGE_END = "</Message>";

	/** The Log4j <code>Logger</code> implementation*/
	protected Logger loggerImpl = null;
	/** The logger instance name*/   
	protected String instanceName = null;
	
	/**
	 * Leaves loggerImpl null, so the logging, level and appender methods throw
	 * NullPointerException until setInstanceName is called.
	 */
	public AbstractLogger(){}
	
	public AbstractLogger(String _instanceName) {
		setInstanceName(_instanceName);
	}

	/**
	 * Get the log4j logger associated with this <code>AbstractLogger</code>
	 * @return The logger instance
	 */
	public Logger getLogger(){
		return this.loggerImpl;
	}	
	
	/**
	 * Get the name of the <code>Logger</code> instance
	 * @return The instance name
	 */	
	public String getInstanceName() {
		return this.instanceName;
	}
	
	/**
	 * Set the name of the <code>Logger</code> instance
	 * @param _instanceName The name of the logger instance
	 */		
	public void setInstanceName(String _instanceName) {
		this.instanceName = _instanceName;
		// log4j returns one shared Logger per name, so loggers created with the same instance name
		// share their level and appenders.
		this.loggerImpl = Logger.getLogger(instanceName); 
	}

	/**
	 * Get the associated logger logging level
	 * @return Int The logging level
	 */	
	public int getLogLevel() {
		// When no level is set on this logger, the effective level is inherited from the nearest
		// ancestor logger that has one.
		return this.loggerImpl.getEffectiveLevel().toInt();
	}
	
	/**
	 * Set the logging level for a specific logger via an Int
	 * @param _logLevel The level to be set
	 */		
	public void setLogLevel(int _logLevel) {
		// The int is a log4j level value such as Level.ERROR_INT; log4j turns values it does not
		// recognise into DEBUG.
		this.loggerImpl.setLevel(Level.toLevel(_logLevel)); 
	}
	
	/**
	 * Add an <code>Appender</code> instance to this <code>logger</code>
	 * This is a convenience method that will eliminate the need for using
	 * the <code>getLogger()</code> method. Use this method to add appenders
	 * to logger instances.
	 */	
	public void addAppender(Appender appender) {
		this.loggerImpl.addAppender(appender); 
	}

	/**
	* Get the <code>ComponentContextI</code> object that was set as default
	* @return ComponentContextI The current <code>ComponentContextI</code> object
	*/
	protected abstract ComponentContextI getComponentContext();

   /******************************************************************/
   /********************* message building methods *******************/
   /******************************************************************/
	
	protected String createMessage(HeaderVO headerVO,	String messageBody, String bodyContext, String messageType,	String messageLevel)  {
		// Parses the level text with getMessageLevel, so a null or non-numeric level is written as
		// 0.
		return createMessage(headerVO, messageBody, bodyContext, messageType, getMessageLevel(messageLevel));
	}

	protected String createMessage(HeaderVO headerVO,	String messageBody, String bodyContext, String messageType,	int messageLevel)  {
		// A null or blank type is reported on standard output and written as Info instead.
		if (messageType == null || messageType.trim().equals("")) {
			System.out.println("Incorrect messageType supplied for message " + messageType);
			messageType = "Info";
		}
		// For type Error and level 2 the result is <Message Type='Error'
		// Level='2'><Header>...</Header><Body><Content>...</Content><Context>...</Context></Body></Message>.
		StringBuffer result = new StringBuffer(MESSAGE_START +
			MESSAGE_BODY_TYPE + messageType + 
			MESSAGE_BODY_LEVEL + messageLevel + 
			MESSAGE_BODY_END_TAG);
		   	   	
		result.append(createMessageHeader(headerVO));
		result.append(BODY_START);
		result.append(BODY_CONTENT_START);
		// Message text and context pass through log4j's escapeTags, so characters like < and > in
		// them do not form tags; the type value above is not escaped.
		result.append(Transform.escapeTags(messageBody));
		result.append(BODY_CONTENT_END);
		result.append(BODY_CONTEXT_START);
		result.append(Transform.escapeTags(bodyContext));
		result.append(BODY_CONTEXT_END);
		result.append(BODY_END);
		result.append(MESSAGE_END);
		return result.toString();
	}

	/**
	 * Uses headerVO if it validates. Otherwise it swaps in the component context's default header.
	 * If that also fails, a blank system id becomes "IAA" and blank application and user ids
	 * become "Unknown", while module and component ids stay as they are. A null headerVO throws
	 * NullPointerException at validate.
	 */
	protected String createMessageHeader(HeaderVO headerVO)  {
		StringBuffer result = new StringBuffer(HEADER_START);
		if (!headerVO.validate()) {
			System.out.println("HeaderVO did not validate. All mandatory fields were not set.");
			headerVO = getComponentContext().getDefaultHeaderVO();
			if (!headerVO.validate()){
				System.out.println("Default HeaderVO did not validate. Please check <Component>Config.properties file");
				// These setters change the object returned by getDefaultHeaderVO, not a copy made
				// here.
				if (headerVO.getSystemId() == null || headerVO.getSystemId().trim().equals("")) {
					headerVO.setSystemId("IAA");
				}
				if (headerVO.getApplicationId() == null || headerVO.getApplicationId().trim().equals("")) {
					headerVO.setApplicationId("Unknown");
				}
				if (headerVO.getUserId() == null || headerVO.getUserId().trim().equals("")) {
					headerVO.setUserId("Unknown");
				}				
			}
		}
		result.append(SYSTEM_ID_START);
		result.append(headerVO.getSystemId());
		result.append(SYSTEM_ID_END);
		result.append(APP_ID_START);
		result.append(headerVO.getApplicationId());
		result.append(APP_ID_END);
		result.append(TIMESTAMP_START);
		// Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff in the JVM's
		// default time zone.
		result.append(new Timestamp(System.currentTimeMillis()));
		result.append(TIMESTAMP_END);
		result.append(USER_ID_START);
		result.append(headerVO.getUserId());
		result.append(USER_ID_END);
		result.append(MODULE_ID_START);
		result.append(headerVO.getModuleId());
		result.append(MODULE_ID_END);
		result.append(COMPONENT_ID_START);
		result.append(headerVO.getComponentId());
		result.append(COMPONENT_ID_END);
		result.append(HEADER_END);
		return result.toString();
	}	
	
	
	 /************************************************************************/
	/************************* Public interface methods ************************/
	/***********************************************************************/
	public void fatal(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		// Each String-level method parses the level with getMessageLevel and forwards to its int
		// twin, which passes a fixed log type to log; only that log type decides the log4j method.
		fatal(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}

	public void fatal(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.FATAL_LOG_TYPE, messageLevel);
	}

	public void error(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		error(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}
	
	public void error(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.ERROR_LOG_TYPE, messageLevel);
	}		
	
	public void debug(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		debug(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}

	public void debug(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.DEBUG_LOG_TYPE, messageLevel);
	}

	public void warning(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		warning(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}

	public void warning(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.WARNING_LOG_TYPE, messageLevel);
	}	
	
	public void info(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		info(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}
	
	public void info(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.INFO_LOG_TYPE, messageLevel);
	}	

	public void audit(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		audit(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}
	
	public void audit(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.AUDIT_LOG_TYPE, messageLevel);
	}	

	public void transaction(HeaderVO headerVO, String message, String bodyContext, String messageLevel) {
		transaction(headerVO, message, bodyContext, getMessageLevel(messageLevel));
	}

	public void transaction(HeaderVO headerVO, String message, String bodyContext, int messageLevel) {
		log(headerVO, message, bodyContext, LogConstant.TRANSACTION_LOG_TYPE, messageLevel);
	}	

	public void logMessageAs(HeaderVO headerVO, String message, String messageType, String messageLevel, String bodyContext) {
		// The String variant takes messageType before messageLevel and bodyContext last, while the
		// int variant takes bodyContext third, so the arguments are reordered here.
		logMessageAs(headerVO, message, bodyContext, messageType, getMessageLevel(messageLevel));
	}
	
	public void logMessageAs(HeaderVO headerVO, String message, String bodyContext, String messageType, int messageLevel) {
		// The type name is matched case-insensitively and turned into a log type, then back into
		// its canonical name for the message, so "audit" is written as Audit; unknown names become
		// Info.
		log(headerVO, message, bodyContext, convertMessageType(messageType), messageLevel);
	}	

	public void log(HeaderVO headerVO, String message, String bodyContext, String messageLevel, int logType) {
		// Unlike the int overload, this one takes the level before the log type; the parameter
		// types keep the two apart.
		log(headerVO, message, bodyContext, logType, getMessageLevel(messageLevel));
	}

	public void log(HeaderVO headerVO, String message, String bodyContext, int logType, int messageLevel) {
		// The log type controls both the Type attribute text and which log4j method is called;
		// messageLevel only appears in the Level attribute.
		String aMessage = createMessage(headerVO, message, bodyContext, convertMessageType(logType), messageLevel);
		log(aMessage, logType);
	}

	private void log(String aMessage, int logType) {
	   // Audit goes to log4j info, while transaction and any unknown type go to error, so those
	   // messages pass an ERROR threshold. An unknown type such as 9 is written with Type='Info'
	   // yet logged at error.
	   switch (logType) {
	   	case LogConstant.FATAL_LOG_TYPE: loggerImpl.fatal(aMessage);
	   		break;
	   	case LogConstant.ERROR_LOG_TYPE: loggerImpl.error(aMessage);
	   		break;	   			   		
	   	case LogConstant.DEBUG_LOG_TYPE: loggerImpl.debug(aMessage);
	   		break;
	   	case LogConstant.WARNING_LOG_TYPE: loggerImpl.warn(aMessage);
	   		break;	   		
	   	case LogConstant.INFO_LOG_TYPE: loggerImpl.info(aMessage);
	   		break;	   		
	   	case LogConstant.AUDIT_LOG_TYPE: loggerImpl.info(aMessage);
	   		break;	   		
	   	case LogConstant.TRANSACTION_LOG_TYPE: loggerImpl.error(aMessage);
	   		break;
	   	default: loggerImpl.error(aMessage);
	   		break;
	   }
	}		// end log()

	/**
	 * Maps a log type constant to its name; any other value is named Info.
	 */
	private String convertMessageType(int messageType) {
		String messageTypeStr = "";
	   switch (messageType) {
	   	case LogConstant.FATAL_LOG_TYPE: messageTypeStr = LogConstant.FATAL_TYPE;
	   		break;
	   	case LogConstant.ERROR_LOG_TYPE: messageTypeStr = LogConstant.ERROR_TYPE;
	   		break;	   			   		
	   	case LogConstant.DEBUG_LOG_TYPE: messageTypeStr = LogConstant.DEBUG_TYPE;
	   		break;
	   	case LogConstant.WARNING_LOG_TYPE: messageTypeStr = LogConstant.WARNING_TYPE;
	   		break;	   		
	   	case LogConstant.INFO_LOG_TYPE: messageTypeStr = LogConstant.INFO_TYPE;
	   		break;	   		
	   	case LogConstant.AUDIT_LOG_TYPE: messageTypeStr = LogConstant.AUDIT_TYPE;
	   		break;	   		
	   	case LogConstant.TRANSACTION_LOG_TYPE: messageTypeStr = LogConstant.TRANSACTION_TYPE;
	   		break;
	   	default: messageTypeStr = LogConstant.INFO_TYPE;
	   		break;
	   }
	   return messageTypeStr;		
	}
	
	private int convertMessageType(String messageType) {
		// Unmatched or null names fall back to the info log type, since equalsIgnoreCase returns
		// false for null.
		int messageTypeInt = 0;
		if (LogConstant.FATAL_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.FATAL_LOG_TYPE;
		} else if (LogConstant.ERROR_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.ERROR_LOG_TYPE;
		} else if (LogConstant.DEBUG_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.DEBUG_LOG_TYPE;
		} else if (LogConstant.WARNING_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.WARNING_LOG_TYPE;
		} else if (LogConstant.INFO_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.INFO_LOG_TYPE;
		} else if (LogConstant.AUDIT_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.AUDIT_LOG_TYPE;
		} else if (LogConstant.TRANSACTION_TYPE.equalsIgnoreCase(messageType)) {
			messageTypeInt = LogConstant.TRANSACTION_LOG_TYPE;
		} else {
			messageTypeInt = LogConstant.INFO_LOG_TYPE;
		}
		return messageTypeInt;		
	}

	/**
	 * Null, or text that Integer.parseInt rejects, is reported on standard output and yields 0,
	 * the FATAL_LOG_TYPE value. For example "3" gives 3, while "high" or " 3" with a leading space
	 * gives 0.
	 */
	private int getMessageLevel(String messageLevel) {
		int level = LogConstant.FATAL_LOG_TYPE;
		if (messageLevel == null) {
			System.out.println("Required parameter missing. integer messageLevel must be supplied for message.");
			level = LogConstant.FATAL_LOG_TYPE;
		} else {
			try {
				level = Integer.parseInt(messageLevel);
			} catch (NumberFormatException nfe) {
				System.out.println("Incorrect messageLevel supplied for message " + messageLevel + ". Must be an integer");
				level = LogConstant.FATAL_LOG_TYPE;
			}
		}
		return level;
	}

}
