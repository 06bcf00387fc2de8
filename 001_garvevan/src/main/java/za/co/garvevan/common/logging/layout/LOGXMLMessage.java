package za.co.garvevan.common.logging.layout;

import java.util.Date;

import org.apache.log4j.helpers.Transform;

/**
 * A log message with its category, source class and date, in XML format.
 */
public class LOGXMLMessage implements XMLMessage {

	/**
	 * Fields start empty, so an unset category, class name or message gives an empty element. The
	 * date alone starts null, and if it is never set it is written as the text "null".
	 */
	private String category = "";
	private String className = "";
	private Date date = null;
	private String message = "";

	public void setCategory(String category) {
		this.category = category;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String toXML() {
		StringBuffer sb = new StringBuffer("<LogMessage>");
		// Category and text go through log4j's escapeTags, so a < or > in them does not break the
		// markup.
		sb.append("<Category>").append(Transform.escapeTags(category)).append("</Category>");
		sb.append("<ClassName>").append(className).append("</ClassName>");
		// The date is written in Date.toString() form, not in an XML date format.
		sb.append("<Date>").append(date).append("</Date>");
		sb.append("<Text>").append(Transform.escapeTags(message)).append("</Text>");
		sb.append("</LogMessage>");
		return sb.toString();
	}

	/**
	 * The XML representation, so that log4j renders this message as XML.
	 */
	public String toString() {
		return toXML();
	}
}
