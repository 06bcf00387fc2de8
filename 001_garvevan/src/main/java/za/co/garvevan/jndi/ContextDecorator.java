/*
 * Adds typed and default-valued lookups on top of the delegating ContextProxy. Each lookupX(name)
 * reads through the wrapped context and casts the result to the wrapper type, letting it unbox;
 * each lookupX(name, default) calls that and, on NamingException, passes the exception to
 * handleNamingException and returns the default.
 */
package za.co.garvevan.jndi;

import javax.naming.Context;
import javax.naming.NamingException;

public class ContextDecorator extends ContextProxy {

	/**
	 * Leaves the wrapped context null, so setContext must be called before any lookup.
	 */
	public ContextDecorator() {		
	}

	public ContextDecorator(final Context context) {
		super(context);
	}
	
	/**
	 * Only a NamingException turns into defaultValue; runtime exceptions pass through.
	 */
	public Object lookup(final String name, final Object defaultValue) {
		try {
			return super.lookup(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return defaultValue;
		}
	}
	
	/**
	 * A binding of another type throws ClassCastException, which the defaulting overload does not
	 * catch.
	 */
	public String lookupString(final String name) throws NamingException {
		return (String) lookup(name);
	}
	
	public String lookupString(final String name, final String aDefault) {
		try {
			return lookupString(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}

	}

	/**
	 * The cast unboxes, so a null binding throws NullPointerException rather than returning a
	 * char.
	 */
	public char lookupCharacter(final String name) throws NamingException {
		return (Character) lookup(name);
	}
	
	public char lookupCharacter(final String name, final char aDefault) {
		try {
			return lookupCharacter(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}

	public int lookupInteger(final String name) throws NamingException {
		return (Integer) lookup(name);
	}
	
	public int lookupInteger(final String name, final int aDefault) {
		try {
			return lookupInteger(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}

	public boolean lookupBoolean(final String name) throws NamingException {
		return (Boolean) lookup(name);
	}

	public boolean lookupBoolean(final String name, final boolean aDefault) {
		try {
			return lookupBoolean(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}
	
	/**
	 * Only an exact Double binding works; a bound Float throws ClassCastException.
	 */
	public double lookupDouble(final String name) throws NamingException {
		return (Double) lookup(name);
	}

	public double lookupDouble(final String name, final double aDefault) {
		try {
			return lookupDouble(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}
	
	public byte lookupByte(final String name) throws NamingException {
		return (Byte) lookup(name);
	}

	public byte lookupByte(final String name, final byte aDefault) {
		try {
			return lookupByte(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}
	
	public short lookupShort(final String name) throws NamingException {
		return (Short) lookup(name);
	}

	public short lookupShort(final String name, final short aDefault) {
		try {
			return lookupShort(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}
	
	/**
	 * The cast needs a Long object: an Integer 5 bound under the name throws ClassCastException
	 * rather than giving 5L.
	 */
	public long lookupLong(final String name) throws NamingException {
		return (Long) lookup(name);
	}

	public long lookupLong(final String name, final long aDefault) {
		try {
			return lookupLong(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}
	
	public float lookupFloat(final String name) throws NamingException {
		return (Float) lookup(name);
	}

	public float lookupFloat(final String name, final float aDefault) {
		try {
			return lookupFloat(name);
		} catch (final NamingException ne) {
			handleNamingException(ne);
			return aDefault;
		}
	}	
	
	/**
	 * Reporting hook for every defaulting lookup; it prints the stack trace, and a subclass can
	 * override it to report failures another way.
	 */
	protected void handleNamingException(final NamingException ne) {
		ne.printStackTrace();
	}
	
}
