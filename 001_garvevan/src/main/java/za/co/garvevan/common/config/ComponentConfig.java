package za.co.garvevan.common.config;

import java.util.ResourceBundle;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.parameter.AbstractParameterFactory;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;

/**
 * Holds location, LDAP and identity settings. The bundle values are read once in the constructor;
 * the four id fields stay empty strings until initParameters is called.
 */
public class ComponentConfig {
  Logger logger = Logger.getLogger(getClass());

  private String securityPrinciple = "";
  private String securityCredential = "";

  private String ldapServerLocation = "";
  private String ldapCtxFactory = "";

  private String componentName = "";
  private String deploymentLocation = "";
  
  private String applicationId = "";
  private String systemId = "";
  private String moduleId = "";
  private String componentId = "";
  
  private String resourceBundelName = "";

  /**
   * Constructor that sets the resource bundle name and calls the init method.
   * @param resourceBundelName The name of the resource bundel from which config
   * values are read.
   */
  public ComponentConfig(String resourceBundelName) {
    this.resourceBundelName = resourceBundelName;
    init();
  }

  /**
   * Method to initialise the component config from the resource bundel values.
   * This will first just tale the values indicated in the bundel but will then 
   * try to do an initial ctx look up to override this with server level 
   * configuration settings in the case of the location of the services (for 
   * easy deployment changes)
   */
  private void init(){
    // A null bundle name leaves every field as the empty string instead of failing.
    if(resourceBundelName !=null){
      // Per ResourceBundle, a missing bundle or key throws MissingResourceException. It is not
      // caught here, so construction fails.
      ResourceBundle rb = ResourceBundle.getBundle(resourceBundelName);
      securityPrinciple    = rb.getString("za.co.garvevan.location.SecurityPrinciple");
      securityCredential   = rb.getString("za.co.garvevan.location.SecurityCredential");
      ldapServerLocation   = rb.getString("za.co.garvevan.location.LdapServer");
      ldapCtxFactory       = rb.getString("za.co.garvevan.location.CtxFactory");

      componentName        = rb.getString("componentName");
      deploymentLocation   = rb.getString("deploymentLocation");
      InitialContext ctx = null;
      try {
        ctx = new InitialContext();
        String tmpNamespace = null;
        // The namespace binding is optional: if the name is not found it stays null and the server
        // lookup still runs.
        try { tmpNamespace = (String) ctx.lookup("LDAP.NAMESPACE"); } catch (NameNotFoundException e) {}
        // This lookup is not guarded. If LDAP.SERVER is unbound, the exception skips both
        // overrides, including a namespace that was already found.
        String tmpServer = (String) ctx.lookup("LDAP.SERVER");
        // Values of five characters or fewer are ignored and the bundle value is kept. A bound
        // value that is not a String fails the cast and ends up in the catch below.
        if (tmpNamespace != null && tmpNamespace.length()>5) {
          logger.info("Ldap namespace environment variable found, changing \"" + deploymentLocation +
                  "\"  to  \"" + tmpNamespace + "\" ");
          deploymentLocation = tmpNamespace;
        }
        if (tmpServer != null && tmpServer.length()>5) {
          logger.info("Ldap server environment variable found, changing \"" + ldapServerLocation +
                  "\"  to  \"" + tmpServer + "\" ");
          ldapServerLocation = tmpServer;
        }
      } catch (Exception e) {
        // Any failure, including having no JNDI environment, only logs a warning and leaves the
        // bundle values in place.
        logger.warn("Issue when trying to use server defined LDAP configs - " + (e != null ? e.getMessage() : ""));
      } finally {
        // Close errors are swallowed so they cannot hide the outcome above.
        if (ctx != null) try { ctx.close(); } catch (NamingException e) {}
      }
    }
  }
  
  /**
   * Initialise common parameters from the parameterfactory in the 
   * component context
   * @param context The component context from which to take the parameters.
   */
  public void initParameters(ComponentContextI context){
    // The context's parameter factory must be set before this is called; a null factory throws
    // NullPointerException.
    ParameterFactoryI factory = context.getParameterFactory();
    this.applicationId = factory.getParameter(AbstractParameterFactory.APPLICATION_ID);
    this.systemId = factory.getParameter(AbstractParameterFactory.SYSTEM_ID);
    this.moduleId = factory.getParameter(AbstractParameterFactory.MODULE_ID);
    this.componentId = factory.getParameter(AbstractParameterFactory.COMPONENT_ID);
  }
  
  public String getComponentName() {
    return componentName;
  }
  public String getDeploymentLocation() {
    return deploymentLocation;
  }
  public String getLdapCtxFactory() {
    return ldapCtxFactory;
  }
  public String getLdapServerLocation() {
    return ldapServerLocation;
  }
  public String getSecurityCredential() {
    return securityCredential;
  }
  public String getSecurityPrinciple() {
    return securityPrinciple;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public String getComponentId() {
    return componentId;
  }

  public String getModuleId() {
    return moduleId;
  }

  public String getSystemId() {
    return systemId;
  }
  
  
}
