package za.co.garvevan.common.logging.appender;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.layout.XMLLayout;

/**
 * Configuration of a JMS appender for a Log4j message. 
 *
 */
public abstract class AbstractJmsAppender extends AppenderSkeleton 
{
    /**
     * Defaults to "iaaLogCommand". setMessageContextName stores any value, including null or
     * empty, unchecked.
     */
    private String messageContextName;

    public AbstractJmsAppender() {
        super();
        messageContextName  = "iaaLogCommand"; // default
    }

    /**
     * Sends the log message to the JMS logger.
     * @param event logging event.
     */

    protected abstract void append(LoggingEvent event);

    /**
     * Close the appender.
     */

    public void close() {
    }

    /**
     * The layout is required.
     */

    public boolean requiresLayout() {
        // Tells log4j configurators that this appender formats through a layout. setAppenderLayout
        // supplies XMLLayout when given null.
        return true;
    }

    /**
     * Gets the ComponentContextI.
     */

    public abstract ComponentContextI getComponentContext();

    /**
     * Gets the output layout.
     * @return layout
     */

    public Layout getAppenderLayout() {
        return this.getLayout();
    }

    /**
     * Sets the output layout.
     * The layout is set to XMLLayout as default, 
     * if null parameter is passed.
     * @param _layout
     */

    public void setAppenderLayout(Layout _layout) {
        if (_layout == null) 
        {
            // With XMLLayout each event is rendered as one LOGXMLMessage in XML form per line.
            _layout = new XMLLayout();
        }
        this.setLayout(_layout);
    }

    /**
     * Gets the name of the message context.
     * @return messageContextId name
     */

    public String getMessageContextName() {
        return messageContextName;
    }

    /**
     * Sets the messageContextName.
     * Default: iaaLogCommand
     * @param name of the context
     */

	public void setMessageContextName(String name) 
	{
        messageContextName = name;
    }
}
