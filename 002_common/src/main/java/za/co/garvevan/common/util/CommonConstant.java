package za.co.garvevan.common.util;

/**
 * Constants common for the enterprise.
 */
public interface CommonConstant {


    /**
     * The value of UNDEFINED_OID.
     * Use this id when the id has not been defined, for example,
     * when objects have not been persisted.
     */
    final public static long UNDEFINED_OID = -1L;

    /**
     * The value of ROOT_TYPE_OID.
     */
    final public static long ROOT_TYPE_OID = 0L;


}
