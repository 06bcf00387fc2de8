/*
 * Builds a ComponentContext whose six factories are anonymous subclasses that each answer
 * getComponentContext with this same context, so every lookup made through a factory reads this
 * instance's configuration and fills this instance's caches. The resource factory also takes its
 * default data source from the directory's orderDb entry. The shared INSTANCE serves the logger
 * and appenders that are created by class name, while tests build fresh instances when they need
 * empty caches.
 */
package za.co.garvevan;

import javax.sql.DataSource;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.AbstractHomeMetaDataFactory;
import za.co.garvevan.common.factory.integration.AbstractMessageContextFactory;
import za.co.garvevan.common.factory.logging.AbstractLoggerFactory;
import za.co.garvevan.common.factory.logging.AbstractLoggerMetaDataFactory;
import za.co.garvevan.common.factory.parameter.AbstractParameterFactory;
import za.co.garvevan.common.factory.resource.AbstractResourceFactory;

/**
 * The component's part: its context, wired with its factories as a component would.
 */
public class TestComponentContext extends ComponentContext {

    /** The context that the component's logger and appenders use. */
    public static final TestComponentContext INSTANCE = new TestComponentContext();

    public TestComponentContext() {
        // Captured in a final local so the anonymous factories below can hand the outer context
        // back.
        final ComponentContextI context = this;
        setParameterFactory(new AbstractParameterFactory() {
            protected ComponentContextI getComponentContext() {
                return context;
            }
        });
        setMessageContextFactory(new AbstractMessageContextFactory() {
            protected ComponentContextI getComponentContext() {
                return context;
            }
        });
        setHomeMetaDataFactory(new AbstractHomeMetaDataFactory() {
            protected ComponentContextI getComponentContext() {
                return context;
            }
        });
        setLoggerMetaDataFactory(new AbstractLoggerMetaDataFactory() {
            protected ComponentContextI getComponentContext() {
                return context;
            }
        });
        setLoggerFactory(new AbstractLoggerFactory() {
            protected ComponentContextI getComponentContext() {
                return context;
            }
        });
        setResourceFactory(new AbstractResourceFactory() {
            protected ComponentContextI getComponentContext() {
                return context;
            }

            // The default data source is resolved through getDataSource under the resource name
            // orderDb, which the directory holds under its resource entries.
            public DataSource getDefaultDataSource() throws ServiceNotFoundException {
                return getDataSource("orderDb");
            }
        });
    }

    /**
     * Names the properties bundle ComponentConfig reads; the tests expect it to give the component
     * name testComponent and the fallback location dev.
     */
    protected String getResourceBundleName() {
        return "TestComponentConfig";
    }

    /**
     * Must match a logger entry in the directory, here cn=defaultLogger,cn=logging.
     */
    public String getDefaultLoggerName() {
        return "defaultLogger";
    }
}
