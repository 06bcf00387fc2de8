/*
 * Checks that the abstract session, message-driven and entity bean bases keep the context the
 * container hands them, and that their lifecycle callbacks run on a subclass that adds nothing.
 * Each context is a dynamic proxy whose methods all return null, so only the identity of the
 * stored context is checked.
 */
package za.co.garvevan.common.ejb;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;

import javax.ejb.EntityContext;
import javax.ejb.MessageDrivenContext;
import javax.ejb.SessionContext;
import javax.jms.Message;

import org.junit.Test;

public class EnterpriseBeanTest {

    /** A container-supplied context of the given type. */
    private static <T> T context(Class<T> type) {
        // The handler returns null for every call, which is enough here because the beans only
        // store the context and hand it back.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> null));
    }

    private static class OrderBean extends AbstractStatelessSessionBean {
    }

    private static class OrderListener extends AbstractMessageBean {
        public void onMessage(Message message) {
        }
    }

    private static class OrderEntity extends AbstractCMPEntityBean {
    }

    @Test
    public void beansKeepTheContextTheContainerGivesThem() throws Exception {
        SessionContext session = context(SessionContext.class);
        OrderBean bean = new OrderBean();
        bean.setSessionContext(session);
        assertSame(session, bean.getSessionContext());
        bean.ejbCreate();
        bean.ejbActivate();
        bean.ejbPassivate();
        bean.ejbRemove();

        MessageDrivenContext messageDriven = context(MessageDrivenContext.class);
        OrderListener listener = new OrderListener();
        listener.setMessageDrivenContext(messageDriven);
        assertSame(messageDriven, listener.getMessageDrivenContext());
        listener.ejbCreate();
        listener.ejbRemove();

        EntityContext entity = context(EntityContext.class);
        OrderEntity order = new OrderEntity();
        order.setEntityContext(entity);
        assertSame(entity, order.getEntityContext());
        order.ejbLoad();
        order.ejbStore();
        order.ejbRemove();
        // Clearing the context is the last step of an entity's life, so the getter gives null
        // afterwards.
        order.unsetEntityContext();
        assertNull(order.getEntityContext());
    }
}
