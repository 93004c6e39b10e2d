/*
 * Checks AdLoader2's per-screen channel: a listener bound with observe to a live ComponentActivity
 * hears what LifecycleDispatcher posts when the screen resumes and pauses, and hears nothing after
 * the screen is destroyed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    @Test
    public void aScreenHearsWhatIsPostedToItsChannelWhileItLives() {
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        List<Object> heard = new ArrayList<>();
        AdLoader2.observe("", screen.get(), heard::add);

        LifecycleDispatcher dispatcher = new LifecycleDispatcher();
        dispatcher.onActivityResumed(screen.get());
        dispatcher.onActivityPaused(screen.get());
        // Resume and pause arrive as 3 and then 4, which are the last two items heard.
        assertEquals(List.of(3, 4), heard.subList(heard.size() - 2, heard.size()));

        screen.pause().stop().destroy();
        int before = heard.size();
        AdLoader2.loadAd("", "interstitial");
        // After destroy, a post through loadAd must leave the count of heard items unchanged.
        assertEquals(before, heard.size());
    }
}
