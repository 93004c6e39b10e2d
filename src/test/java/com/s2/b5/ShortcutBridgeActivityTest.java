/*
 * Publishes the app's dynamic shortcuts as the "store" channel would, then opens the first
 * shortcut's target. The page's ad fails to load, the error view replaces the loading view, and
 * tapping the error view closes the page.
 */
package com.s2.b5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.pm.ShortcutManagerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdViewHolder;
import unnamed.AppHelper;
import unnamed.ConfigHolder5;
import unnamed.ChannelConfig;

@RunWith(RobolectricTestRunner.class)
public class ShortcutBridgeActivityTest {

    @Test
    public void onAChannelAShortcutOpensTheAdPageWhichEndsWithoutAnAdAndClosesOnTap() {
        ConfigHolder5.getStore().setAgreed(true);
        String channel = AppHelper.getConfig().channelValue;
        AppHelper.getConfig().channelValue = "store";
        // The channel is changed only for the setup call and restored in finally, so the shared
        // config keeps its value for other tests even if setup throws.
        try {
            ChannelConfig.setupShortcuts(RuntimeEnvironment.getApplication());
        } finally {
            AppHelper.getConfig().channelValue = channel;
        }
        Intent intent = ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication()).get(0).getIntent();
        assertEquals(ShortcutBridgeActivity.class.getName(), intent.getComponent().getClassName());

        ShortcutBridgeActivity page = Robolectric.buildActivity(ShortcutBridgeActivity.class, intent).setup().get();
        AdViewHolder views = (AdViewHolder) page.getAdViewHolder();
        // Running the queued main-looper work lets the ad request reach its outcome before the
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // no saved position configuration: the page's ad fails and the page shows its error view
        assertEquals(View.VISIBLE, views.errorView.getVisibility());
        assertEquals(View.GONE, views.loadingView.getVisibility());

        views.errorView.performClick();
        assertEquals(true, page.isFinishing());
    }
}
