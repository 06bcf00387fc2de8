/*
 * Locates LDAP directory contexts that hold component configuration, and builds the
 * comma-separated "cn=" names used to read entries under them. A caller picks a configuration tree
 * with one of the type constants. getRootContext turns the trailing members of an optional context
 * list into a route through JNDIServiceLocator, and getContect looks that route up and searches
 * its subtree for the "cn=" element named by the search name. The path helpers build leaf-first
 * names from a name plus a list of parent elements.
 */
package za.co.garvevan.jndi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

public class JndiContextUtils implements Serializable {
	
	/**
	 * Configuration tree names passed as configType to the route lookup; these fields are public
	 * and not final.
	 */
	public static String EJB_HOME_CONFIG = "ejbHome";
	public static String INTEGRATION_COMMAND_CONFIG = "integration";
	public static String LOGGER_CONFIG = "logging";
	public static String PARAMETER_CONFIG = "parameter";
	public static String RESOURCE_CONFIG = "resource";
	public static String PROCESS_CONFIG = "process";
	
	
	
	/**
	 * Returns directory context
	 * @param contextName  	Name of the context to search for
	 * @param configType  	Name of configuration tree that must be navigated
	 * @param config			Extra config parameters to be added to root directory path.
	 * @return					Directory context for component config path
	 * @throws NamingException
	 */
	public static DirContext getDirContect(String contextName, String configType, ComponentConfig config) throws NamingException {
		// A null list means the route carries no extra parameters, so contextName is used only as
		// the search filter.
		String routeContext = getRootContext(null, configType, config);
		DirContext dc = getContect(contextName, routeContext, config);
		return dc;
	}

	/**
	 * Returns a subcontext of configuration that needs to be modified
	 * @param contextList 	List of strings, where 1st member in list is context name, and other members are config paramters appended to root 
	 * @param configType 	Directory path to be navigated
	 * @param config 		Extra config paramaters appended to root directory path
	 * @throws NamingException
	 */
	public static DirContext getDirContect(List contextList, String configType, ComponentConfig config) throws NamingException {
		// The first member is the element to find; getRootContext skips it and uses the rest as
		// route parameters.
		String searchName = getSearchName(contextList);
		String routeContext = getRootContext(contextList, configType, config);
		DirContext dc = getContect(searchName, routeContext, config);
		return dc;
	}


	private static DirContext getContect(String searchName, String routeContext, ComponentConfig componentConfig) throws NamingException{
		
		DirContext dc = JNDIServiceLocator.getLDAPDirContext(componentConfig);

		// The search runs below this route context, not below the directory root.
		dc = (DirContext)dc.lookup(routeContext);
		SearchControls scontrols = new SearchControls();
		scontrols.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// set properties to match the right_to_left string
		Properties prop = new Properties();
		prop.put("jndi.syntax.direction", "right_to_left");
		prop.put("jndi.syntax.separator", ",");
		// An empty compound name makes the search base the route context itself; the properties
		// only set how such names are parsed.
		Name name = new CompoundName("",prop);
		// The filter is the search name with "cn=" added when absent, so "Orders" becomes
		// "cn=Orders"; the scope covers the whole subtree.
		NamingEnumeration ne = dc.search(name, getElementName(searchName), scontrols);
		SearchResult res = null;
		// Every result is read and only the last one is kept; with no match the route context
		// itself is returned.
		while (ne.hasMoreElements()){
			res = (SearchResult)ne.nextElement();
		}
		if (res!=null) {
			dc = (DirContext)dc.lookup(res.getName());
		}
		
		return dc;
	}
	
	private static String getRootContext(List contextList, String configType, ComponentConfig componentConfig) throws NamingException {
		String routeContext = "";
		List routeContextList = null;
		int counter = 1;
		// Drops index 0 and copies the rest in order, so ["app1", "logA", "x"] gives ["logA",
		// "x"]; a null list or a list of size one passes null.
		if(contextList != null && contextList.size() > 1) {
			routeContextList = new ArrayList();
			while(counter < contextList.size()) {
				routeContextList.add((counter - 1), contextList.get(counter));
				counter++;
			}
		}
		try {
			routeContext = new JNDIServiceLocator().getRoutePath(routeContextList, configType, componentConfig);
		} catch (ServiceNotFoundException snfEx) {
			snfEx.printStackTrace();
			throw new NamingException(snfEx.getMessage());
		}
		return routeContext;
	}

	private static String getSearchName(List contextList) {
		return (String)contextList.get(0);
	}
	
	/**
	 * Adds "cn=" unless the trimmed value already starts with it, then trims: "value" gives
	 * "cn=value", and null gives "cn=".
	 */
	public static String getElementName(String elementName) {
		if(elementName == null) elementName = "";
		if(!elementName.trim().startsWith("cn=")) elementName = "cn=" + elementName;
		return elementName.trim();
	}
	
	public static String getElementNameOnly(String elementName) {
		int index = 0;
		if(elementName == null) elementName = "";
		elementName = elementName.trim();
		// Anything starting with "cn" loses everything up to the first "=": "cn=appender1" gives
		// "appender1", while "cnx" has no "=", so indexOf is -1 and substring(0) keeps it whole.
		if(elementName.startsWith("cn")) {
			index = elementName.indexOf("=");
			elementName = elementName.substring(index + 1, elementName.length());
		}
		return elementName.trim();
	}
	
	
	public static List getSubcontextList(DirContext dc, String path) {
		List subContextList = new ArrayList();
		try {
			NamingEnumeration ne = dc.list(path);
			NameClassPair ncp = null;
			String name = "";
			String className = "";
			while(ne.hasMore()) {
				ncp = (NameClassPair)ne.next();
				className = ncp.getClassName();
				name = ncp.getName();
				// Only entries whose class name is DirContext, ignoring case, are kept, so leaf
				// values are left out; names are returned without "cn=".
				if("javax.naming.directory.DirContext".equalsIgnoreCase(className)) {
					subContextList.add(getElementNameOnly(name));
				}
			}
		} catch (NamingException e) {}
		return subContextList;
	}
	
	
	public static List getSubcontextList(String searchName, List contextList, DirContext dc) {
		String path = getDirectoryPath(searchName, contextList);
		return getSubcontextList(dc, path);
	}
	
	public static String getDirectoryPath(String searchName, List contextList) {
		String path = null;
		Iterator it = null;
		String element = null;
		// Builds a leaf-first path: searchName first, then each list element, all given "cn=" by
		// getElementName, so ("roleName", ["cn=r1", "a1"]) gives "cn=roleName,cn=r1,cn=a1". With
		// no search name, the first list element starts the path; with neither, the result is "".
		if(searchName == null || "".equals(searchName)) {
			path = "";
		} else {
			path = getElementName(searchName);
		}
		if(contextList != null) {
			it = contextList.iterator();
			while(it.hasNext()) {
				element = (String)it.next();
				if("".equals(path)) {
					path = getElementName(element);
				} else {
					path += "," + getElementName(element);
				}
			}
		}
		return path;
	}


}
