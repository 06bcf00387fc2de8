package za.co.garvevan;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/**
 * A bean home as the container would bind it, local and remote at once; it records the calls it gets.
 */
public class TestHome implements EJBHome, EJBLocalHome {

    /**
     * Public so tests can assert on the exact calls. A shared instance keeps its calls across
     * tests.
     */
    public final List<String> calls = new ArrayList<String>();

    public void remove(Handle handle) {
        calls.add("remove handle");
    }

    public void remove(Object key) {
        calls.add("remove " + key);
    }

    public EJBMetaData getEJBMetaData() {
        calls.add("getEJBMetaData");
        // Metadata and handles are not provided; only the call is recorded.
        return null;
    }

    public HomeHandle getHomeHandle() {
        calls.add("getHomeHandle");
        return null;
    }
}
