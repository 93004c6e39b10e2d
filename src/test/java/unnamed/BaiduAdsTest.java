/*
 * Runs the network that the app registers at start through the same position pipeline as
 * AdChainTest, reusing its unit, runUntil and Recorder helpers. start builds the providers, puts
 * one app id into the configuration map under ConfigText.value, and initializes the plugins
 * through PluginLoader.create, so the network is ready before any position asks for it. Each test
 * saves a position with one slot-1 unit whose type picks the ad kind, loads it, and checks where
 * the ad lands: a Recorder, a screen's ad area, or the adContainer of a SplashAdActivity host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a1.p.x3.webbridge.SplashAdActivity;
import com.talvanix.chopaaccessib.R;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Baidu, registered at start, starts with the app's configuration and fills the positions whose units it serves. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdsTest {

    private Activity activity;

    @Before
    public void start() {
        Host.createProviders();
        ConfigHolder4 config = AppHelper.getConfig();
        // A new map replaces whatever the configuration held, so the network sees exactly one app
        // id.
        config.mapValue = new HashMap<>();
        config.mapValue.put(ConfigText.value, Collections.singletonList("baidu-app"));
        PluginLoader.create(config).initialize();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Saves a one-unit position of the given kind and loads it through AdController3. It returns
     * once the Recorder has heard either a load or a failure, so failing positions return without
     * waiting for the timeout.
     */
    private AdChainTest.Recorder load(String position, String unitId, int kind) {
        AdConfig4 config = new AdConfig4(position);
        config.extraViews.add(AdChainTest.unit(unitId, 1, 3));
        config.extraViews.get(0).type = kind;
        CacheKeys.save(position, config);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new AdController3(activity, new AdEventListener(position), new AdViewState(), recorder).load();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        return recorder;
    }

    @Test
    public void eachKindOfBaiduUnitFillsItsPosition() {
        // The network's source, found through the registry key of AdLoaderFactory3's class name,
        // must already be initialized.
        assertTrue(PluginLoader.sourceOf(PluginLoader.registry.get(AdLoaderFactory3.class.getName())).isLoaded());
        // Each kind gets its own position, "92" followed by the kind, so kind 1 uses 921 and kind
        // 11 uses 9211.
        for (int kind : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 10, 11}) {
            AdChainTest.Recorder recorder = load("92" + kind, "baidu-" + kind, kind);
            assertTrue("kind " + kind, recorder.loaded);
        }
    }

    @Test
    public void aScreensFeedAdShowsInItsAdArea() {
        AdConfig4 config = new AdConfig4("9400");
        config.extraViews.add(AdChainTest.unit("baidu-feed", 1, 3));
        config.extraViews.get(0).type = 2;
        CacheKeys.save("9400", config);
        FrameLayout adArea = new FrameLayout(activity);
        activity.setContentView(adArea);
        // Given an ad area and no listener, the feed is expected to be drawn into adArea; a child
        // appearing there is the only check.
        AdLoader4.loadAd(activity, "9400", adArea, null);
        AdChainTest.runUntil(() -> adArea.getChildCount() > 0);
    }

    private void position(String position, int kind) {
        AdConfig4 config = new AdConfig4(position);
        config.extraViews.add(AdChainTest.unit("baidu-" + kind, 1, 3));
        config.extraViews.get(0).type = kind;
        CacheKeys.save(position, config);
    }

    /**
     * Waits until the screen starts an activity, builds SplashAdActivity from that intent, and
     * waits until the ad is placed in its adContainer. This is needed because Robolectric only
     * records the start.
     */
    private ActivityController<SplashAdActivity> openHost() {
        AdChainTest.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<SplashAdActivity> host =
                Robolectric.buildActivity(SplashAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        AdChainTest.runUntil(() -> host.get().adContainer.getChildCount() > 0);
        return host;
    }

    /**
     * Counts closes in a one-element array that the test reads after the anonymous listener writes
     * to it.
     */
    private static AdListener countingCloses(int[] closed) {
        return new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        };
    }

    @Test
    public void aSplashClosedByItsAdClosesItsHostAndTheScreenHearsTheCloseOnce() {
        position("9501", 1);
        int[] closed = {0};
        AdLoader4.loadAd(activity, "9501", null, countingCloses(closed));
        ActivityController<SplashAdActivity> host = openHost();
        ((ViewGroup) host.get().adContainer.getChildAt(0)).getChildAt(1).performClick();
        assertTrue("the host closes with its ad", host.get().isFinishing());
        host.pause().stop().destroy();
        // Exactly one close reaches the screen, even though both the click and the host's
        // destruction end the ad.
        assertEquals(1, closed[0]);
    }

    @Test
    public void aNativeFeedShowsInItsTemplateAndANativeInterstitialInItsHostClosedOnce() {
        FrameLayout adArea = new FrameLayout(activity);
        activity.setContentView(adArea);
        position("9703", 3);
        AdLoader4.loadAd(activity, "9703", adArea, null);
        AdChainTest.runUntil(() -> adArea.getChildCount() > 0);
        // The native feed is drawn with the default template, whose title view shows "Ad".
        assertEquals("Ad", ((TextView) adArea.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());

        position("9708", 8);
        int[] closed = {0};
        AdLoader4.loadAd(activity, "9708", null, countingCloses(closed));
        ActivityController<SplashAdActivity> host = openHost();
        assertNotNull(host.get().adContainer.findViewById(R.id.sceneadsdk_default_ad_title));
        // While the host is still shown, no close has been counted; destroying the host brings the
        // count to 1.
        assertEquals(0, closed[0]);
        host.pause().stop().destroy();
        assertEquals(1, closed[0]);
    }

    @Test
    public void aShownSplashExpressOrRewardAdIsHeardOnceAndLeavesTheCache() {
        FrameLayout adArea = new FrameLayout(activity);
        activity.setContentView(adArea);
        // Kind 1 shows in a host, so it needs openHost; kind 2 is given the ad area; kind 11 gets
        // neither.
        for (int kind : new int[]{1, 2, 11}) {
            position("96" + kind, kind);
            int[] shown = {0};
            AdController3 controller = AdLoader4.loadAd(activity, "96" + kind, kind == 2 ? adArea : null, new AdListener() {
                @Override
                public void onShow(AdInfo2 adInfo) {
                    shown[0]++;
                }
            });
            if (kind == 1) {
                openHost();
            }
            AdChainTest.runUntil(() -> shown[0] > 0);
            // An extra idle after the first show lets any duplicate show callback arrive before
            // the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("kind " + kind, 1, shown[0]);
            // Once shown, the controller that loadAd returned must no longer be in AdLoader4.cache
            // for its position.
            assertFalse("kind " + kind, AdLoader4.cache.get("96" + kind).contains(controller));
        }
    }

    @Test
    public void aUnitWithoutAnIdFailsItsPosition() {
        // An empty unit id must make the position report a failure instead of loading.
        AdChainTest.Recorder recorder = load("9300", "", 2);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }
}
