/*
 * An empty Serializable class with no fields or methods of its own.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

public class TimeDuration implements Serializable {

}
