/*
 * Seeds the settings store's cache with three kept reports: one recent, one four days old, and one
 * keyed by an empty string with an empty JSON body. After a sync it checks what reaches the event
 * writer's pending list and what remains saved. The writer's pending list and the cache are
 * emptied first, so events from the app's start don't count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeptAdReportsTest {

    /**
     * The timestamp is set age milliseconds in the past, so age decides whether the entry counts
     * as expired.
     */
    private static AdCacheEntity kept(String json, long age) {
        AdCacheEntity entity = new AdCacheEntity();
        entity.json = json;
        entity.timestamp = System.currentTimeMillis() - age;
        return entity;
    }

    @Test
    public void keptReportsAreSentAgainExpiredOnesDroppedAndTheRestSaved() throws Exception {
        TimedBufferedWriter writer = (TimedBufferedWriter) EventTracker.getInstance(RuntimeEnvironment.getApplication()).queue;
        shadowOf(Looper.getMainLooper()).idle();
        writer.pending.clear();
        SettingsStore store = SettingsStore.get();
        store.cache.clear();
        store.cache.put("load-1", kept("{\"key\":\"load-1\",\"summary\":\"feed\"}", 1000L));
        // 4 * 24 * 3600 * 1000 = 345,600,000 ms, four days old.
        store.cache.put("load-2", kept("{\"key\":\"load-2\"}", 4L * 24 * 3600 * 1000));
        store.cache.put("", kept("{}", 1000L));

        store.sync();
        // The store's write thread is drained before the main looper, so anything it posts back to
        // the main thread is delivered within this test.
        shadowOf(store.writeThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the recent, keyed report is sent again, with its fields intact; the old entry and
        // the empty-keyed one produce nothing.
        assertEquals(1, writer.pending.size());
        assertEquals("load-1", writer.pending.get(0).content.getString("key"));
        assertEquals("feed", writer.pending.get(0).content.getString("summary"));
        assertEquals(1, store.cache.size());
        // The saved form, read back under SettingsStore.TAG, keeps the remaining entry's timestamp
        // field.
        assertTrue(store.kv.decodeString(SettingsStore.TAG).contains("\"timestamp\""));
    }
}
