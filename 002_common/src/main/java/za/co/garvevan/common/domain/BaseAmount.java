/*
 * BaseAmount holds one BigDecimal that is always rescaled on entry to the scale its subclass
 * reports. The public setters round to that scale, and the protected comparisons treat any null
 * amount or value as a failed test rather than throwing.
 */
package za.co.garvevan.common.domain;

import java.math.BigDecimal;

 abstract class BaseAmount implements ValueDO {

    /**
     * These mirror BigDecimal's integer rounding modes, so callers can pass them to setValue and
     * toString.
     */
    public static final int ROUND_UP = BigDecimal.ROUND_UP;
    public static final int ROUND_DOWN = BigDecimal.ROUND_DOWN;
    public static final int ROUND_CEILING = BigDecimal.ROUND_CEILING;
    public static final int ROUND_FLOOR = BigDecimal.ROUND_FLOOR;
    public static final int ROUND_HALF_UP = BigDecimal.ROUND_HALF_UP;
    public static final int ROUND_HALF_DOWN = BigDecimal.ROUND_HALF_DOWN;
    public static final int ROUND_HALF_EVEN = BigDecimal.ROUND_HALF_EVEN;

    // constants
    protected static final BigDecimal ONE_HUNDRED = new BigDecimal(100);

    /**
     * Null until setValue is called.
     */
    private BigDecimal value;

    protected abstract int getDefaultScale();

    public final BigDecimal getValue() {
        return value;
    }

    public final void setValue(BigDecimal aValue)
        throws NumberFormatException {
        // Half-even is the default. At scale 2, 2.345 becomes 2.34 and 2.355 becomes 2.36.
        value = aValue.setScale(getDefaultScale()
        , ROUND_HALF_EVEN);

    }

    public final void setValue(BigDecimal aValue, int roundingMethod) {
        value = aValue.setScale(getDefaultScale(), roundingMethod);
    }


    public final boolean isValueZero() {
        // compareTo ignores scale, so 0.00 counts as zero; a null value gives false.
        return (value != null && value.compareTo(BigDecimal.ZERO) == 0);
    }

    /**
     * Because a null gives false, isGreaterThan and isLessThanOrEqualTo can both return false for
     * the same pair.
     */
    protected final boolean isGreaterThan(BaseAmount anAmount) {
		return value != null && anAmount != null && anAmount.value != null
		&& value.compareTo(anAmount.value) > 0;
    }

    protected final boolean isGreaterThanOrEqualTo(BaseAmount anAmount) {
        return value != null && anAmount != null && anAmount.value != null
            && value.compareTo(anAmount.value) >= 0;
    }

    protected final boolean isLessThan(BaseAmount anAmount) {
        return value != null && anAmount != null && anAmount.value != null
            && value.compareTo(anAmount.value) < 0;
    }
    
    protected final boolean isLessThanOrEqualTo(BaseAmount anAmount) {
        return value != null && anAmount != null && anAmount.value != null
            && value.compareTo(anAmount.value) <= 0;
    }

    
    protected final boolean isEqualTo(BaseAmount anAmount) {
        return value != null && anAmount != null && anAmount.value != null
            && value.compareTo(anAmount.value) == 0;
    }




}
