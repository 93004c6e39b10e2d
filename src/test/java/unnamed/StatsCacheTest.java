package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatsCacheTest {

    @Test
    public void trackedEventsAreHandedToTheCacheWhenTheAppGoesToTheBackground() throws Exception {
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        EventTracker tracker = EventTracker.getInstance(RuntimeEnvironment.getApplication());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TimedBufferedWriter writer = (TimedBufferedWriter) tracker.queue;
        writer.pending.clear();

        tracker.track("page_view", new JSONObject().put("page", "home"));
        assertEquals(1, writer.pending.size());

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(writer.pending.isEmpty());
    }
}
