/*
 * Follows the config fetch from app start. The connectivity callbacks that the start registered
 * are fired by hand, which makes the manager ready but, with no user, not signed in. Storing user
 * info and calling fetchUserInfo then signs the user in and starts the fetch. The test polls until
 * a data listener hears a status, expecting one retry counted in failCount and a single 500
 * answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    @Test
    public void onlineAndSignedInTheAppFetchesItsConfigAndRetriesOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Host.createProviders();
        CacheManager manager = CacheManager.getInstance();
        List<Integer> answers = new ArrayList<>();
        manager.dataListeners.add(data -> answers.add(((ConfigHolder3) data).statusCode));

        // The system reports the network to the callback that the start registered: no user yet, no fetch
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each callback that Robolectric holds for the ConnectivityManager is told that the active
        // network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        assertTrue(manager.ready);
        assertFalse(manager.loggedIn);

        // The user is known (an earlier session's user info): the fetch starts. Its request carries headers whose
        // names are hidden strings, handed back empty, which the HTTP client refuses: the fetch is tried again once,
        // then the waiting parts hear the failure.
        KeyValueStore.open(UserInfoStore.STORE_ID).encode(UserInfoStore.KEY_USER_INFO, new JSONObject().put("", "2088").toString());
        KeyValueStore.open(UserInfoStore.STORE_ID).encode(UserInfoStore.KEY_LAST_FETCH_TIME, System.currentTimeMillis());
        ServiceLocator.get(UserAccountApi.class).fetchUserInfo(info -> { }, error -> { });
        // Up to 200 rounds of 20 ms, about four seconds, for the background request and its retry
        // to finish.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(manager.loggedIn);
        assertEquals(1, manager.failCount);
        // Only one answer, 500, is heard: the failed first attempt only raises failCount, and the
        // listeners hear the final failure.
        assertEquals(List.of(500), answers);
        assertFalse(manager.initialized);
    }
}
