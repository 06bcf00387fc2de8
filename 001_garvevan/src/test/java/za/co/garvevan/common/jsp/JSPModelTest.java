/*
 * Exercises the list and table models used by JSPs. The tests edit a list model built from a List
 * or from an array, and grow, pad and name the columns of a table model, with missing cells read
 * back as null.
 */
package za.co.garvevan.common.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

public class JSPModelTest {

    /**
     * Trace from [a, b]: add c gives [a, b, c]; insert z gives [z, a, b, c]; set returns the old
     * "b"; removing index 0 and then "a" leaves [B, c].
     */
    private static void edit(DefaultJSPListModel model) {
        model.add("c");
        model.add(0, "z");
        assertEquals("b", model.set(model.indexOf("b"), "B"));
        model.remove(0);
        model.remove("a");
        assertEquals(2, model.getSize());
        assertEquals("B", model.get(0));
        assertEquals("c", model.get(1));
    }

    @Test
    public void listModelsFromAListOrAnArrayCanBeEdited() {
        ArrayList list = new ArrayList();
        list.add("a");
        list.add("b");
        edit(new DefaultJSPListModel(list));
        // The same edits on an array-built model show that it also supports insertion and removal.
        edit(new DefaultJSPListModel(new String[] {"a", "b"}));
    }

    @Test
    public void tableModelsGrowAndPadTheirRows() {
        DefaultJSPTableModel table = new DefaultJSPTableModel(new String[][] {{"a1", "b1"}, {"a2", "b2"}}, new String[] {"first", null});
        assertEquals("first", table.getColumnName(0));
        // A null column name is replaced by the spreadsheet letter for its index, so index 1
        // becomes "B".
        assertEquals("B", table.getColumnName(1));
        // Three values for a two-row table add a third row, whose first two cells stay null.
        table.addColumn("third", new String[] {"c1", "c2", "c3"});
        assertEquals(3, table.getRowCount());
        assertEquals("c3", table.get(2, 2));
        assertNull(table.get(2, 0));
        assertEquals("c1", table.get(0, 2));
        // A one-cell row is padded with nulls to the three columns; the table now has four rows.
        table.insertRow(0, new String[] {"a0"});
        assertEquals(3, table.getColumnCount());
        assertNull(table.get(0, 2));
        table.addRow(new String[] {"a4", "b4", "c4"});
        // After the insert and the add, index 1 holds the a1 row, so removing it leaves a0, a2,
        // the c3 row and a4; (1, 1) is then b2's cell.
        table.removeRow(1);
        table.set("B2", 1, 1);
        assertEquals("B2", table.get(1, 1));
        assertEquals("c4", table.get(3, 2));
        assertEquals(4, table.getRowCount());

        DefaultJSPTableModel sized = new DefaultJSPTableModel(2, 27);
        // Generated names run like spreadsheet columns: index 25 is "Z" and index 26 is "AA".
        assertEquals("Z", sized.getColumnName(25));
        assertEquals("AA", sized.getColumnName(26));
        // Adding a column by name alone gives the 28th column, index 27, with empty cells that can
        // then be set.
        sized.addColumn("extra");
        assertEquals(28, sized.getColumnCount());
        sized.set("x", 1, 27);
        assertEquals("x", sized.get(1, 27));
        assertNull(sized.get(0, 0));
    }

    @Test
    public void sizedAndGrownTablesHoldEmptyCells() {
        DefaultJSPTableModel sized = new DefaultJSPTableModel(3, 2);
        assertNull(sized.get(0, 0));
        sized.set("x", 2, 1);
        assertEquals("x", sized.get(2, 1));

        DefaultJSPTableModel grown = new DefaultJSPTableModel(new String[][] {{"a", "b"}, {"c", "d"}}, new String[] {"first", "second"});
        // Growing the row or column count adds null cells and keeps the existing values in place.
        grown.setRowCount(4);
        assertNull(grown.get(3, 0));
        grown.setColumnCount(3);
        assertNull(grown.get(0, 2));
        assertEquals("d", grown.get(1, 1));
    }
}
