/*
 * Checks that a ValuedEnum subclass registers each instance under its name in the map given to its
 * constructor, and compares instances by their int value. It also checks that toString gives the
 * class name followed by name=value in brackets.
 */
package za.co.garvevan.common.enumeration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ValuedEnumTest {

    /** A valued enumeration as a component defines one. */
    private static class Priority extends ValuedEnum {
        /**
         * Must be declared before LOW and HIGH, because static fields initialise in order and
         * those constructors put into it; declared later it would still be null, and Enum skips
         * registration for a null map.
         */
        static final Map ALL = new HashMap();
        static final Priority LOW = new Priority("low", 1);
        static final Priority HIGH = new Priority("high", 9);

        Priority(String name, int value) {
            super(name, value, ALL);
        }
    }

    @Test
    public void instancesRegisterByNameAndCompareByValue() {
        assertSame(Priority.LOW, Priority.ALL.get("low"));
        assertSame(Priority.HIGH, Priority.ALL.get("high"));
        assertEquals("high", Priority.HIGH.getName());
        assertTrue(Priority.HIGH.isGreaterThan(Priority.LOW));
        assertTrue(Priority.HIGH.isGreaterThanOrEqual(Priority.HIGH));
        assertTrue(Priority.LOW.isLessThan(Priority.HIGH));
        assertTrue(Priority.LOW.isLessThanOrEqual(Priority.LOW));
        // A new instance named lowest with the same value 1 compares equal to LOW, and
        // constructing it also adds it to ALL.
        assertTrue(Priority.LOW.isEqualTo(new Priority("lowest", 1)));
        assertFalse(Priority.LOW.isGreaterThan(Priority.HIGH));
        assertEquals(Priority.class.getName() + "[high=9]", Priority.HIGH.toString());
    }
}
