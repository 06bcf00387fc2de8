/*
 * Fetches the ComponentConfig from the subclass's component context the first time it is asked
 * for, then reuses it. A null result is fetched again on the next call.
 */
package za.co.garvevan.common.factory;

import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.context.ComponentContextI;

public abstract class AbstractFactory {
    protected ComponentConfig componentConfig;

    protected AbstractFactory() {
        componentConfig = null;
    }

    protected ComponentConfig getComponentConfig() {
        if (componentConfig == null) {
            componentConfig = getComponentContext().getComponentConfig();
        }
        return componentConfig;
    }

    /**
     * The attributes of this component.
     */
    protected abstract ComponentContextI getComponentContext();
}
