/*
 * Rolling file appender base that adds only a no-argument constructor.
 */
package za.co.garvevan.common.logging.appender;

import org.apache.log4j.RollingFileAppender;

public abstract class AbstractRollingFileAppender extends RollingFileAppender {
    public AbstractRollingFileAppender() {
        super();
    }
}
