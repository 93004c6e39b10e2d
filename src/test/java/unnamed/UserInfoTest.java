/*
 * Seeds the key-value store with a cached user info and a last-fetch time, then calls
 * fetchUserInfo on the UserAccountApi held by ServiceLocator. Info fetched 29 minutes ago is
 * answered from the cache, logs the user in and leaves a refresh pending. Info 31 minutes old goes
 * to the server, which fails here with a single error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Filled by fetch's success and error callbacks; JUnit creates a new instance per test, so
     * both lists start empty.
     */
    private final List<UserInfo> answers = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();

    @Before
    public void start() {
        Host.createProviders();
    }

    /** What an earlier session left: the user info that the server gave, fetched the given time ago. */
    private static void cachedFrom(long age) throws Exception {
        // The cached JSON has one entry whose value "42" is later read back as the user id.
        KeyValueStore.open(UserInfoStore.STORE_ID).encode(UserInfoStore.KEY_USER_INFO, new JSONObject().put("", "42").toString());
        // Stores the fetch time as now minus age, so age sets how stale the cache looks: 29 * 60 *
        // 1000 = 1,740,000 ms, which is 29 minutes.
        KeyValueStore.open(UserInfoStore.STORE_ID).encode(UserInfoStore.KEY_LAST_FETCH_TIME, System.currentTimeMillis() - age);
    }

    private void fetch(UserAccountApi account) throws Exception {
        account.fetchUserInfo(answers::add, errors::add);
        // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each time so
        // callbacks posted there run; it stops at the first answer or error.
        for (int i = 0; i < 100 && answers.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void userInfoYoungerThanThirtyMinutesComesFromTheCacheAndIsRefreshedLater() throws Exception {
        cachedFrom(29 * 60 * 1000L);
        UserAccountApi account = ServiceLocator.get(UserAccountApi.class);
        assertFalse(account.isLoggedIn());

        fetch(account);
        assertEquals(1, answers.size());
        assertEquals("42", answers.get(0).getUserId());
        assertTrue(account.isLoggedIn());
        UserInfoStore store = ((UserInfoManager) account).userStore;
        // The cached answer marks a refresh as pending instead of sending it at once.
        assertTrue(store.refreshPending);

        // the refresh goes out on a worker; with no server it fails and waits for the next flush
        account.flushPendingRefresh();
        // The loop waits only while refreshPending is false and gives up after 250 × 20 ms = 5 s;
        // the assert then needs the flag to be true.
        for (int i = 0; i < 250 && !store.refreshPending; i++) {
            Thread.sleep(20);
        }
        assertTrue(store.refreshPending);
    }

    @Test
    public void olderUserInfoIsAskedFromTheServer() throws Exception {
        // 31 minutes is just past the thirty-minute limit named by the first test, so the cache is
        // not used.
        cachedFrom(31 * 60 * 1000L);
        UserAccountApi account = ServiceLocator.get(UserAccountApi.class);

        fetch(account);
        // The only callback is a single error, and the user stays logged out.
        assertTrue(answers.isEmpty());
        assertEquals(1, errors.size());
        assertFalse(account.isLoggedIn());
    }
}
