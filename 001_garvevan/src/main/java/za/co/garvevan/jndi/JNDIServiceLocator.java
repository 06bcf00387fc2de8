package za.co.garvevan.jndi;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.exceptions.ServiceException;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * This object provides a simple means of accessing services available in a
 * JNDI namespace. The client application need only construct a <code>JNDIServiceLocator</code> 
 * object and then look up the required services.
 */
public class JNDIServiceLocator implements Serializable {
	
	/** Default WebSphere initial context factory */
	private static String INITIAL_CONTEXT_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
	
	/** Default provider URL */
	private static String PROVIDER_URL = "corbaloc::";
	
	/** The environment properties used to obtain the initial context */
	private Properties properties = null;
	
	/** Used to initialise an LDAP directory context */
	private transient DirContext initialDirContext = null;	
	
	/** The JNDI initial context */
	private transient Context initialContext = null;	
	
	/**
	 * Default constructor
	 * @throws ServiceNotFoundException	
	 */
	public JNDIServiceLocator() throws ServiceNotFoundException {
		this(null,null,null,null);
	}
	
	/**
	 * Constructor		
	 * @param url		the JNDI URL to initialise
	 * @throws ServiceNotFoundException
	 */
	public JNDIServiceLocator(final String url) throws ServiceNotFoundException {
		this(url,null,null,null);
	}
	
	/**
	 * Constructor		
	 * @param url  the JNDI URL to initialise
	 * @param cxt the Initial Context Factory class name
	 * @throws ServiceNotFoundException
	 */
	public JNDIServiceLocator(final String url, final String cxt)  throws ServiceNotFoundException {
		this(url, cxt, null, null);
	}
	
	/**
	 * Constructor
	 * @param url  the JNDI URL to initialise
	 * @param cxt the Initial Context Factory class name
	 * @param securityPrinciple - The security user name
	 * @param securityCredentials - The security user password
	 * @throws ServiceNotFoundException
	 */
	public JNDIServiceLocator(final String url, final String cxt, final String securityPrinciple, final String securityCredentials) throws ServiceNotFoundException 
	{
		try
		{
			this.properties = getInitialContextProperties(url, cxt,securityPrinciple,securityCredentials);
		}
		catch (NamingException ne)
		{
			ne.printStackTrace(System.out);
			throw new ServiceNotFoundException(ne.getExplanation());
		}
	}
	

	/**
	 * Construct the properties used to obtain the initial naming context
	 * @param url			the JNDI URL to initialise
	 * @param cxt 		the Initial Context Factory class name
	 * @return Properties	the JNDI properties, or null if both url and cxt are null
	 */
	private Properties getInitialContextProperties(final String url, final String cxt, final String securityPrinciple,
			final String securityCredentials) throws NamingException
	{
		if (url!=null || cxt!=null)
		{
			this.properties = new Properties();
			
			if (cxt!=null)
				properties.put(Context.INITIAL_CONTEXT_FACTORY,cxt);
			else
				properties.put(Context.INITIAL_CONTEXT_FACTORY,JNDIServiceLocator.INITIAL_CONTEXT_FACTORY);
			
			if (securityPrinciple != null)
				properties.put(Context.SECURITY_PRINCIPAL, securityPrinciple);
			
			if (securityCredentials != null)
				properties.put(Context.SECURITY_CREDENTIALS, securityCredentials);
			
			if (url!=null)
				properties.put(Context.PROVIDER_URL,url);
			else
				properties.put(Context.PROVIDER_URL,JNDIServiceLocator.PROVIDER_URL);
			return properties;
		}		
		return null;
	}
	
	/**
	 * Obtain an initial naming context
	 * @throws NamingException
	 * @return Context	the JNDI naming context
	 */
	private synchronized Context getInitialContext() throws NamingException	{			
		if (this.initialContext==null)
		{
			if (this.properties==null)
				this.properties = getInitialContextProperties(JNDIServiceLocator.PROVIDER_URL,JNDIServiceLocator.INITIAL_CONTEXT_FACTORY,null,null);
			this.initialContext = new InitialContext(properties);
		}
		return this.initialContext;
	}
	
	/**
	 * Initialise a Directory Context for LDAP lookups
	 * @throws ServiceNotFoundException
	 */
	private void setDirectoryContext() throws ServiceNotFoundException,NamingException
	{
		if (this.initialDirContext==null)
		{
			if (this.properties!=null)
				this.initialDirContext = new InitialDirContext(properties);
			else
				throw new ServiceNotFoundException("Unable to initialise LDAP context - Service Properties not available");
		}
	}
	
	/**
	 *  Obtain a JNDI service
	 * @param serviceName	String - the name of the JNDI resource e. g. an ejb
	 * @return Object		the Object to be returned from the service
	 * @throws ServiceNotFoundException
	 */
	public Object lookupService(final String serviceName) throws ServiceNotFoundException {
		try
		{
			return getInitialContext().lookup(serviceName);
		}
		catch (NamingException ne)
		{
			ne.printStackTrace(System.out);
			throw new ServiceNotFoundException(ne.getExplanation());
		}
	}
	
	/**
	 * Lookup services underneath a directory context
	 * @param ctx String - the context to search
	 * @return Hashtable - a list of service objects available within this context and sub-contexts below
	 * @throws ServiceException
	 */
	public Hashtable<String, Object> lookupServicesBelowContext(final String ctx) throws ServiceException
	{
		try
		{
			final NamingEnumeration bindings = getInitialContext().listBindings(ctx);
			final Hashtable<String, Object> objects = new Hashtable<String, Object>();
			while(bindings.hasMore())
			{
				final Binding bd = (Binding) bindings.next();
				objects.put(ctx + "/" + bd.getName(), bd.getObject());
				if(bd.getObject() instanceof Context)
				{
					final Hashtable<String, Object> subobjects = lookupServicesBelowContext(ctx + "/" + bd.getName());
					if(subobjects != null)
					{
						for (final String key : subobjects.keySet())
						{
							objects.put(key, subobjects.get(key));
						}
					}
				}
			}
			return objects;
		}
		catch (NamingException ne)
		{
			throw new ServiceException(ne.getLocalizedMessage());
		}
	}
	
	/**
	 * Lookup a LDAP JNDI service
	 * @param serviceName String - the name of the service (e. g. cn=participantsURL)
	 * @return Object - the obtained service
	 * @throws ServiceNotFoundException
	 */
	public Object lookupLdapService(final String serviceName) throws ServiceNotFoundException {
		final Object obj;
		try
		{
			setDirectoryContext();
			obj = this.initialDirContext.lookup(serviceName);
		}
		catch (NamingException ne)
		{
			ne.printStackTrace(System.out);
			throw new ServiceNotFoundException(ne.getExplanation());
		}
		return obj;
	}
	
	/**
	 * Lookup services underneath a directory context
	 * @param ctx String - the context to search
	 * @return Hashtable - a list of service objects available within this context and sub-contexts below
	 * @throws ServiceException
	 */
	public Hashtable<String, Object> lookupLdapServicesBelowContext(final String ctx) throws ServiceException
	{
		try
		{
			setDirectoryContext();
			final NamingEnumeration bindings = this.initialDirContext.listBindings(ctx);
			final Hashtable<String, Object> objects = new Hashtable<String, Object>();
			while(bindings.hasMore())
			{
				final Binding bd = (Binding) bindings.next();
				objects.put(bd.getName() + ", " + ctx, bd.getObject());
				if(bd.getObject() instanceof Context)
				{
					final Hashtable<String, Object> subobjects = lookupLdapServicesBelowContext(bd.getName() + ", " + ctx);
					if(subobjects != null)
					{
						for (final String key : subobjects.keySet())
						{
							objects.put(key, subobjects.get(key));
						}	
					}
				}
			}
			return objects;
		}
		catch (NamingException ne)
		{
			ne.printStackTrace(System.out);
			System.out.println("NamingException: " + ne.getExplanation()
					+ (ne.getRootCause() != null ? ne.getRootCause().getMessage() : ""));
			throw new ServiceException(ne.getLocalizedMessage());
		}
	}
	
	/**
	 * Returns a DirContext object for performing modification operations.
	 * @param componentConfig The object which holds LDAPs server configuration settings
	 * @return DirContext a Directory Context object
	 * @throws NamingException
	 */
	public static DirContext getLDAPDirContext(final ComponentConfig componentConfig) throws NamingException {
		Hashtable<String, Object> env;
		DirContext dirCtx = null;
		env  = new Hashtable<String, Object>(11);
		env.put(Context.INITIAL_CONTEXT_FACTORY, componentConfig.getLdapCtxFactory());
		env.put(Context.SECURITY_PRINCIPAL,componentConfig.getSecurityPrinciple());
		env.put(Context.SECURITY_CREDENTIALS,componentConfig.getSecurityCredential());
		env.put(Context.PROVIDER_URL,componentConfig.getLdapServerLocation());
		dirCtx  = new InitialDirContext(env);
		return dirCtx;
	}
	
	/**
	 * Constructs the routing path for JNDI directory object retrieval. 
	 * The path will have the following format: configtype,deploymentlocation,componentname
	 * The deploymentlocation and componentname is fetched from a ComponentConfig object.
	 * @param configType The type of parameter/setting for which this file will be the source
	 * @param componentConfig The holder which specifies current component and location
	 * @return Lookup name
	 */
	public String getRoutePath(final String configType, final ComponentConfig componentConfig)
	{
		return this.getRoutePath(null,configType,componentConfig);
	}	
	
	/**
	 * Constructs the routing path for JNDI directory object retrieval. 
	 * The path will have the following format: contexts,configtype,deploymentlocation,componentname
	 * The deploymentlocation and componentname is fetched from a ComponentConfig object.
	 * @param contextList A list of contxts from which settings inherited as well as the down to the
	 * current level.
	 * @param configType The type of parameter/setting for which this file will be the source
	 * @param componentConfig The holder which specifies current component and location
	 * @return Lookup name
	 */
	public String getRoutePath(final List contextList, final String configType, final ComponentConfig componentConfig)
	{
		String route = "";
		
		Iterator it = null;
		String item = null;
		
		if (contextList!=null)
		{
			it = contextList.iterator();
			while (it.hasNext())
			{
				item = (String) it.next();
				if (route.length()>0)
					route = route + "," + JndiContextUtils.getElementName(item);
				else
					route = route + JndiContextUtils.getElementName(item);
			}
		}
		
		if (route.length()>0)
			route = route + "," + JndiContextUtils.getElementName(configType);
		else
			route = route + JndiContextUtils.getElementName(configType);
		route = route + "," + JndiContextUtils.getElementName(componentConfig.getDeploymentLocation());
		route = route + "," + JndiContextUtils.getElementName(componentConfig.getComponentName());
		return route;
	}	
	
	/**
	 * Constructs an initial context to the directory server.
	 * @param resourceFileName The name of the server side resource file
	 * @return DirContext The directory context obtained
	 * @throws NamingException 
	 */
	public static DirContext getSrvDirContext (final String resourceFileName) throws NamingException
	{
		final ComponentConfig componentConfig = new ComponentConfig (resourceFileName);
		
		final Hashtable<String, Object> env = new Hashtable<String, Object>();
		
		env.put(Context.INITIAL_CONTEXT_FACTORY, componentConfig.getLdapCtxFactory());
		env.put(Context.SECURITY_PRINCIPAL, componentConfig.getSecurityPrinciple());
		env.put(Context.SECURITY_CREDENTIALS, componentConfig.getSecurityCredential());
		env.put(Context.PROVIDER_URL, componentConfig.getLdapServerLocation());
		
		final DirContext  initCtx  = new InitialDirContext(env);
		return initCtx;
	}
	
	/**
	 * Constructs an initial context to the directory server.
	 * @param serverUrl The url of the server
	 * @param user username
	 * @param pass password
	 * @param factory the Initial Context Factory class name
	 * @return DirContext The directory context obtained
	 * @throws NamingException 
	 */
	public static DirContext getSrvDirContext (final String serverUrl, final String user, final String pass, final String factory) throws NamingException
	{	
		final Hashtable<String, Object> env = new Hashtable<String, Object>();
		
		env.put(Context.INITIAL_CONTEXT_FACTORY, factory);
		env.put(Context.SECURITY_PRINCIPAL, user);
		env.put(Context.SECURITY_CREDENTIALS, pass);
		env.put(Context.PROVIDER_URL, serverUrl);
		
		final DirContext  initCtx  = new InitialDirContext(env);
		return initCtx;
	}	
	
	private void testServiceLocator() throws Exception
	{
		final Hashtable ht= this.lookupLdapServicesBelowContext("cn=mq");
		System.out.println("JNDIServiceLocator->testServiceLocator: hashTable size = " + ht.keySet().size());
	}

	public static void main(String[] args) throws Exception
	{
		JNDIServiceLocator jsl = null;
		if (args!=null && args.length==4)
			jsl = new JNDIServiceLocator (args[0],args[1],args[2],args[3]);
		else
			jsl = new JNDIServiceLocator("ldap://localhost:389/","com.sun.jndi.ldap.LdapCtxFactory","cn=root","password");
		jsl.testServiceLocator();
	}	
	
}
