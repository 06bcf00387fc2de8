package za.co.garvevan.common.domain;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;

/**
 * Money held at scale 2 in a currency. Comparisons and equality need the same currency instance as
 * well as the same value.
 */
public final class CurrencyAmount extends BaseAmount {
	private static final long serialVersionUID = 1L;
	
	public static final int DEFAULT_SCALE = 2;
    /**
     * Only toString uses this mode. Construction without a rounding method rounds half-even
     * through BaseAmount.setValue.
     */
    public static final int DEFAULT_ROUNDING_METHOD = ROUND_HALF_UP;
    private CurrencyEnum currencyCode;

    private static Logger logger= Logger.getLogger(CurrencyAmount.class);

    public CurrencyAmount() {
    }

    public CurrencyAmount(BigDecimal aValue) {
        // The one-argument form always uses ZAR.
        this(aValue, CurrencyEnum.ZAR);
    }

    /**
     * Half-even rounding applies here, so 10.005 becomes 10.00 and 10.015 becomes 10.02.
     */
    public CurrencyAmount(BigDecimal aValue, CurrencyEnum aCurrencyCode)
        throws NumberFormatException {
        this.setValue(aValue);
        this.setCurrencyCode(aCurrencyCode);
    }

    public CurrencyAmount(BigDecimal aValue, CurrencyEnum aCurrencyCode, int roundingMethod) {
        this.setValue(aValue, roundingMethod);
        this.setCurrencyCode(aCurrencyCode);
    }

    protected int getDefaultScale() {
        return DEFAULT_SCALE;
    }

    /**
     * Adds a CurrencyAmount to this amount.
     * The method alters the value of this amount and returns this amount.
     * If this amount has no currency yet, it takes the currency and value of the amount passed in.
     * @param aCurrencyAmount CurrencyAmount the amount to add to this one
     * @param roundingMethod int the rounding method
     * @throws NonMatchedCurrencyException if currencies do not match
     * @return CurrencyAmount this amount
     */
    public CurrencyAmount add(CurrencyAmount aCurrencyAmount, int roundingMethod)
        throws NonMatchedCurrencyException {

        if (aCurrencyAmount == null) {
            throw new IllegalArgumentException("cannot add null currency amount");
        }

        // An amount with no currency takes both the currency and the value of the argument, so add
        // can accumulate starting from new CurrencyAmount().
        if (currencyCode == null) {
            this.currencyCode = aCurrencyAmount.currencyCode;
            this.setValue(aCurrencyAmount.getValue(),roundingMethod);
        } else if (!this.currencyCode.equals(aCurrencyAmount.currencyCode)) {
            throw new NonMatchedCurrencyException(
                "cannot add two amounts of different currencies");
        } else {
            // Changes this instance and returns it, so chained calls accumulate into the first
            // amount.
            this.setValue(getValue().add(aCurrencyAmount.getValue()),roundingMethod);
        }

        return this;
    }

    /**
     * Returns a percentage of the amount passed in, i.e. only this amounts value is considered, the amount passed in to this
     * method is used as a basis of 100%
     * @param aCurrencyAmount CurrencyAmount to be used as a basis of 100%
     * @param roundingMethod int the rounding method
     * @throws NonMatchedCurrencyException if currencies do not match
     * @return Percentage this amount expressed as percentage of the paramater <code>aCurrencyAmount</code>
     */
    public Percentage asPercentageOf(CurrencyAmount aCurrencyAmount, int roundingMethod)
        throws NonMatchedCurrencyException {

        // Only this value is checked for null. The argument's value is passed to Percentage
        // unchecked.
        BigDecimal value = this.getValue();

        if (value == null) {
            throw new IllegalArgumentException(
                "cannot compute percentage of null currency amount");
        }

        if (aCurrencyAmount == null) {
            throw new IllegalArgumentException(
                "cannot compute percentage of null currency amount");
        }

        // Compared by reference, unlike add, which uses equals. Two amounts that both have no
        // currency pass this check.
        if (currencyCode != aCurrencyAmount.currencyCode) {
            throw new NonMatchedCurrencyException(
                "cannot compute percentage of two amounts of different currencies");
        }

        // This value goes first as the part and the argument's value second as the 100% basis, as
        // the method comment describes.
        return new Percentage(
            value,
            aCurrencyAmount.getValue(),
            roundingMethod);
    }

    public final CurrencyEnum getCurrencyCode() {
        return currencyCode;
    }

    private final void setCurrencyCode(CurrencyEnum aCurrencyCode) {
        this.currencyCode = aCurrencyCode;
    }

    public final boolean isGreaterThan(CurrencyAmount aCurrencyAmount) {
    	// Only isGreaterThan logs a currency mismatch. The other comparisons return false
    	// silently, and all of them throw NullPointerException on a null argument.
    	if(this.currencyCode!=aCurrencyAmount.currencyCode){
    		logger.warn("currency code not the same CurrencyAmount "+getCurrencyCode() +" - "+aCurrencyAmount.currencyCode);
    	}
        return currencyCode == aCurrencyAmount.currencyCode
            && super.isGreaterThan(aCurrencyAmount);
    }

    public final boolean isGreaterThanOrEqualTo(CurrencyAmount aCurrencyAmount) {
        return currencyCode == aCurrencyAmount.currencyCode
            && super.isGreaterThanOrEqualTo(aCurrencyAmount);
    }

    public final boolean isLessThan(CurrencyAmount aCurrencyAmount) {
        return currencyCode == aCurrencyAmount.currencyCode
        && super.isLessThan(aCurrencyAmount);
    }

    public final boolean isLessThanOrEqualTo(CurrencyAmount aCurrencyAmount) {
        return currencyCode == aCurrencyAmount.currencyCode
            && super.isLessThanOrEqualTo(aCurrencyAmount);
    }

    public final boolean isEqualTo(CurrencyAmount aCurrencyAmount) {
        return currencyCode == aCurrencyAmount.currencyCode
            && super.isEqualTo(aCurrencyAmount);
    }

    /**
     * Prints the currency symbol, a space, then the value at 2 places, so 1234.5 shows as 1234.50.
     * toPlainString avoids exponent notation.
     */
    public String toString() {
        return currencyCode != null
            ? this.toString(DEFAULT_SCALE, DEFAULT_ROUNDING_METHOD)
            : null;
    }

    public String toString(int decimalPlaces) {
        BigDecimal value = this.getValue();
        
        return (currencyCode != null && value != null)
            ? this.toString(decimalPlaces, DEFAULT_ROUNDING_METHOD)
            : null;
    }

    public String toString(int decimalPlaces, int rounding) {
        BigDecimal value = this.getValue();

         return (currencyCode != null && value != null)
		      ? currencyCode.getSymbol()+" " +value.setScale(decimalPlaces, rounding).toPlainString()
		      : null; 
    }

    public boolean equals(Object anObject) {
        return ((anObject instanceof CurrencyAmount) && this.isEqualTo((CurrencyAmount) anObject));
    }

    /**
     * BigDecimal.hashCode depends on scale while equals uses compareTo. The two stay consistent
     * only because every stored value has scale 2.
     */
    public int hashCode() {
        int hash = 17;
        if (this.getValue() != null)
            hash += this.getValue().hashCode();

        if (this.getCurrencyCode() != null)
            hash += this.getCurrencyCode().getOid().hashCode();

        hash *= 37;

        return hash;
    }
}
