/*
 * Acts as an EJBLocalHome by passing remove to a home that findHome supplies on first use; that
 * home is then kept.
 */
package za.co.garvevan.common.factory.home;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;

public abstract class AbstractEJBLocalHomeFactory implements EJBLocalHome {
    private EJBLocalHome home;

    public void remove(Object handle) throws RemoveException, EJBException {
        getHome().remove(handle);
    }

    protected EJBLocalHome getHome() {
        if (home == null) {
            home = findHome();
        }
        return home;
    }

    protected abstract EJBLocalHome findHome();
}
