/*
 * Pairs a CurrencyAmount with an IndexValue through public fields. The one-argument constructor
 * leaves indexValue null.
 */
package za.co.garvevan.common.domain;

public class IndexableCurrencyAmount implements ValueDO {

    public CurrencyAmount currencyAmount;
    public IndexValue indexValue;

    public IndexableCurrencyAmount(CurrencyAmount currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public IndexableCurrencyAmount(CurrencyAmount currencyAmount,
        IndexValue indexValue) {
        this.currencyAmount = currencyAmount;
        this.indexValue = indexValue;
    }
}
