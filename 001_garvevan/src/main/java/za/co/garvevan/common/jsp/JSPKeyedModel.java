/*
 * Supplies a string key for the item at a given index.
 */
package za.co.garvevan.common.jsp;

public interface JSPKeyedModel {

	public String getKey(int index);
	
}
