package za.co.garvevan.common.helper;

import java.io.Serializable;

/**
 * Abstract base class for any enumeration in the system.
 */
public abstract class Enumeration implements Serializable
{
	 static final long serialVersionUID = 1L;
	 public static final int _NONE = -1;
	  public static final String NONE = "None";
	/**
	 * Index into getDescriptions(), or _NONE; setValue enforces that range.
	 */
	protected int value;

	/**
	 * Leaves value at 0, the first description, with no range check.
	 */
	public Enumeration() {}

	/**
	 * Create a new enumeration field with the given int vaue.
	 * @param	no		The integer value that the new enumeration field.
	 */
	public Enumeration(final int no)
	{
		// Runs the subclass's getDescriptions() before the subclass constructor body, so that
		// method must not depend on subclass instance fields.
		setValue(no);
	}

	/**
     * Create a new enumeration field with the given String value
     * @param desc the description of the String
     */
	public Enumeration(final String desc)
	{
		// A null description gives _NONE; an unmatched one throws IllegalArgumentException.
		setValue(getNoFor(desc));
	}


	/**
	 * Check if this enumeration field is the same as to the given int.
	 * @param	num		int value to compare with.
	 * @return true if it is the same, else false
	 */
	protected boolean equals(final int num)
	{
		return num == getValue();
	}

	/**
	 * Check if this enumeration field is the same as to the given object.
	 * @param	o		Object to compare with.
	 * @return true if it is the same, else false
	 */
	public boolean equals(final Object o)
	{
		// Requires the exact same class, so different Enumeration subclasses with equal values are
		// never equal.
		if (o != null && o.getClass() == getClass())
			return equals(((Enumeration) o).getValue());
		return false;
	}

	public int hashCode()
	{
		// NONE hashes to -1.
		return getValue();
	}

	/**
     * Get the description for the value of this enumeration field.
     * @return A string describing the enumeration field.
     */
    public String getDescription()
    {
      if (value == _NONE)
        return NONE;
      else
        return getDescriptions()[value];
    }

    protected abstract String[] getDescriptions();

    /**
     * Get the description for the specified value of the enumeration field.
     * @param i the index into the list of descriptions
     *
     * @return A string describing the enumeration field.
     */
    protected String getDescription(final int i)
    {
      // No range check: an index outside the array throws ArrayIndexOutOfBoundsException, and
      // _NONE is not mapped to "None" here.
      return getDescriptions()[i];
    }

    /**
     * Return the array number for the given description.
     * @param desc the description to look for
     * @return the number of the description found
     */
    protected int getNoFor(final String desc)
    {
      if (desc == null)
          return _NONE;

      String[] descriptions = getDescriptions();
      // Case-insensitive and the first match wins: with {"Open", "Closed"}, "closed" gives 1.
      for (int i = 0; i < descriptions.length; i++)
        if (descriptions[i].equalsIgnoreCase(desc))
          return i;

      throw new IllegalArgumentException("Not a valid description for the enum!" + desc);
    }

	/**
	 * Set the enumeration field to the given int value. This is a protected method.
	 * @param	no		The int value that the new enumeration field to be set to.
	 */
	protected void setValue(final int no)
	{
		final String[] commands = getDescriptions();
		// Accepts 0 to length-1 plus _NONE; with three descriptions, -1, 0, 1 and 2 pass and 3
		// throws.
		if (no < commands.length && no >= 0 || no == _NONE)
        {
            this.value = no;
        }
		else
			throw new IllegalArgumentException("Not a valid number for the enumeration! " + no);
	}

	/**
	 * Return a string representation of the enumeration field so that it can be printed.
	 * @return	A string representation of the enumeration field.
	 */
	public String toString()
	{
		if (value == _NONE)
			return NONE;
		return getDescriptions()[value];
	}

	/**
	 * Return the int value of this enumeration field.
	 * @return The int value for this enumeration field.
	 */
	public int getValue()
	{
		return value;
	}
}
