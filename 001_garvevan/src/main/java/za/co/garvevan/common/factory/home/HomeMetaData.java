/*
 * A mutable holder describing how to find a bean's home object: its type, its local or global JNDI
 * reference, its provider URL and its access location. The string constants name these attributes,
 * or give the values that HomeFactory compares type and serviceLocation against.
 * setJndiLocalHomeRef is the only setter that normalises its input; the others store the value
 * exactly as given, null included.
 */
package za.co.garvevan.common.factory.home;

/**
 * Holds the meta data describing a bean and its component, which is used to
 * look up the bean's home object.
 */
public class HomeMetaData {
    public static final String BEAN_NAME = "beanName";
    public static final String PROVIDER_URL = "providerUrl";
    public static final String LOCAL_JNDI_REF = "localJndiRef";
    public static final String GLOBAL_JNDI_REF = "globalJndiRef";
    public static final String IDENTITY_NAME = "identityName";
    public static final String TYPE = "TYPE";
    public static final String SERVICE_LOCATION = "serviceLocation";
    private static String JNDI_LOCAL_PREFIX = "java:comp/env/ejb/";
    public static String LOCAL_HOME = "localHome";
    public static String REMOTE_HOME = "remoteHome";
    public static String INTERNAL_ACCESS = "internal";
    public static String EXTERNAL_ACCESS = "external";
    /**
     * This is the initial providerURL, used whenever setProviderURL is never called.
     */
    public static String DEFAULT_URL_PROVIDER = "corbaloc:iiop:localhost:2809";

    private String beanName = "";
    private String providerURL = HomeMetaData.DEFAULT_URL_PROVIDER;
    private String jndiLocalHomeRef = "";
    private String jndiGlobalHomeRef = "";
    private String identityName = "";
    /**
     * Empty by default; HomeFactory treats a null or empty type as LOCAL_HOME.
     */
    private String type = "";
    /**
     * Starts as INTERNAL_ACCESS; HomeFactory also maps a null or empty value to INTERNAL_ACCESS.
     */
    private String serviceLocation = HomeMetaData.INTERNAL_ACCESS;
    private String component = "";

    public String getJndiGlobalHomeRef() {
        return jndiGlobalHomeRef;
    }

    public String getJndiLocalHomeRef() {
        return jndiLocalHomeRef;
    }

    public String getProviderURL() {
        return providerURL;
    }

    public void setJndiGlobalHomeRef(String jndiGlobalHomeRef) {
        this.jndiGlobalHomeRef = jndiGlobalHomeRef;
    }

    /**
     * Null becomes "". A value that lacks the java:comp/env/ejb/ prefix is trimmed and then
     * prefixed, so " Sequence " becomes "java:comp/env/ejb/Sequence". A value that already starts
     * with the prefix is stored untouched, without trimming.
     */
    public void setJndiLocalHomeRef(String jndiLocalHomeRef) {
        if (jndiLocalHomeRef != null) {
            if (!jndiLocalHomeRef.startsWith(JNDI_LOCAL_PREFIX)) {
                jndiLocalHomeRef = JNDI_LOCAL_PREFIX + jndiLocalHomeRef.trim();
            }
        } else {
            jndiLocalHomeRef = "";
        }
        this.jndiLocalHomeRef = jndiLocalHomeRef;
    }

    public void setProviderURL(String providerURL) {
        this.providerURL = providerURL;
    }

    public String getIdentityName() {
        return identityName;

    }

    public String getType() {
        return type;

    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;

    }

    public void setType(String type) {
        this.type = type;

    }

    public String getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(String serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
