/*
 * Holds one parameter's name and value as two mutable strings; both stay null until set, and
 * neither setter checks what it is given.
 */
package za.co.garvevan.common.parameter;

/**
 * A named parameter value read from the directory.
 */
public class ParameterData
{
    private String name = null;

    private String value = null;

    public String getName()
    {
        return name;
    }

    public void setName(final String aName)
    {
        name = aName;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(final String aValue)
    {
        value = aValue;
    }
}
