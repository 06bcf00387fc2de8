/*
 * Tests that HomeFactory resolves EJB homes bound in the TestDirectory naming, choosing the lookup
 * name from the metadata's home type, access type and refs. They also check that it caches each
 * home by its metadata, and that the abstract home factories look up their home once and pass
 * every call on to it. The first two tests share the factory singleton, so cached homes outlive a
 * single test.
 */
package za.co.garvevan.common.factory.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.Handle;

import org.junit.Test;

import za.co.garvevan.TestDirectory;
import za.co.garvevan.TestHome;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

public class HomeFactoryTest {

    /**
     * Every metadata built here has the component "homeTest"; the tests vary only the home type,
     * the access type and the two JNDI refs.
     */
    private static HomeMetaData metaData(String type, String serviceLocation, String localRef, String globalRef) {
        HomeMetaData metaData = new HomeMetaData();
        metaData.setComponent("homeTest");
        metaData.setType(type);
        metaData.setServiceLocation(serviceLocation);
        metaData.setJndiLocalHomeRef(localRef);
        metaData.setJndiGlobalHomeRef(globalRef);
        return metaData;
    }

    @Test
    public void localHomesAreFoundAtTheirLocalRefAndCached() throws Exception {
        TestHome home = new TestHome();
        TestDirectory.bind("java:comp/env/ejb/CustomerLocalHome", home);
        // The home was bound at "java:comp/env/ejb/" plus the local ref, so the factory adds that
        // prefix for internal access and ignores the empty global ref.
        HomeMetaData local = metaData(HomeMetaData.LOCAL_HOME, HomeMetaData.INTERNAL_ACCESS, "CustomerLocalHome", "");
        assertSame(home, HomeFactory.getInstance().getHome(local));

        TestHome redeployed = new TestHome();
        TestDirectory.bind("java:comp/env/ejb/CustomerLocalHome", redeployed);
        // Rebinding does not change the answer of the one-argument call, which returns the cached
        // home; the call with false returns the newly bound one, so false skips the cache.
        assertSame(home, HomeFactory.getInstance().getHome(local));
        assertSame(redeployed, HomeFactory.getInstance().getHome(local, false));
        try {
            // With an empty type and access and an unbound ref, the lookup must raise
            // ServiceNotFoundException rather than return null.
            HomeFactory.getInstance().getHome(metaData("", "", "NoSuchHome", ""));
            fail("unbound home found");
        } catch (ServiceNotFoundException expected) {
        }
    }

    @Test
    public void remoteHomesAreNarrowedFromTheLocalOrTheGlobalRef() throws Exception {
        TestHome internal = new TestHome();
        TestHome external = new TestHome();
        TestDirectory.bind("java:comp/env/ejb/AccountHome", internal);
        TestDirectory.bind("cell/AccountHome", external);
        // Internal access takes the local ref even for a remote home, so the global ref is not
        // used here.
        assertSame(internal, HomeFactory.getInstance().getHome(
            metaData(HomeMetaData.REMOTE_HOME, HomeMetaData.INTERNAL_ACCESS, "AccountHome", "cell/AccountHome")));
        HomeMetaData remote = metaData(HomeMetaData.REMOTE_HOME, HomeMetaData.EXTERNAL_ACCESS, "AccountHome", "cell/AccountHome");
        // External access looks up the global ref exactly as given, with no prefix added.
        assertSame(external, HomeFactory.getInstance().getHome(remote));
        TestDirectory.bind("cell/AccountHome", new TestHome());
        // The home bound anew at the global ref is not returned, because the home found first is
        // cached.
        assertSame(external, HomeFactory.getInstance().getHome(remote));
    }

    @Test
    public void homeFactoriesFindTheirHomeOnceAndHandOnToIt() throws Exception {
        final TestHome home = new TestHome();
        // Element 0 counts remote lookups and element 1 local ones; an array lets the anonymous
        // classes update them.
        final int[] finds = new int[2];
        AbstractEJBHomeFactory remote = new AbstractEJBHomeFactory() {
            protected EJBHome findHome() {
                finds[0]++;
                return home;
            }
        };
        AbstractEJBLocalHomeFactory local = new AbstractEJBLocalHomeFactory() {
            protected EJBLocalHome findHome() {
                finds[1]++;
                return home;
            }
        };
        remote.remove("key1");
        remote.remove((Handle) null);
        remote.getEJBMetaData();
        remote.getHomeHandle();
        local.remove("key2");
        local.remove("key3");
        // TestHome records each call it receives, so the list proves the six calls reached the one
        // home in order.
        assertEquals(Arrays.asList("remove key1", "remove handle", "getEJBMetaData", "getHomeHandle", "remove key2", "remove key3"), home.calls);
        // Four calls on the remote factory caused a single findHome, so the home is found on first
        // use and kept.
        assertEquals(1, finds[0]);
        assertEquals(1, finds[1]);
    }
}
