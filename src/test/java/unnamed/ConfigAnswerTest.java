/*
 * Feeds a config answer directly into FetchResponseListener, with no request made. Data listeners
 * must hear one DataProvider with status 200, the same object must become the settings' config,
 * the base URL must take the answer's key value, and the manager's requesting and initialized
 * flags must flip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigAnswerTest {

    @Test
    public void theDailyFetchsAnswerIsAppliedOnceTheHostIsKnown() throws Exception {
        Host.createProviders();
        CacheManager manager = CacheManager.getInstance();
        List<DataProvider> heard = new ArrayList<>();
        manager.dataListeners.add(heard::add);
        // Set to true first, so the final check shows that applying the answer clears it.
        manager.initialized = true;

        // The answer that the fetch's listener hears: TimedLoader applies it (host, settings, listeners)
        new FetchResponseListener(manager).onResponse(new JSONObject().put("key", "https://cfg.example.test").put("flag", true));
        // Runs whatever the answer posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(1, heard.size());
        assertEquals(200, heard.get(0).statusCode);
        assertSame(heard.get(0), SettingsProvider.getSettings().config);
        assertEquals("https://cfg.example.test", AppHelper.getConfig().getUrlValue());
        assertTrue(manager.requesting);
        assertFalse(manager.initialized);
    }
}
