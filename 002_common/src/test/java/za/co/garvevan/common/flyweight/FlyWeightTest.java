/*
 * Checks the flyweight registry the enum classes join: FlyWeight.getInstance finds an instance by
 * class name and either its oid or its key, and throws FlyWeightException for an unknown one.
 * getAllInstances lists a class's instances, and Java serialization hands back the registered
 * instance itself.
 */
package za.co.garvevan.common.flyweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

import org.junit.Test;

import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.DeliveryCriteriaEnum;
import za.co.garvevan.common.enums.UnitOfMeasureEnum;

public class FlyWeightTest {

    @Test
    public void enumsAreFoundByOidAndByKey() throws Exception {
        String currency = CurrencyEnum.class.getName();
        // Lookups by oid and by key both return the exact registered object, hence assertSame.
        assertSame(CurrencyEnum.ZAR, FlyWeight.getInstance(currency, CurrencyEnum.ZAR.getOid()));
        assertSame(CurrencyEnum.USD, FlyWeight.getInstance(currency, "USD"));
        assertSame(UnitOfMeasureEnum.LITRE, FlyWeight.getInstance(UnitOfMeasureEnum.class.getName(), "LITRE"));
        assertSame(DeliveryCriteriaEnum.REASON1, FlyWeight.getInstance(DeliveryCriteriaEnum.class.getName(), Integer.valueOf(1)));
        try {
            // Neither oid 99 nor key XXX is registered for currencies.
            FlyWeight.getInstance(currency, Integer.valueOf(99));
            fail("unknown oid found");
        } catch (FlyWeightException expected) {
        }
        try {
            FlyWeight.getInstance(currency, "XXX");
            fail("unknown key found");
        } catch (FlyWeightException expected) {
        }
    }

    @Test
    public void allInstancesListsEachInstanceOnce() throws Exception {
        Collection all = FlyWeight.getAllInstances(CurrencyEnum.class.getName());
        // Two currencies are declared, ZAR and USD, and each appears once.
        assertEquals(2, all.size());
        assertTrue(all.contains(CurrencyEnum.ZAR) && all.contains(CurrencyEnum.USD));
    }

    @Test
    public void aDeserializedEnumIsTheSameInstance() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(CurrencyEnum.ZAR);
        out.close();
        // Reading back must yield the very constant, so identity checks on flyweights keep working
        // after deserialization.
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertSame(CurrencyEnum.ZAR, read);
    }
}
