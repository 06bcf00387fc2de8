/*
 * An empty serializable type with no fields or methods of its own.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

public class GenericQueryDO implements Serializable {

}
