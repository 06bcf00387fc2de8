/*
 * Checks Enumeration through a two-value subclass: a number selects a description and a
 * description selects a number, matched without regard to case. Null maps to _NONE and NONE, and
 * anything outside the list raises IllegalArgumentException.
 */
package za.co.garvevan.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EnumerationTest {

    /** An enumeration as a component defines one. */
    private static class Colour extends Enumeration {
        Colour(int no) {
            super(no);
        }

        Colour(String desc) {
            super(desc);
        }

        /**
         * The position in this array is the value: Red is 0 and Green is 1, so 2 is out of range.
         */
        protected String[] getDescriptions() {
            return new String[] {"Red", "Green"};
        }
    }

    @Test
    public void valuesAndDescriptionsMapBothWays() {
        assertEquals("Green", new Colour(1).getDescription());
        assertEquals(0, new Colour("red").getValue());
        assertEquals(new Colour(1), new Colour("Green"));
        assertFalse(new Colour(0).equals(new Colour(1)));
        // The cast picks the String constructor for the null argument.
        Colour none = new Colour((String) null);
        assertEquals(Enumeration._NONE, none.getValue());
        assertEquals(Enumeration.NONE, none.toString());
        assertEquals(Enumeration.NONE, new Colour(Enumeration._NONE).getDescription());
    }

    @Test
    public void anInvalidNumberOrDescriptionIsRefused() {
        try {
            new Colour(2);
            fail("accepted number 2");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new Colour("Blue");
            fail("accepted Blue");
        } catch (IllegalArgumentException expected) {
        }
    }
}
