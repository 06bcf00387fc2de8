/*
 * Holds a resource's name, JNDI name and resource type as plain mutable strings that stay null
 * until their setters run.
 */
package za.co.garvevan.common.resource;

public class ResourceData
{
    /**
     * NAME, JNDI_NAME and RESOURCE_TYPE repeat the three field names as string constants; nothing
     * in this class reads them.
     */
    public final static String NAME = "name";

    public final static String JNDI_NAME = "jndiName";

    public final static String RESOURCE_TYPE = "resourceType";

    private String name = null;

    private String jndiName = null;

    private String resourceType = null;
    
    public String getName()
    {
        return name;
    }

    public void setName(final String aName)
    {
        name = aName;
    }

    public String getJndiName()
    {
        return jndiName;
    }

    public void setJndiName(final String aJndiName)
    {
        jndiName = aJndiName;
    }

    public String getResourceType()
    {
        return resourceType;
    }

    public void setResourceType(final String aResourceType)
    {
        resourceType = aResourceType;
    }

}
