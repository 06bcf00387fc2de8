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

/**
 * <p>Description: Simple base component context implementation</p>
 */
public abstract class ComponentContext
  implements ComponentContextI {

  /**
   * Factories come from the constructor or the setters. Any getter-based operation whose factory
   * was never set throws NullPointerException.
   */
  private ComponentConfig          componentConfig        = null;
  private HomeMetaDataFactoryI     homeMetaDataFactory    = null;
  private MessageContextFactoryI   messageContextFactory  = null;
  private LoggerMetaDataFactoryI   loggerMetaDataFactory  = null;
  private LoggerFactoryI           loggerFactory          = null;
  private ParameterFactoryI        parameterFactory       = null;
  private ResourceFactoryI         resourceFactory        = null;

  protected String                 resourceBundleName     = null;

  /**
   * <p>Description: Constructor</p>
   */

  public ComponentContext() {

  }

  /**
   * <p>Description: Constructor</p>
   */
  public ComponentContext(HomeMetaDataFactoryI homeMetaDataFactory,
                           MessageContextFactoryI messageContextFactory) {

    this.homeMetaDataFactory   = homeMetaDataFactory;
    this.messageContextFactory = messageContextFactory;

  }

  /**
   * The config is built once on first call and then cached. The parameter factory must already be
   * set, because the ids are copied from it only at this point and never refreshed.
   */
  public ComponentConfig getComponentConfig(){
    if(componentConfig==null){
      // The bundle name comes from the subclass's getResourceBundleName.
      componentConfig=new ComponentConfig(getResourceBundleName());
      componentConfig.initParameters(this);
    }

    return componentConfig;
  }

  public HomeMetaDataFactoryI getHomeMetaDataFactory() {
    return this.homeMetaDataFactory;
  }

  public MessageContextFactoryI getMessageContextFactory() {
    return this.messageContextFactory;
  }

  public LoggerMetaDataFactoryI getLoggerMetaDataFactory() {
    return loggerMetaDataFactory;
  }

  public LoggerFactoryI getLoggerFactory() {
    return loggerFactory;
  }

  public ParameterFactoryI getParameterFactory() {
    return parameterFactory;
  }

  public ResourceFactoryI getResourceFactory() {
    return resourceFactory;
  }

  public void setResourceFactory(ResourceFactoryI factory) {
    this.resourceFactory = factory;
  }

  public void setHomeMetaDataFactory(HomeMetaDataFactoryI homeMetaDataFactory){
    this.homeMetaDataFactory = homeMetaDataFactory;
  }

  public void setMessageContextFactory(MessageContextFactoryI messageContextFactory){
    this.messageContextFactory = messageContextFactory;
  }

  public void setLoggerFactory(LoggerFactoryI loggerFactory){
    this.loggerFactory = loggerFactory;
  }

  public void setLoggerMetaDataFactory(LoggerMetaDataFactoryI factory) {
    this.loggerMetaDataFactory=factory;
  }
  
  public void setParameterFactory(ParameterFactoryI factory) {
    this.parameterFactory=factory;
  }  

    /**
   * Method to return the message cotext associated witht he given name
   */
  public MessageContext getMessageContext(String theMessageContectName)
    throws ServiceNotFoundException {

    // Needs messageContextFactory from the two-argument constructor or the setter.
    return messageContextFactory.getMessageContext(theMessageContectName);

  }

  /**
   * Method to return the homeMetaData for the given home name
   */
  public HomeMetaData getHomeMetaData(String homeMetaDataName)
    throws ServiceNotFoundException {

    // Needs homeMetaDataFactory from the two-argument constructor or the setter.
    return homeMetaDataFactory.getMetaData(homeMetaDataName);

  }

  /**
   * Method to get the logger with the given name from the logger factory
   * @return The logger associated with the given name
   */
  public LoggerI getLogger(String loggerName) {
    // Needs loggerFactory to have been set through setLoggerFactory.
    return loggerFactory.getLogger(loggerName);
  }

  /**
   * Convenience method to get the default logger for the logging factory.
   */
  public LoggerI getDefaultLogger() {
    // The logger name is supplied by the subclass.
    return loggerFactory.getLogger(getDefaultLoggerName());
  }

  /**
   * <p>Description: This method returns a default header value object
   * extracting the values directly through the component  component config
   * methods.</p>
   *
   * <p>@todo:NB: The default userId is set as 'unknown' thus if this method
   * is used without a specific userId set (which is the preferred way)ensure
   * that the userId is set correctly on the header VO before it is used any further.
   */
  public HeaderVO getDefaultHeaderVO() {

    ComponentConfig componentConfig = getComponentConfig();
    String applicationId = componentConfig.getApplicationId();
    String systemId      = componentConfig.getSystemId();
    // A placeholder; callers should replace it with the real user id.
    String userId        = "unknown";
    String moduleId      = componentConfig.getModuleId();
    String componentId   = componentConfig.getComponentId();

    HeaderVO headerVO = new HeaderVO(applicationId,
                                     systemId,
                                     userId,
                                     moduleId,
                                     componentId);

    return headerVO;
  }

  /**
   * <p>Description: Returns the default header value object with the given
   * userId set.</p>
   *
   * <p>@todo:NB: Ensure when this method is used that the userId value passed
   * in is not null.</p>
   */
  public HeaderVO getDefaultHeaderVO(String userId) {

    // A new HeaderVO is built on every call, so setting the user id here does not affect other
    // callers.
    HeaderVO headerVO = getDefaultHeaderVO();
    headerVO.setUserId(userId);
    return headerVO;

  }

  /**
   * Read lazily by getComponentConfig, so it must not depend on state set after first use.
   */
  abstract protected String getResourceBundleName();
  abstract public    String getDefaultLoggerName();
}
