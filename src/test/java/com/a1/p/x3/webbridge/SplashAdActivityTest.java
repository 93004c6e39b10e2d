/*
 * Robolectric test that a splash-type interstitial shown from a plain activity starts
 * SplashAdActivity and shows its container there. After ten seconds of main-looper time the host
 * finishes, and the listener hears exactly one close once the host is destroyed.
 */
package com.a1.p.x3.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdConfig4;
import unnamed.AdListener2;
import unnamed.AdType;
import unnamed.AdViewState;
import unnamed.InterstitialAdLoader5;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void aSplashAdShowsInItsHostAndTheTimeoutClosesItBackToTheApp() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        // The anonymous subclass makes getLoadCallback return AdType.SPLASH. The test expects that
        // type to make show() start SplashAdActivity.
        AdLoader loader = new InterstitialAdLoader5(app, null, new AdConfig4.AdContainerView("splash", 22, 1.0),
                new Closed(closed), new AdViewState(), "splash") {
            @Override
            public AdType getLoadCallback() {
                return AdType.SPLASH;
            }
        };
        // onLoaded is called directly, in place of a real load, before show.
        loader.onLoaded();
        loader.show(app, 0);

        // Robolectric only records started activities, so the host is built from that same intent
        // to give SplashAdActivity the loader's extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SplashAdActivity> host = Robolectric.buildActivity(SplashAdActivity.class, started).setup();
        // Runs the host's posted main-thread work, so the container exists before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loader.adConfig2.getContainer());
        assertEquals(View.VISIBLE, loader.adConfig2.getContainer().getVisibility());

        // Advances the paused main looper's clock by ten seconds, past the host's timeout, which
        // must finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(host.get().isFinishing());
        // The close count is asserted only after the host has gone through pause, stop and
        // destroy.
        host.pause().stop().destroy();
        assertEquals(1, closed[0]);
    }

    /**
     * Listener that counts onAdClosed in a one-element array the test method reads. Every other
     * callback does nothing.
     */
    private static final class Closed implements AdListener2 {
        private final int[] closed;

        Closed(int[] closed) {
            this.closed = closed;
        }

        @Override public void onAdClosed() { closed[0]++; }
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(String errMsg) { }
        @Override public void onAdRequested() { }
        @Override public void onAdClicked() { }
        @Override public void onAdPlayEnd() { }
        @Override public void onAdExposed() { }
        @Override public void onAdShown() { }
        @Override public void onAdRewarded() { }
        @Override public void onSkippedVideo() { }
    }
}
