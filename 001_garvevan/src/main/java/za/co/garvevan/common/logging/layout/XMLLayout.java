/*
 * Log4j layout that renders each event as one line of XML. It copies the message, category name,
 * caller class name and event timestamp into a LOGXMLMessage, then appends that object's toXML
 * output and the line separator.
 */
package za.co.garvevan.common.logging.layout;

import java.util.Date;

import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

public class XMLLayout extends Layout {

    public XMLLayout() {
    }
    public void activateOptions() {
    }
    public String[] getOptionStrings() {
        return null;
    }
    public void setOption(String option, String value) {
    }
    public boolean ignoresThrowable() {
        return false;
    }
    public String format(LoggingEvent event) {
        StringBuffer sbuf = new StringBuffer(2000);
        sbuf.setLength(0);

        LOGXMLMessage message = new LOGXMLMessage();

        // String messages are used as they are, an Exception contributes its getMessage text, and
        // a null message or any other type becomes an empty string.
        if ( event.getMessage() != null && event.getMessage() instanceof String )
            message.setMessage((String)event.getMessage());
        else if ( event.getMessage() != null && event.getMessage() instanceof Exception)
            message.setMessage(((Exception)event.getMessage()).getMessage());
        else
            message.setMessage("");            

        message.setCategory(event.categoryName);
        message.setClassName(event.getLocationInformation().getClassName());
        message.setDate(new Date(event.timeStamp));

        sbuf.append(message.toXML());
        sbuf.append(LINE_SEP);

        return sbuf.toString();
    }
}
