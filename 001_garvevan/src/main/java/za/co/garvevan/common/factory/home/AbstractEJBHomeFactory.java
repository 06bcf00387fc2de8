/*
 * Acts as an EJBHome by passing each call to a real home that the subclass supplies through
 * findHome. The home is resolved on first use and kept for later calls.
 */
package za.co.garvevan.common.factory.home;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public abstract class AbstractEJBHomeFactory implements EJBHome {
    private EJBHome home;

    public void remove(Handle handle) throws RemoteException, RemoveException {
        getHome().remove(handle);
    }

    public void remove(Object key) throws RemoteException, RemoveException {
        getHome().remove(key);
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        return getHome().getEJBMetaData();
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return getHome().getHomeHandle();
    }

    protected EJBHome getHome() {
        // While findHome returns null, it is called again on every use.
        if (home == null) {
            home = findHome();
        }
        return home;
    }

    protected abstract EJBHome findHome();
}
