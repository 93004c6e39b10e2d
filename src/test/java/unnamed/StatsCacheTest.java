/*
 * Checks that EventTracker's TimedBufferedWriter keeps a tracked event in pending while the
 * process is started and empties pending when the process lifecycle gets ON_STOP. The process
 * lifecycle is driven by hand through its LifecycleRegistry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsCacheTest {

    @Test
    public void trackedEventsAreHandedToTheCacheWhenTheAppGoesToTheBackground() throws Exception {
        EventTracker tracker = EventTracker.getInstance(RuntimeEnvironment.getApplication());
        // Lets anything the tracker posted on creation run before the lifecycle is driven.
        shadowOf(Looper.getMainLooper()).idle();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        TimedBufferedWriter writer = (TimedBufferedWriter) tracker.queue;
        // Clears whatever earlier steps left, so the count below sees only this test's event.
        writer.pending.clear();

        tracker.track("page_view", new JSONObject().put("page", "home"));
        assertEquals(1, writer.pending.size());

        // Only the emptying of pending is checked here.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(writer.pending.isEmpty());
    }
}
