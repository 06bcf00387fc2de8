package za.co.garvevan.common.enums;

import za.co.garvevan.common.flyweight.FlyWeight;

/**
 * The currencies of currency amounts.
 */
public final class CurrencyEnum extends FlyWeight {

    /**
     * Oids and keys must stay unique in this class, since FlyWeight looks instances up by either.
     * ZAR is the currency a new CurrencyAmount gets.
     */
    public static final CurrencyEnum ZAR = new CurrencyEnum(1, "ZAR", "R");
    public static final CurrencyEnum USD = new CurrencyEnum(2, "USD", "$");

    private String symbol;

    /**
     * Private, so the constants are the only instances.
     */
    private CurrencyEnum(int anOid, String aKey, String aSymbol) {
        super(anOid, aKey);
        this.symbol = aSymbol;
    }

    /** @return The symbol shown before an amount in this currency. */
    public String getSymbol() {
        return symbol;
    }
}
