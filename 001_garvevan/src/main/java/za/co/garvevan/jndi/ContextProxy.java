/*
 * Implements javax.naming.Context by forwarding every operation, with the same arguments and
 * return value, to a wrapped Context held in one field. Each method reaches that context through
 * getContext rather than the field, so a subclass can redirect the target by overriding the
 * getter; ContextDecorator builds on this to add typed lookups. NamingExceptions from the wrapped
 * context propagate unchanged.
 */
package za.co.garvevan.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class ContextProxy implements Context {
	/**
	 * Null after the no-argument constructor until setContext runs; any delegated call before then
	 * throws NullPointerException.
	 */
	private Context context;
	
	public ContextProxy() {		
	}
	
	/**
	 * Stores through setContext, so a subclass override of it also sees the constructor's value.
	 */
	public ContextProxy(final Context context) {		
		setContext(context);
	}
	
	public void setContext(final Context context) {
		this.context = context;
	}
	
	/**
	 * Every delegating method below calls this getter, so an override here changes the target of
	 * all of them.
	 */
	public Context getContext() {
		return this.context;
	}

	public Object lookup(final Name name) throws NamingException {
		return getContext().lookup(name);
	}

	/**
	 * String and Name overloads forward separately, so each name is resolved as the wrapped
	 * context would resolve it.
	 */
	public Object lookup(final String name) throws NamingException {
		return getContext().lookup(name);
	}

	public void bind(final Name name, final Object obj) throws NamingException {
		getContext().bind(name, obj);
	}

	public void bind(final String name, final Object obj) throws NamingException {
		getContext().bind(name, obj);
	}

	public void rebind(final Name name, final Object obj) throws NamingException {
		getContext().rebind(name, obj);
	}

	public void rebind(final String name, final Object obj) throws NamingException {
		getContext().rebind(name, obj);
	}

	public void unbind(final Name name) throws NamingException {
		getContext().unbind(name);
	}

	public void unbind(final String name) throws NamingException {
		getContext().unbind(name);
	}

	public void rename(final Name oldName, final Name newName) throws NamingException {
		getContext().rename(oldName, newName);
	}

	public void rename(final String oldName, final String newName) throws NamingException {
		getContext().rename(oldName, newName);
	}

	/**
	 * Returns the wrapped context's enumeration object itself.
	 */
	public NamingEnumeration list(final Name name) throws NamingException {
		return getContext().list(name);
	}

	public NamingEnumeration list(final String name) throws NamingException {
		return getContext().list(name);
	}

	public NamingEnumeration listBindings(final Name name) throws NamingException {
		return getContext().listBindings(name);
	}

	public NamingEnumeration listBindings(final String name) throws NamingException {
		return getContext().listBindings(name);
	}

	public void destroySubcontext(final Name name) throws NamingException {
		getContext().destroySubcontext(name);
	}

	public void destroySubcontext(final String name) throws NamingException {
		getContext().destroySubcontext(name);
	}

	public Context createSubcontext(final Name name) throws NamingException {
		return getContext().createSubcontext(name);
	}

	public Context createSubcontext(final String name) throws NamingException {
		return getContext().createSubcontext(name);
	}

	public Object lookupLink(final Name name) throws NamingException {
		return getContext().lookupLink(name);
	}

	public Object lookupLink(final String name) throws NamingException {
		return getContext().lookupLink(name);
	}

	public NameParser getNameParser(final Name name) throws NamingException {
		return getContext().getNameParser(name);
	}

	public NameParser getNameParser(final String name) throws NamingException {
		return getContext().getNameParser(name);
	}

	public Name composeName(final Name name, final Name prefix) throws NamingException {
		return getContext().composeName(name, prefix);
	}

	public String composeName(final String name, final String prefix) throws NamingException {
		return getContext().composeName(name, prefix);
	}

	/**
	 * Changes the wrapped context's environment, not one kept by the proxy, and returns the
	 * wrapped context's result.
	 */
	public Object addToEnvironment(final String propName, final Object propVal) throws NamingException {
		return getContext().addToEnvironment(propName, propVal);
	}

	public Object removeFromEnvironment(final String propName) throws NamingException {
		return getContext().removeFromEnvironment(propName);
	}

	public Hashtable getEnvironment() throws NamingException {
		return getContext().getEnvironment();
	}

	/**
	 * Closes the wrapped context itself; the proxy keeps its reference, so later calls go to the
	 * closed context.
	 */
	public void close() throws NamingException {
		getContext().close();
	}

	/**
	 * Reports the wrapped context's name, not anything of the proxy's own.
	 */
	public String getNameInNamespace() throws NamingException {
		return getContext().getNameInNamespace();
	}
	
}
