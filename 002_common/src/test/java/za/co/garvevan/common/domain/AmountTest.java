/*
 * Exercises the amount value types: CurrencyAmount addition, rounding, display and percentages,
 * refusal of mixed currencies and of null, comparison and equality within one currency or unit,
 * the per-unit precision of Amount, Percentage display and BigMath.pow. Comparisons across
 * currencies or units are expected to answer false rather than throw, while add and asPercentageOf
 * throw NonMatchedCurrencyException.
 */
package za.co.garvevan.common.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.UnitOfMeasureEnum;
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;

public class AmountTest {

    /**
     * Uses the one-argument constructor, whose currency the first test checks is ZAR.
     */
    private static CurrencyAmount rand(String value) {
        return new CurrencyAmount(new BigDecimal(value));
    }

    private static Amount kg(String value) {
        return new Amount(new BigDecimal(value), UnitOfMeasureEnum.KILOGRAM);
    }

    @Test
    public void currencyAmountsAddAndGiveAPercentage() throws Exception {
        CurrencyAmount total = new CurrencyAmount();
        // add changes the receiver and returns it, so calls can be chained.
        assertSame(total, total.add(rand("10.004"), CurrencyAmount.ROUND_HALF_UP));
        assertSame(CurrencyEnum.ZAR, total.getCurrencyCode());
        total.add(rand("2.50"), CurrencyAmount.ROUND_HALF_UP);
        // The expected strings show the sum kept at two decimals: 10.004 rounds half up to 10.00,
        // plus 2.50 gives 12.50, so toString(3) pads to 12.500 rather than showing 12.504.
        assertEquals("R 12.50", total.toString());
        assertEquals("R 12.500", total.toString(3));

        // 5 of 10 gives 50 percent, shown with five decimals by default, and equals a Percentage
        // built straight from the same numerator and denominator.
        Percentage share = rand("5").asPercentageOf(rand("10"), CurrencyAmount.ROUND_HALF_UP);
        assertEquals("50.00000%", share.toString());
        assertEquals(new Percentage(new BigDecimal("5"), new BigDecimal("10")), share);
    }

    @Test
    public void currencyAmountsRefuseOtherCurrenciesAndNull() throws Exception {
        // Against a USD amount, add and asPercentageOf on rand amounts must throw
        // NonMatchedCurrencyException, while a null operand must throw IllegalArgumentException.
        CurrencyAmount dollars = new CurrencyAmount(new BigDecimal("1"), CurrencyEnum.USD);
        try {
            rand("1").add(dollars, CurrencyAmount.ROUND_HALF_UP);
            fail("added another currency");
        } catch (NonMatchedCurrencyException expected) {
        }
        try {
            rand("1").asPercentageOf(dollars, CurrencyAmount.ROUND_HALF_UP);
            fail("percentage of another currency");
        } catch (NonMatchedCurrencyException expected) {
        }
        try {
            rand("1").add(null, CurrencyAmount.ROUND_HALF_UP);
            fail("added null");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void currencyAmountsCompareWithinOneCurrencyOnly() {
        CurrencyAmount ten = rand("10");
        CurrencyAmount dollars = new CurrencyAmount(new BigDecimal("5"), CurrencyEnum.USD);
        assertTrue(ten.isGreaterThan(rand("5")));
        // The negative value checks that the comparison follows sign and not magnitude.
        assertFalse(rand("-10").isGreaterThan(rand("5")));
        assertTrue(ten.isGreaterThanOrEqualTo(rand("10")));
        assertTrue(rand("5").isLessThan(ten));
        assertTrue(ten.isLessThanOrEqualTo(rand("10.00")));
        // Across currencies the comparisons answer false in both directions rather than throwing.
        assertFalse(ten.isGreaterThan(dollars));
        assertFalse(dollars.isLessThan(ten));
        assertFalse(ten.isEqualTo(new CurrencyAmount(new BigDecimal("10"), CurrencyEnum.USD)));

        // Equality and hashCode ignore scale, as with 10 against 10.00, but not currency.
        assertEquals(ten, rand("10.00"));
        assertEquals(ten.hashCode(), rand("10.00").hashCode());
        assertNotEquals(ten.hashCode(), new CurrencyAmount(new BigDecimal("10"), CurrencyEnum.USD).hashCode());
    }

    @Test
    public void amountsCompareWithinOneUnitAndShowItsPrecision() {
        Amount litres = new Amount(new BigDecimal("2"), UnitOfMeasureEnum.LITRE);
        // Each unit's default precision and symbol shape the text: kilograms show three decimals
        // and litres two, with the symbol straight after the number.
        assertEquals("12.500kg", kg("12.5").toString());
        assertEquals("2.00l", litres.toString());
        assertTrue(kg("1").isLessThan(kg("2")));
        assertTrue(kg("2").isLessThanOrEqualTo(kg("2")));
        assertTrue(kg("3").isGreaterThan(kg("2")));
        // Mixing units makes each of these comparisons, and equals, false.
        assertFalse(kg("1").isLessThan(litres));
        assertFalse(kg("1").isLessThanOrEqualTo(litres));
        assertFalse(kg("3").isGreaterThanOrEqualTo(litres));
        assertFalse(kg("2").equals(litres));
        assertEquals(kg("2"), kg("2.000"));
    }

    @Test
    public void percentagesAndPowers() {
        Percentage half = new Percentage(new BigDecimal("1"), new BigDecimal("3"));
        assertEquals("33.33333%", half.toString());
        assertEquals("33.33%", half.toString(2));
        assertTrue(Percentage.ONE_HUNDRED_PERCENT.isGreaterThan(half));
        assertTrue(Percentage.ZERO_PERCENT.isLessThan(half));
        // 2 to the power 10 at scale 2, rounding half up, is 1024.00.
        assertEquals(new BigDecimal("1024.00"),
            BigMath.pow(new BigDecimal("2"), new BigDecimal("10"), 2, BigDecimal.ROUND_HALF_UP));
    }
}
