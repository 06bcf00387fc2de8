/*
 * Read-only view of a string table with named columns, read by row and column.
 */
package za.co.garvevan.common.jsp;

public interface JSPTableModel {
		
	public int getRowCount();
	
	public int getColumnCount();
	
	public String getColumnName(int columnIndex);
	
	public String get(int rowIndex, int columnIndex);
		
}
