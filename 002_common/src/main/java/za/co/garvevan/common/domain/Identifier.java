package za.co.garvevan.common.domain;

/**
 * An VO object used to identify a real world object like Customer / Product
 */
public interface Identifier extends ValueDO {

}
