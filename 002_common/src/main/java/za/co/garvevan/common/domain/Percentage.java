package za.co.garvevan.common.domain;

import java.math.BigDecimal;

/**
 * 
 * represents a percentage, held internally as a quotient (1 = 100 percent)
 *
 */
public final class Percentage extends BaseAmount 
{ 
    /**
     * Display uses 5 decimals on the percent figure, which matches the 7 decimals of the stored
     * quotient. Example: 0.1234567 shows as 12.34567%.
     */
    private static final int PERCENTAGE_SCALE = 5;
    private static final int QUOTIENT_SCALE = 7;
    private static final int DEFAULT_SCALE = QUOTIENT_SCALE;
    private static final int DEFAULT_ROUNDING_METHOD = BigDecimal.ROUND_HALF_UP;

    public static final Percentage ZERO_PERCENT = new Percentage(BigDecimal.ZERO);
    /**
     * Quotient form, so 1.0 is 100 percent.
     */
    public static final Percentage ONE_HUNDRED_PERCENT = new Percentage(BigDecimal.valueOf(1.0));


    public Percentage()
    {
        super();
    };

    public Percentage( BigDecimal aQuotient )
    {
        setValue(aQuotient); // quotient
    }

    public Percentage( BigDecimal aQuotient, int roundingMethod )
    {
        setValue( aQuotient, roundingMethod );
    }

    /** Creates a Percentage value when the numerator and denominator is supplied. 
    *   Uses BigDecimal.ROUND_HALF_UP as the default rounding method.
    *  eg. numerator=5 denominator=10 created a 50 percent   
    * 
    * @param aDividend
    * @param aDivisor
    */
    public Percentage( BigDecimal aDividend, BigDecimal aDivisor )
    {
        this(aDividend, aDivisor, DEFAULT_ROUNDING_METHOD);
    }

    public Percentage( BigDecimal aDividend, BigDecimal aDivisor, int roundingMethod )
    {
        // Throws ArithmeticException when aDivisor is zero. The result is rounded to 7 decimals.
        // Example: 1/3 with HALF_UP gives 0.3333333, shown as 33.33333%.
        BigDecimal quotient = aDividend.divide(aDivisor, getDefaultScale(), roundingMethod);
        setValue(quotient);
    }

    protected int getDefaultScale()
    {
        return       DEFAULT_SCALE;
    }

    
    /** if this > aPercentage { return TRUE;}  */
    public final boolean isGreaterThan(Percentage aPercentage)
    {
        return super.isGreaterThan(aPercentage);
    }

    /**if this >= aPercentage { return TRUE;}  */
    public final boolean isGreaterThanOrEqualTo(Percentage aPercentage)
    {
        return super.isGreaterThanOrEqualTo(aPercentage);
    }

    /**if this < aPercentage { return TRUE;}  */
    public final boolean isLessThan(Percentage aPercentage)
    {
        return super.isLessThan(aPercentage);
    }

    /**if this <= aPercentage { return TRUE;}  */
    public final boolean isLessThanOrEqualTo(Percentage aPercentage)
    {
        return super.isLessThanOrEqualTo(aPercentage);
    }

    /**if this == aPercentage { return TRUE;}  */
    public final boolean isEqualTo(Percentage aPercentage)
    {
        return super.isEqualTo(aPercentage);
    }


    public boolean equals(Object anObject)
    {
        // Only another Percentage can be equal. The value comparison itself is left to isEqualTo.
        return anObject instanceof Percentage && isEqualTo((Percentage)anObject);
    }

    /**Returns the string representation of the percentage object with a scale factor of 5 and roundingMethod of BigDecimal.ROUND_HALF_UP. */
    public String toString()
    {
        return toString(PERCENTAGE_SCALE);
    }
    
    /**Returns the string representation of the percentage object with the supplied scale factor and default roundingMethod of BigDecimal.ROUND_HALF_UP. */
    public String toString(int decimalPlaces)
    {
        return toString(decimalPlaces, DEFAULT_ROUNDING_METHOD);
    }

    /**Returns the string representation of the percentage object with the supplied scale factor and rounding method. */
    public String toString(int decimalPlaces, int rounding)
    {
        BigDecimal fraction = getValue();

        // Returns null rather than "null%" when no value is set. toPlainString keeps exponent
        // notation out. Example: 0.125 at 2 places gives "12.50%".
        return fraction != null ? fraction.multiply(ONE_HUNDRED).setScale(decimalPlaces, rounding).toPlainString() +"%" : null;
    }

}
