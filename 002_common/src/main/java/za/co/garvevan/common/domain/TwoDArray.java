/*
 * Keeps a two-column table as two parallel lists, one per column. The class of each column is
 * checked once at construction against a fixed set of allowed classes. Rows are added, inserted or
 * removed by changing both lists at the same index, which keeps the lists the same length.
 * getTable copies them into an n-by-2 array. Row values are stored as given, and the recorded
 * classes are only reported by the two getters.
 */
package za.co.garvevan.common.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import za.co.garvevan.common.exceptions.businessexceptions.InvalidConformanceTypeException;

/**
 * 
 *This allows construction of a two-column table whose columns each conform to one of the supported value classes.
 *To Add a Row use addRow(col1Value, col2Value).
 */

public class TwoDArray implements ValueDO {
   
	private Class DOneConformanceType;
	private Class DTwoConformanceType;
	
	private  List DOneValue = new ArrayList();
	private  List DTwoValue = new ArrayList();

	 public TwoDArray(Class DOneConformanceType, Class DTwoConformanceType) throws InvalidConformanceTypeException
	 {
		 // Each class must equal one of the ten listed classes exactly, since Class.equals does
		 // not accept subclasses; a null first argument throws NullPointerException here.
		 if(((DOneConformanceType.equals(Amount.class)) || (DOneConformanceType.equals(CurrencyAmount.class)) || (DOneConformanceType.equals(Percentage.class)) || (DOneConformanceType.equals(Timestamp.class)) || (DOneConformanceType.equals(Integer.class))
				 || (DOneConformanceType.equals(Long.class)) || (DOneConformanceType.equals(Boolean.class)) || (DOneConformanceType.equals(Double.class)) || (DOneConformanceType.equals(String.class)) || (DOneConformanceType.equals(Date.class)) 
		    )
		    && (((DTwoConformanceType.equals(Amount.class)) || (DTwoConformanceType.equals(CurrencyAmount.class)) || (DTwoConformanceType.equals(Percentage.class)) || (DTwoConformanceType.equals(Timestamp.class)) || (DTwoConformanceType.equals(Integer.class))
					 || (DTwoConformanceType.equals(Long.class)) || (DTwoConformanceType.equals(Boolean.class)) || (DTwoConformanceType.equals(Double.class)) || (DTwoConformanceType.equals(String.class)) || (DTwoConformanceType.equals(Date.class)) 
			   ))) 		    
		    {
			this.DOneConformanceType = DOneConformanceType;
			this.DTwoConformanceType = DTwoConformanceType;
	     	 }
		 else 
		 throw new InvalidConformanceTypeException("Conformance class violation, Invalid type provided");
	 }


	 public void addRow(Object col1Value, Object col2Value) 
	    {
		 
         DOneValue.add(col1Value);
         DTwoValue.add(col2Value);
         
	    }


	 public void addRowAtPosition(int row, Object col1Value, Object col2Value)  
	    {
        
         // Inserts at index row in both lists; row must be between 0 and the current size, or
         // List.add throws IndexOutOfBoundsException.
         DOneValue.add(row, col1Value);
         DTwoValue.add(row ,col2Value);
	    }


	 public void removeRow(int row) 
	    {
        
         // Removing the same index from both columns keeps the rows aligned; an index outside 0 to
         // size minus 1 throws.
         DOneValue.remove(row);
         DTwoValue.remove(row);
	    }
	 
	 public Object[][] getTable()
	 {
		 Object[][] table = new Object[DOneValue.size()][2];

		 ListIterator DOneIterator = DOneValue.listIterator();
		 ListIterator DTwoIterator = DTwoValue.listIterator();

		 while(DOneIterator.hasNext())
		 {
			 // The index comes from the first column's iterator, and the second advances in step
			 // because both lists have equal length; for example, after addRow(a, b) and addRow(c,
			 // d) the table is {{a, b}, {c, d}}.
			 int i = DOneIterator.nextIndex();
			 table[i][0] = DOneIterator.next();
			 table[i][1] = DTwoIterator.next();
		 }

		return table;
	 }
	 
	 public Class getConformanceClass1()
	 {
		 return DOneConformanceType;
	 }
	 
	 public Class getConformanceClass2()
	 {
		 return DTwoConformanceType;
	 }
	
	 
	
    
}
