/*
 * Checks that no dynamic shortcut exists before consent and that ChannelConfig.setupShortcuts then
 * publishes three. Each shortcut's intent creates its target activity, which must already be
 * finishing after onCreate. The two activities it started are then checked: first the screen
 * mapped to the shortcut id, then WebPageHandler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.a1.p.x3.webbridge.WebViewActivity;
import com.m1.d.WebPageHandler;
import com.s2.b5.ScanActivity;
import com.z.a3.search.PulseDialog;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theShortcutsComeWithTheConsentAndEachOpensItsScreenOverTheMainOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app has started without the consent: no shortcut yet.
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());

        ConfigHolder5.getStore().setAgreed(true);
        ChannelConfig.setupShortcuts(app);
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app);
        assertEquals(3, shortcuts.size());

        // Maps each shortcut id to the screen it must open; an id missing from this map makes get
        // return null, and the test throws.
        Map<String, Class<?>> screens = Map.of(
                "SCAN", ScanActivity.class, "SETTINGS", PulseDialog.class, "TRACK", WebViewActivity.class);
        for (ShortcutInfoCompat shortcut : shortcuts) {
            Intent intent = shortcut.getIntent();
            // The target class is loaded by name from the intent, so the cast is unchecked, which
            // is why the warning is suppressed.
            Class<? extends Activity> way = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Only create() runs, so the activity is judged right after onCreate.
            assertTrue(Robolectric.buildActivity(way, intent).create().get().isFinishing());
            // the started screens, the top one first
            assertEquals(screens.get(shortcut.getId()).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(WebPageHandler.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
