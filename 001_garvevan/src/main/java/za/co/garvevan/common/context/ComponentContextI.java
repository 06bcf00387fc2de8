/*
 * Declares what a component asks its context for: setters install the home-metadata,
 * message-context, logger, logger-metadata, parameter and resource factories, and the named
 * lookups hand off to those factories. In the ComponentContext implementation each lookup calls
 * its factory directly, so the matching factory must be set before that lookup is used.
 * getComponentConfig builds the config once, on first call, and reads its ids from the parameter
 * factory, so setParameterFactory must run before that first call.
 */
package za.co.garvevan.common.context;

import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.logging.LoggerI;
import za.co.garvevan.integration.context.MessageContext;

public interface ComponentContextI {
  public HomeMetaDataFactoryI getHomeMetaDataFactory();
  public MessageContextFactoryI getMessageContextFactory();
  public LoggerMetaDataFactoryI getLoggerMetaDataFactory();
  public ParameterFactoryI getParameterFactory();
  public void setParameterFactory(ParameterFactoryI factory);
  public ResourceFactoryI getResourceFactory();
  public void setResourceFactory(ResourceFactoryI factory);
  public void setLoggerMetaDataFactory(LoggerMetaDataFactoryI factory);
  public LoggerFactoryI getLoggerFactory();
  public void setHomeMetaDataFactory(HomeMetaDataFactoryI homeMetaDataFactory);
  public void setMessageContextFactory(MessageContextFactoryI messageContextFactory);
  public void setLoggerFactory(LoggerFactoryI loggerFactory);
  public MessageContext getMessageContext(String theMessageContectName) throws ServiceNotFoundException;
  public HomeMetaData getHomeMetaData(String homeMetaDataName) throws ServiceNotFoundException;
  public LoggerI getLogger(String loggerName);
  public LoggerI getDefaultLogger();

  /**
   * In ComponentContext the ids come from getComponentConfig and the user id is set to "unknown".
   */
  public HeaderVO getDefaultHeaderVO();
  /**
   * Same header, with the given user id replacing "unknown".
   */
  public HeaderVO getDefaultHeaderVO(String userId);

  public String getDefaultLoggerName();
  public ComponentConfig getComponentConfig();

}
