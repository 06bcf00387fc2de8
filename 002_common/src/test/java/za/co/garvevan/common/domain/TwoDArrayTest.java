/*
 * Checks that TwoDArray keeps the two column classes it was built with, holds rows in order
 * through add, insert and remove, and rejects a column class it does not support.
 */
package za.co.garvevan.common.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import za.co.garvevan.common.exceptions.businessexceptions.InvalidConformanceTypeException;

public class TwoDArrayTest {

    @Test
    public void rowsAreAddedInsertedAndRemoved() throws Exception {
        TwoDArray table = new TwoDArray(String.class, Percentage.class);
        assertSame(String.class, table.getConformanceClass1());
        assertSame(Percentage.class, table.getConformanceClass2());
        table.addRow("a", Percentage.ZERO_PERCENT);
        table.addRow("c", Percentage.ONE_HUNDRED_PERCENT);
        // Rows a, c become a, b, c after inserting at position 1, then b, c once row 0 is removed;
        // a null cell is accepted.
        table.addRowAtPosition(1, "b", null);
        table.removeRow(0);
        assertArrayEquals(new Object[][] {{"b", null}, {"c", Percentage.ONE_HUNDRED_PERCENT}}, table.getTable());
    }

    @Test(expected = InvalidConformanceTypeException.class)
    public void anUnsupportedColumnClassIsRefused() throws Exception {
        new TwoDArray(Integer.class, Object.class);
    }
}
