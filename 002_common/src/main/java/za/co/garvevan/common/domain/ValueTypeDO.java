/*
 * Declares an empty class with no fields or methods.
 */
package za.co.garvevan.common.domain;

public class ValueTypeDO 
{
}
