package za.co.garvevan.common.logging.appender;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.SimpleLayout;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Base for console appenders that also expose a ComponentContextI. The target and layout setters
 * fill in defaults instead of passing null on to log4j.
 */
public abstract class AbstractConsoleAppender extends ConsoleAppender {

    public AbstractConsoleAppender() {
        super();
    }

    /**
     * Gets the ComponentContextI.
     */

    public abstract ComponentContextI getComponentContext();

    /**
     * Gets the outputstream target.
     * @return target
     */

    protected String getTargetOutputStream() {
        return this.getTarget();
    }

    /**
     * Sets the outputstream target, default: System.out,
     * if the parameter is null or the string is empty. 
     * @param _target string
     */

    protected void setTargetOutputStream(String _target) {
        // Null and empty both fall back to "System.out", the standard output target name of
        // ConsoleAppender.
        if (_target == null || "".equals(_target)) {
            _target = "System.out";
        }
        this.setTarget(_target);
    }

    /**
     * Gets the output layout.
     * @return layout
     */

    protected Layout getAppenderLayout() {
        return this.getLayout();
    }

    /**
     * Set the output layout.
     * The layout is set to SimpleLayout as default, 
     * if null parameter is passed. 
     * @param _layout
     */

    protected void setAppenderLayout(Layout _layout) {
        // A null layout is replaced with SimpleLayout, so the appender always has one to format
        // with.
        if (_layout == null) {
            _layout = new SimpleLayout();
        }
        this.setLayout(_layout);
    }
}
