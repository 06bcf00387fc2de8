/*
 * Checks that MarshallUtil and Translator each turn a JavaBean into XML and back with its values
 * intact, that markup characters are escaped on the way out, and that MarshallUtil rejects
 * truncated XML with Castor's MarshalException.
 */
package za.co.garvevan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.exolab.castor.xml.MarshalException;
import org.junit.Test;

public class MarshallUtilTest {

    /**
     * Returns a new bean on each call; the ampersand in the customer value is what makes the XML
     * check exercise escaping.
     */
    private static OrderBean order() {
        OrderBean order = new OrderBean();
        order.setCustomer("Thabo & Sons");
        order.setQuantity(3);
        return order;
    }

    private static void assertSameOrder(OrderBean read) {
        assertEquals("Thabo & Sons", read.getCustomer());
        assertEquals(3, read.getQuantity());
    }

    @Test
    public void beansMakeTheRoundTripThroughXml() throws Exception {
        String xml = MarshallUtil.marshall(order());
        // The raw XML doubles as the failure message, so a mismatch shows what was actually
        // produced.
        assertTrue(xml, xml.contains("<customer>Thabo &amp; Sons</customer>"));
        assertSameOrder((OrderBean) MarshallUtil.unmarshall(OrderBean.class, xml));
        assertSameOrder((OrderBean) Translator.unmarshall(OrderBean.class, Translator.marshall(order())));
    }

    @Test(expected = MarshalException.class)
    public void malformedXmlIsRefused() throws Exception {
        MarshallUtil.unmarshall(OrderBean.class, "<order-bean><customer>");
    }
}
