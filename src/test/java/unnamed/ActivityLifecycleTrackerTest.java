/*
 * Checks ActivityLifecycleTracker as a lifecycle callback on the application. It registers the
 * tracker and an event subscriber, then drives one activity through its lifecycle. The tracker
 * should report that activity as current and raise the launch count. After 21 s of clock time a
 * pause and resume should show a CheckStandardDialog, and the next such resume must not show
 * another. On destroy, the subscriber should have received exactly two state events, 1 then 2, and
 * no activity should remain current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.a1.p.standard.CheckStandardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    /**
     * Subscriber that records each AppStateEvent's state in arrival order.
     */
    public static class StateEvents {
        final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void onState(AppStateEvent event) {
            states.add(event.state);
        }
    }

    @Test
    public void tracksTheTopActivityTheAppStateAndShowsTheCheckOnce() {
        AdLoadHelper.bindClasses(UserAccountApi.class, UserInfoManager.class);
        // Registered before any activity is built, so the tracker sees the test activity from its
        // first callback.
        AppHelper.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(AppHelper.getConfig()));
        StateEvents events = new StateEvents();
        EventDispatcher.getDefault().register(events);
        // An AdCache entry is added before the activity starts, so it is present when the check
        // dialog is raised.
        AdCache.getInstance().items.add(new AdCache.AdStateTracker("splash: no ad source", false));

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertSame(controller.get(), ActivityLifecycleTracker.getCurrentActivity());
        assertTrue(EventRecorder.get().launchCount.get() >= 1);

        // The clock moves 21 s before the pause and resume that are expected to show the dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        controller.pause().resume();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof CheckStandardDialog);
        assertTrue(check.isShowing());
        // Closing the dialog comes before the second resume, which then must not show another one.
        check.findViewById(R.id.close_btn).performClick();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        controller.pause().resume();
        // Still the same latest dialog after another 21 s and resume, so the check was shown once.
        assertSame(check, ShadowDialog.getLatestDialog());

        controller.pause().stop().destroy();
        // Three pause and resume rounds and the destroy together yield only two state events.
        assertEquals(List.of(1, 2), events.states);
        assertNull(ActivityLifecycleTracker.getCurrentActivity());
        // Unregistering keeps this subscriber from receiving events in later tests.
        EventDispatcher.getDefault().unregister(events);
    }
}
