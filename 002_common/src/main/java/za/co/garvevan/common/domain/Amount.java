/*
 * Amount is a decimal quantity tied to a unit of measure, stored at ten decimal places through the
 * rounding in BaseAmount. Comparisons first require both amounts to hold the identical unit
 * constant and then defer to the null-safe value comparisons in the base class. Text output rounds
 * the value to a number of places and appends the unit's symbol.
 */
package za.co.garvevan.common.domain;

import java.math.BigDecimal;

import za.co.garvevan.common.enums.UnitOfMeasureEnum;

public final class Amount extends BaseAmount {

    /**
     * Every value is stored at this scale, so new BigDecimal("2.5") is held as 2.5000000000.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Used only when formatting; storing a value without an explicit method rounds half-even in
     * BaseAmount.
     */
    private static final int DEFAULT_ROUNDING_METHOD = ROUND_HALF_UP;
    
    private UnitOfMeasureEnum unitOfMeasure;


    public Amount() {
    }

   /**
    * A null aValue throws NullPointerException, because setValue calls setScale on it.
    */
   public Amount(BigDecimal aValue, UnitOfMeasureEnum aUnitOfMeasure)
        throws NumberFormatException {
        this.setValue(aValue);
        this.setUnitOfMeasure(aUnitOfMeasure);
    }

    public Amount(BigDecimal aValue, UnitOfMeasureEnum aUnitOfMeasure, int roundingMethod) {
        this.setValue(aValue, roundingMethod);
        this.setUnitOfMeasure(aUnitOfMeasure);
    }

    protected int getDefaultScale() {
        return DEFAULT_SCALE;
    }

    public final UnitOfMeasureEnum getUnitOfMeasure() {
        return unitOfMeasure;
    }

    private final void setUnitOfMeasure(UnitOfMeasureEnum aUnitOfMeasure) {
        this.unitOfMeasure = aUnitOfMeasure;
    }

    /**
     * A unit mismatch makes every comparison false, so two such amounts are neither greater, less
     * nor equal.
     */
    public final boolean isGreaterThan(Amount anAmount) {
        return unitOfMeasure == anAmount.unitOfMeasure && super.isGreaterThan(anAmount);
    }

    public final boolean isGreaterThanOrEqualTo(Amount anAmount) {
        return unitOfMeasure == anAmount.unitOfMeasure && super.isGreaterThanOrEqualTo(anAmount);
    }

    public final boolean isLessThan(Amount anAmount) {
        return unitOfMeasure == anAmount.unitOfMeasure && super.isLessThan(anAmount);
    }

    public final boolean isLessThanOrEqualTo(Amount anAmount) {
        return unitOfMeasure == anAmount.unitOfMeasure && super.isLessThanOrEqualTo(anAmount);
    }

    public final boolean isEqualTo(Amount anAmount) {
        return unitOfMeasure == anAmount.unitOfMeasure && super.isEqualTo(anAmount);
    }

    public boolean equals(Object anObject) {

        return ((anObject instanceof Amount) && this.isEqualTo((Amount) anObject));
    }

    /**
     * Returns null when no unit is set, and otherwise rounds to the unit's default precision.
     */
    public String toString() {
        return unitOfMeasure != null
            ? this.toString(unitOfMeasure.getDefaultPrecision())
            : null;
    }

    public String toString(int decimalPlaces) {
        return this.toString(decimalPlaces, Amount.DEFAULT_ROUNDING_METHOD);
    }

    /**
     * Example: a stored 1.2350000000 with 2 places and half-up gives "1.24" followed directly by
     * the symbol, with no space.
     */
    public String toString(int decimalPlaces, int rounding) {
        BigDecimal value = this.getValue();

        return (unitOfMeasure != null && value != null)
            ? value
                .setScale(decimalPlaces, rounding)
                + unitOfMeasure.getSymbol()
            : null;
    }
}
