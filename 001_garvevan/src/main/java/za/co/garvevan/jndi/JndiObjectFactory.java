/*
 * Reads configuration entries from LDAP through JndiContextUtils and copies them into metadata
 * objects for messaging commands, bean homes, loggers and their appenders, parameters, resources
 * and processes. Each reader resolves a directory context in one configuration tree, looks up
 * fixed "cn=" child names, casts each value to String and sets it on a new object. Any
 * NamingException is rethrown as ServiceNotFoundException carrying its message. Logger reading
 * calls the appender reader once per child context. Process reading walks process, action, role,
 * rule and agreement-kind entries, building leaf-first context lists for getProcessObject. The
 * readers are static; the single eager instance holds no fields.
 */
package za.co.garvevan.jndi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import za.co.garvevan.common.config.ComponentConfig;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.common.factory.logging.AppenderMetaData;
import za.co.garvevan.common.factory.logging.LoggerMetaData;
import za.co.garvevan.common.parameter.ParameterData;
import za.co.garvevan.common.process.metadata.ActionProfile;
import za.co.garvevan.common.process.metadata.ActionProfileImpl;
import za.co.garvevan.common.process.metadata.ProcessMetadata;
import za.co.garvevan.common.process.metadata.ProcessMetadataImp;
import za.co.garvevan.common.process.metadata.ProcessRuleMetadata;
import za.co.garvevan.common.process.metadata.ProcessRuleMetadataImpl;
import za.co.garvevan.common.process.metadata.RoleProfile;
import za.co.garvevan.common.process.metadata.RoleProfileImpl;
import za.co.garvevan.common.resource.ResourceData;
import za.co.garvevan.integration.context.BasicMessageContext;
import za.co.garvevan.integration.context.MessageContext;

public class JndiObjectFactory {
	
	/**
	 * Created when the class loads; the private constructor keeps it the only instance.
	 */
	private static JndiObjectFactory factory = new JndiObjectFactory();
	
	private JndiObjectFactory() {
		
	}
	
	
	public static JndiObjectFactory getInstance() {
		return factory;
	}

	
	/**
	 * Resolves the command's context in the integration tree and fills a new BasicMessageContext;
	 * any missing child entry ends the whole read with ServiceNotFoundException.
	 */
	public static MessageContext getCommandContext(String messageContextName, ComponentConfig componentConfig) throws ServiceNotFoundException {
		MessageContext messageContext = new BasicMessageContext();
		try {
			DirContext dirContext = JndiContextUtils.getDirContect(messageContextName, JndiContextUtils.INTEGRATION_COMMAND_CONFIG, componentConfig);
			if(dirContext == null) {
				throw new ServiceNotFoundException("Invalid message name");
			}
			messageContext.setCommandName(messageContextName);
			// These names already carry "cn=", so getElementName leaves them unchanged; each value
			// must be a String, or the cast throws ClassCastException, which is not caught here.
			messageContext.setReceiveQueue((String)dirContext.lookup(JndiContextUtils.getElementName("cn=ReceiveQueue")));
			messageContext.setSendQueue((String)dirContext.lookup(JndiContextUtils.getElementName("cn=SendQueue")));
			messageContext.setTimeout((String)dirContext.lookup(JndiContextUtils.getElementName("cn=Timeout")));		
			messageContext.setQueueConnectionFactory((String)dirContext.lookup(JndiContextUtils.getElementName("cn=QueueConnectionFactory")));
			messageContext.setProviderURL((String)dirContext.lookup(JndiContextUtils.getElementName("cn=ProviderURL")));
			messageContext.setHomeClassName((String)dirContext.lookup(JndiContextUtils.getElementName("cn=ReflectionClassName")));
			messageContext.setJmsDeliveryMode((String)dirContext.lookup(JndiContextUtils.getElementName("cn=JmsDeliveryMode")));
			messageContext.setJmsExpiration((String)dirContext.lookup(JndiContextUtils.getElementName("cn=JmsExpiration")));
			messageContext.setJmsPriority((String)dirContext.lookup(JndiContextUtils.getElementName("cn=JmsPriority")));			
			messageContext.setTopic((String)dirContext.lookup(JndiContextUtils.getElementName("cn=Topic")));			
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		} catch (NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return messageContext;
	}
	
	
	public static HomeMetaData getEjbHomeMetaData(String ejbHomeName, ComponentConfig componentConfig) throws ServiceNotFoundException {
		HomeMetaData homeMetaData = new HomeMetaData();
		try {
			DirContext dirContext = JndiContextUtils.getDirContect(ejbHomeName, JndiContextUtils.EJB_HOME_CONFIG, componentConfig);
			homeMetaData.setBeanName(ejbHomeName);
			// Bare names such as "providerUrl" become "cn=providerUrl" before the lookup.
			homeMetaData.setProviderURL((String)dirContext.lookup(JndiContextUtils.getElementName("providerUrl")));
			homeMetaData.setJndiGlobalHomeRef((String)dirContext.lookup(JndiContextUtils.getElementName("globalJndiRef")));
			homeMetaData.setJndiLocalHomeRef((String)dirContext.lookup(JndiContextUtils.getElementName("localJndiRef")));	
			homeMetaData.setIdentityName((String)dirContext.lookup(JndiContextUtils.getElementName("identityName")));
			homeMetaData.setServiceLocation((String)dirContext.lookup(JndiContextUtils.getElementName("serviceLocation")));	
			homeMetaData.setType((String)dirContext.lookup(JndiContextUtils.getElementName("TYPE")));	
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		} catch(NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return homeMetaData;

	}
	
	public static LoggerMetaData getLoggerMetaData(String loggerName, ComponentConfig componentConfig) throws ServiceNotFoundException {
		LoggerMetaData metadata = new LoggerMetaData();
		List appenderContextList = null;
		Iterator appenderContextIt = null;
		String appenderMetadataName = null;
		AppenderMetaData appenderMetadata = null;
		try {
			DirContext dirContext = JndiContextUtils.getDirContect(loggerName, JndiContextUtils.LOGGER_CONFIG, componentConfig);
			metadata.setLoggerName(loggerName);
			metadata.setLoggerClassName((String)dirContext.lookup(JndiContextUtils.getElementName(LoggerMetaData.LOGGER_CLASS_NAME)));
			// The level entry is parsed as an int; a non-numeric value throws
			// NumberFormatException, which is unchecked and passes out uncaught.
			metadata.setLogLevel(Integer.parseInt((String)dirContext.lookup(JndiContextUtils.getElementName(LoggerMetaData.LOGGER_LEVEL))));
			// An empty path lists the logger's own context; each child DirContext is read as an
			// appender, and plain value entries are skipped.
			appenderContextList = JndiContextUtils.getSubcontextList(dirContext, "");
			appenderContextIt = appenderContextList.iterator();
			while(appenderContextIt.hasNext()) {
				appenderMetadataName = (String)appenderContextIt.next();
				// A failure reading any appender throws ServiceNotFoundException out of this loop,
				// ending the whole logger read.
				appenderMetadata = getAppenderMetaData(appenderMetadataName, metadata.getLoggerName(), componentConfig);
				metadata.addAppenderMetaData(appenderMetadata);
			}
			
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		}catch (NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return metadata;
	}
	
	
	public static AppenderMetaData getAppenderMetaData(String appenderName, String loggerName, ComponentConfig componentConfig) throws ServiceNotFoundException {
		AppenderMetaData metadata = new AppenderMetaData();
		// Index 0 is the search name and the later member is a route parameter, so the appender is
		// searched under the route built from the logger name.
		List contextList = new ArrayList();
		contextList.add(appenderName);
		contextList.add(loggerName);
		try {
			DirContext dirContext = JndiContextUtils.getDirContect(contextList, JndiContextUtils.LOGGER_CONFIG, componentConfig);
			metadata.setAppenderName(appenderName);
			metadata.setAppenderClassName((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.APPENDER_CLASS_NAME)));
			metadata.setLayoutClassName((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.LAYOUT_CLASS_NAME)));
			metadata.setMaxFileSize((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.MAX_FILE_SIZE)));
			metadata.setMessageContextName((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.MESSAGE_CONTEXT_NAME)));
			metadata.setNoBackupFiles((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.NO_BACKUP_FILES)));
			metadata.setOutputFileName((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.OUTPUT_FILE_NAME)));
			metadata.setTarget((String)dirContext.lookup(JndiContextUtils.getElementName(AppenderMetaData.TARGET)));
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		}catch(NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return metadata;
	}
	
	
	public static ParameterData getParameterData(String name, ComponentConfig componentConfig) throws ServiceNotFoundException {
		ParameterData metadata = new ParameterData();
		try {
			DirContext dirContext = JndiContextUtils.getDirContect(name, JndiContextUtils.PARAMETER_CONFIG, componentConfig);
			metadata.setName(name);
			metadata.setValue((String)dirContext.lookup(JndiContextUtils.getElementName("value")));
		} catch (InvalidNameException invalNameEx) {
			// Unlike the other readers, failures here are wrapped without printing a stack trace.
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		}catch(NamingException namingEx) {
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return metadata;
	}
	
	
	public static ResourceData getResourceData(String name, ComponentConfig componentConfig) throws ServiceNotFoundException {
		ResourceData metadata = new ResourceData();
		try {
			DirContext dirContext = JndiContextUtils.getDirContect(name, JndiContextUtils.RESOURCE_CONFIG, componentConfig);
			metadata.setName(name);
			metadata.setJndiName((String)dirContext.lookup(JndiContextUtils.getElementName("jndiName")));
			metadata.setResourceType((String)dirContext.lookup(JndiContextUtils.getElementName("resourceType")));			
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		}catch (NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return metadata;
	}
	
	/**
	 * For process P, action A, role R, rule X, attribute T and agreement kind K, the paths read
	 * are cn=processName,cn=P; cn=actionName,cn=A,cn=P; cn=roleName,cn=R,cn=A,cn=P;
	 * cn=ruleName,cn=X,cn=rule,cn=R,cn=A,cn=P; cn=attributeName and cn=attributeValue under
	 * cn=T,cn=X,cn=rule,cn=R,cn=A,cn=P; and cn=agreementKind,cn=K,cn=agreementKind,cn=R,cn=A,cn=P.
	 */
	public static ProcessMetadata getProcessMetadata(String processName, ComponentConfig componentConfig) throws ServiceNotFoundException {
		DirContext dirContext = null;
		List processContextList = new ArrayList();
		List actionContextList = new ArrayList();
		List roleContextList = new ArrayList();
		List ruleContextList = new ArrayList();
		List ruleAttributeContextList = new ArrayList();
		String processCommonName = null;
		ProcessMetadata metadata = new ProcessMetadataImp();
		String numberOfAuthorisers = null;
		List actionProfileList = null;
		Iterator actionProfileIt = null;
		String actionCommonName = null;
		String actionName = null;
		List roleProfileList = null;
		Iterator roleProfileIt = null;
		String roleCommonName = null;
		String roleName = null;
		List roleAgreementKindList = null;
		Iterator roleAgreementKindIt = null;
		String roleAgreementKindCommonName = null;
		String roleAgreementKind = null;
		List ruleList = null;
		Iterator ruleIt = null;
		String ruleCommonName = null;
		String ruleName = null;
		List ruleAttributeList = null;
		Iterator ruleAttributeIt = null;
		String ruleAttributeCommonName = null;
		String ruleAttributeName = null;
		String ruleAttributeValue = null;
		try {
			// The prefixed name serves both as the search name for listing actions and as the last
			// element of every deeper path.
			processCommonName = JndiContextUtils.getElementName(processName);
			processContextList.add(processCommonName);
			// An empty search name becomes the filter "cn=", searched beneath the process tree's
			// route; the context found here is the base that all later paths are relative to.
			dirContext = JndiContextUtils.getDirContect("", JndiContextUtils.PROCESS_CONFIG, componentConfig);
			// A missing entry yields null rather than an error, so processName itself may be
			// replaced by null.
			processName = getProcessObject("processName", processContextList, dirContext);
			metadata.setProcessName(processName);
			numberOfAuthorisers = getProcessObject("numberOfAuthorisers", processContextList, dirContext);
			metadata.setNumberOfAuthorisers(numberOfAuthorisers);
			
			// Lists the action contexts directly under cn=P; the list holds bare names, which get
			// "cn=" again below.
			actionProfileList = JndiContextUtils.getSubcontextList(processCommonName, null, dirContext);
			actionProfileIt = actionProfileList.iterator();
			while(actionProfileIt.hasNext()) {
				ActionProfile actionProfile = new ActionProfileImpl();
				actionCommonName = JndiContextUtils.getElementName((String)actionProfileIt.next());
				// The context lists are reused across iterations, so each one is cleared and
				// refilled from its parent list before the child name goes in at index 0, keeping
				// the path leaf-first.
				actionContextList.clear();
				actionContextList.addAll(processContextList);
				actionContextList.add(0, actionCommonName);
				actionName = getProcessObject("actionName", actionContextList, dirContext);
				actionProfile.setActionName(actionName);
				// Roles are listed under cn=A,cn=P: the action name is the search name and the
				// process list supplies the parent.
				roleProfileList = JndiContextUtils.getSubcontextList(actionCommonName, processContextList, dirContext);
				roleProfileIt = roleProfileList.iterator();
				while(roleProfileIt.hasNext()) {
					RoleProfile roleProfile = new RoleProfileImpl();
					roleCommonName = JndiContextUtils.getElementName((String)roleProfileIt.next());
					roleContextList.clear();
					roleContextList.addAll(actionContextList);
					roleContextList.add(0, roleCommonName);
					roleName = getProcessObject("roleName", roleContextList, dirContext);
					roleProfile.setRoleName(roleName);
					
					// Reset to [cn=R, cn=A, cn=P] before the rule listing; the same reset comes
					// before the agreement-kind listing.
					roleContextList.clear();
					roleContextList.addAll(actionContextList);
					roleContextList.add(0, JndiContextUtils.getElementName(roleCommonName));
					ruleList = JndiContextUtils.getSubcontextList("rule", roleContextList, dirContext);
					ruleIt = ruleList.iterator();
					while(ruleIt.hasNext()) {
						ProcessRuleMetadata processRuleMetadata = new ProcessRuleMetadataImpl();
						ruleCommonName = JndiContextUtils.getElementName((String)ruleIt.next());
						ruleContextList.clear();
						ruleContextList.addAll(roleContextList);
						// The plain "rule" element becomes "cn=rule" when the path is built, so
						// rules sit inside a container entry named rule below the role.
						ruleContextList.add(0, "rule");
						ruleContextList.add(0, ruleCommonName);
						ruleName = getProcessObject("ruleName", ruleContextList, dirContext);
						processRuleMetadata.setRuleName(ruleName);
						// Reset to [rule, cn=R, cn=A, cn=P], so cn=X can be supplied as the search
						// name for listing attributes and be prepended for their lookups.
						ruleContextList.clear();
						ruleContextList.addAll(roleContextList);
						ruleContextList.add(0, "rule");
						ruleAttributeList = JndiContextUtils.getSubcontextList(ruleCommonName, ruleContextList, dirContext);
						ruleAttributeIt = ruleAttributeList.iterator();
						while(ruleAttributeIt.hasNext()) {
							ruleAttributeCommonName = JndiContextUtils.getElementName((String)ruleAttributeIt.next());
							ruleAttributeContextList.clear();
							ruleAttributeContextList.addAll(ruleContextList);
							// Attribute paths are built from this separate list, so the rule list
							// stays intact for the next attribute.
							ruleAttributeContextList.add(0, ruleCommonName);
							ruleAttributeContextList.add(0, ruleAttributeCommonName);
							ruleAttributeName = getProcessObject("attributeName", ruleAttributeContextList, dirContext);
							ruleAttributeValue = getProcessObject("attributeValue", ruleAttributeContextList, dirContext);
							// Both values may be null when their entries are absent, and the pair
							// is still added.
							processRuleMetadata.addAttributeValue(ruleAttributeName, ruleAttributeValue);
						}
						roleProfile.addRuleMetadata(processRuleMetadata);
					}
					
					
					roleContextList.clear();
					roleContextList.addAll(actionContextList);
					roleContextList.add(0, JndiContextUtils.getElementName(roleCommonName));
					roleAgreementKindList = JndiContextUtils.getSubcontextList("agreementKind", roleContextList, dirContext);
					roleAgreementKindIt = roleAgreementKindList.iterator();
					while(roleAgreementKindIt.hasNext()) {
						roleAgreementKindCommonName = JndiContextUtils.getElementName((String)roleAgreementKindIt.next());
						// Rebuilt on every pass because the two prepends below would otherwise
						// pile up across iterations.
						roleContextList.clear();
						roleContextList.addAll(actionContextList);
						roleContextList.add(0, JndiContextUtils.getElementName(roleCommonName));
						roleContextList.add(0, JndiContextUtils.getElementName("agreementKind"));
						roleContextList.add(0, JndiContextUtils.getElementName(roleAgreementKindCommonName));
						// The value entry is also named agreementKind, inside the kind's own
						// context.
						roleAgreementKind = getProcessObject("agreementKind", roleContextList, dirContext);
						try {
							// A non-numeric value, or null from a missing entry, makes
							// Long.parseLong throw NumberFormatException; that kind is skipped
							// after its trace prints, and the loop goes on.
							roleProfile.addAgreementKind(Long.parseLong(roleAgreementKind));
						} catch(NumberFormatException nfEx) {
							nfEx.printStackTrace();
						}
					}
					
					
					
					// A role is attached only after its rule and agreement-kind walks finish; an
					// action is attached only after all its roles.
					actionProfile.addRoleProfile(roleProfile);
				}
				metadata.addActionProfile(actionProfile);
			}
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		}catch (NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return metadata;
	}
	
	
	/**
	 * Builds the leaf-first path with commonName first and returns the String stored there, so
	 * ("actionName", ["cn=A", "cn=P"]) reads cn=actionName,cn=A,cn=P.
	 */
	public static String getProcessObject(String commonName, List contextList, DirContext dirContext) throws ServiceNotFoundException{
		String obj = null;
		// The result stays null when the entry does not exist, because NameNotFoundException is
		// swallowed; other naming failures become ServiceNotFoundException.
		try {
			String path = JndiContextUtils.getDirectoryPath(commonName, contextList);
			// A path built from a non-empty name already starts with "cn=", so this call then only
			// trims it.
			obj = (String)dirContext.lookup(JndiContextUtils.getElementName(path));
		} catch (NameNotFoundException nnfEx) {
			
		} catch (InvalidNameException invalNameEx) {
			invalNameEx.printStackTrace();
			throw new ServiceNotFoundException(invalNameEx.getMessage());
		}catch(NamingException namingEx) {
			namingEx.printStackTrace();
			throw new ServiceNotFoundException(namingEx.getMessage());
		}
		return obj;
	}
}
