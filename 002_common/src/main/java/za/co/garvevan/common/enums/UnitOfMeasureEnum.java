package za.co.garvevan.common.enums;

import za.co.garvevan.common.flyweight.FlyWeight;

/**
 * The units of measure of amounts.
 */
public final class UnitOfMeasureEnum extends FlyWeight {

    /**
     * The last argument is the decimal places an Amount is shown with, e.g. 12.5 kg shows as
     * "12.500kg" and 2 litres as "2.00l".
     */
    public static final UnitOfMeasureEnum KILOGRAM = new UnitOfMeasureEnum(1, "KILOGRAM", "kg", 3);
    public static final UnitOfMeasureEnum LITRE = new UnitOfMeasureEnum(2, "LITRE", "l", 2);

    private String symbol;
    private int defaultPrecision;

    /**
     * Private, so the constants above are the only instances.
     */
    private UnitOfMeasureEnum(int anOid, String aKey, String aSymbol, int aDefaultPrecision) {
        super(anOid, aKey);
        this.symbol = aSymbol;
        this.defaultPrecision = aDefaultPrecision;
    }

    /** @return The symbol shown after an amount in this unit. */
    public String getSymbol() {
        return symbol;
    }

    /** @return The number of decimal places an amount in this unit is shown with. */
    public int getDefaultPrecision() {
        return defaultPrecision;
    }
}
