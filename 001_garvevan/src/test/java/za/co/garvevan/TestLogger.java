package za.co.garvevan;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;

/**
 * The component's concrete logger, named in the directory.
 */
public class TestLogger extends AbstractLogger {

    /**
     * Points the logger at the shared context, so it reads the same directory configuration as the
     * appenders.
     */
    protected ComponentContextI getComponentContext() {
        return TestComponentContext.INSTANCE;
    }
}
