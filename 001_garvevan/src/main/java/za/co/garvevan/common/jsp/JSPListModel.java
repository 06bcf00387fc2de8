/*
 * Read-only view of a sized list of strings reached by index.
 */
package za.co.garvevan.common.jsp;

public interface JSPListModel {
	
	public int getSize();
	
	public String get(int index);
	
}
