/*
 * Defines one flyweight constant, REASON1 with oid 1; the private constructor stops any further
 * instances being made elsewhere.
 */
package za.co.garvevan.common.enums;

import za.co.garvevan.common.flyweight.FlyWeight;

/**
 * The delivery criteria of a search.
 */
public final class DeliveryCriteriaEnum extends FlyWeight {

    public static final DeliveryCriteriaEnum REASON1 = new DeliveryCriteriaEnum(1, "REASON1");

    private DeliveryCriteriaEnum(int anOid, String aKey) {
        super(anOid, aKey);
    }
}
