/*
 * Stores a string table as a list of row lists plus a list of column names, and the column-name
 * list sets the column count. Resizing, and adding columns or rows, goes through setSize, which
 * trims or pads a list with nulls, and fixData, which turns null rows into empty lists and pads or
 * trims each row to the column count. The List and array constructors store the data without that
 * step, so their rows keep whatever length they arrive with.
 */
package za.co.garvevan.common.jsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultJSPTableModel implements JSPTableModel {
	
	private List data;
	private List columnNames;
	
	public DefaultJSPTableModel() {
		super();
		columnNames = new ArrayList();
		data = new ArrayList();
	}
	
	public DefaultJSPTableModel(int rowCount, int columnCount) {
		super();
		columnNames = new ArrayList();
		data = new ArrayList();
		setRowCount(rowCount);
		setColumnCount(columnCount);
	}
	
	public DefaultJSPTableModel(List data, List columnNames) {
		super();
		setData(data);
		setColumnNames(columnNames);
	}
	
	public DefaultJSPTableModel(String[][] data, String[] columnNames) {
		super();
		setData(data);
		setColumnNames(columnNames);
	}
	
	public int getRowCount() {
		return getData().size();
	}

	public int getColumnCount() {
		return getColumnNames().size();
	}	
	
	public String getColumnName(int columnIndex) {
		String name = (String)getColumnNames().get(columnIndex);
		// A null entry, such as the padding left by setColumnCount, is replaced by a
		// spreadsheet-style letter name.
		return name == null ? getDefaultColumnName(columnIndex) : name;
	}
	
	public String get(int rowIndex, int columnIndex) {
		List columns = (List)getData().get(rowIndex);
		return (String)columns.get(columnIndex);
	}
	
	public void set(Object aValue, int rowIndex, int columnIndex) {
		List columns = (List)getData().get(rowIndex);
		columns.set(columnIndex, aValue);
	}	
	
	public void setRowCount(int newValue) {
		setSize(getData(), newValue);
		fixData(0, getRowCount());
	}
	
	public void setColumnCount(int newValue) {
		setSize(getColumnNames(), newValue);
		fixData(0, getRowCount());
	}	
	
	public void addColumn(String columnName) {
		addColumn(columnName, (List)null);
	}
	
	/**
	 * When the column data is longer than the table, rows are added first; fixData then gives
	 * every row a null cell for the new column, the values fill rows 0 to columnSize-1, and any
	 * rows beyond keep null.
	 */
	public void addColumn(String columnName, List columnData) {
		getColumnNames().add(columnName);
		if (columnData != null) {
			int columnSize = columnData.size();
			if (columnSize > getRowCount()) {
				setSize(getData(), columnSize);
			}
			fixData(0, getRowCount());
			int newColumn = getColumnCount() - 1;
			for (int i = 0; i < columnSize; i++) {
				List row = (List)getData().get(i);
				row.set(newColumn, columnData.get(i));
			}
		} else {
			fixData(0, getRowCount());			
		}
    }
     
	public void addColumn(String columnName, String[] columnData) {
		addColumn(columnName, toList(columnData));
    }
     
	/**
	 * fixData pads or trims the inserted list itself to the column count, so the caller's list is
	 * changed.
	 */
	public void insertRow(int rowIndex, List rowData) {
		getData().add(rowIndex, rowData);
		fixData(rowIndex, rowIndex + 1);
	}
	
	public void insertRow(int rowIndex, String[] rowData) {
		insertRow(rowIndex, toList(rowData));
	}	
	
	public void addRow(List rowData) {
		insertRow(getRowCount(), rowData);
	}
	
	public void addRow(String[] rowData) {
		addRow(toList(rowData));
	}
	
	public void removeRow(int row) {
		getData().remove(row);
	}
 	
	private void setData(String[][] data) {
		setData(toList(data));
	}
	
	private void setData(List data) {
		this.data = data;
	}
	
	private List getData() {
		return data;
	}	
	
	private void setColumnNames(String[] columnNames) {
		setColumnNames(toList(columnNames));
	}

	private void setColumnNames(List columnNames) {
		this.columnNames = columnNames;
	}

	private List getColumnNames() {
		return columnNames;
	}	

   private List toList(String[] array) {
		return asList(array);
   	
   }

	private List asList(String[] array) {
		return new ArrayList(Arrays.asList(array));
	}  

   private List toList(String[][] array) {
		List list = new ArrayList(array.length);
		for (int i = 0; i < array.length; i++) {
			list.add(toList(array[i]));
		}
		return list;   	
   }
	
	/**
	 * Counts in base 26 with no zero digit: 0 gives "A" and 25 gives "Z"; 26 gives A, then column
	 * becomes 0 and adds another A, so "AA"; 27 gives "AB".
	 */
	private String getDefaultColumnName(int column) {
		String result = "";
		for (; column >= 0; column = column / 26 - 1) {
			result = (char)(column % 26 + 'A') + result;
		}
		return result;
    }

	/**
	 * Trims from the end and pads with nulls until the list holds exactly size elements.
	 */
	private void setSize (List list, int size) {
		while (list.size() > size) {
			list.remove(list.size() - 1);
		}
		while (list.size() < size) {
			list.add(null);
		}
	}
	
	private void fixData(int from, int to) {
		for (int i = from; i < to; i++) {
			if (getData().get(i) == null) {
				getData().set(i, new ArrayList());
			}
			setSize((List)getData().get(i), getColumnCount());
		}
	}

}
