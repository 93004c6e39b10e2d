/*
 * Setup rebuilds the providers and replaces the config map with one app id. It then takes the
 * source that the plugin loader registered for AdLoaderFactory2 and initializes it. Each test
 * drives a loader until its recorder reports. The display tests then attach the filled loader to
 * the activity and check the outcome: a child in the container, a close on dislike, a released
 * holder, or a started page activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.app.core.adsource.SplashAdActivity;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Kuaishou, registered at start and started with the app's configuration, fills a reward video, a feed, a native
 * video and a page splash for a position id, and fails one without.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdsTest {

    private Activity activity;
    private KuaishouConfig source;

    @Before
    public void start() {
        Host.createProviders();
        ConfigHolder4 config = AppHelper.getConfig();
        config.mapValue = new HashMap<>();
        config.mapValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList("ks-app"));
        // The source is looked up in the registry by the factory's class name, so the test uses
        // the registered instance; the cast fails if another type was registered there.
        source = (KuaishouConfig) PluginLoader.sourceOf(PluginLoader.registry.get(AdLoaderFactory2.class.getName()));
        source.initialize(AppHelper.getApplication(), config, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every load here is a reward video, with the unit name built from the position id; for
     * example, "1001" gives the unit "ks-1001".
     */
    private AdChainTest.Recorder load(String posId) {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new RewardVideoLoader2(activity, source, AdChainTest.unit("ks-" + posId, 1, 3), recorder, new AdViewState(), posId)
                .loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        return recorder;
    }

    @Test
    public void aRewardVideoOfAPositionFills() {
        assertTrue(source.isLoaded());
        assertTrue(load("1001").loaded);
    }

    @Test
    public void aPositionWithoutAnIdFails() {
        // Position id "0" must end in a failure rather than a fill.
        AdChainTest.Recorder recorder = load("0");
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }

    /**
     * Loads, waits for either outcome and asserts a fill, then returns the loader typed as given,
     * so each caller can reach its own subtype's fields.
     */
    private <T extends KsBidLoader> T fill(T loader, AdChainTest.Recorder recorder) {
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        return loader;
    }

    @Test
    public void aFeedShowsInItsContainerAndItsDislikeCloses() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        AdContainer loader = fill(new AdContainer(activity, source, AdChainTest.unit("ks-feed", 1, 3), recorder, viewState,
                "1002"), recorder);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
        // The dislike callback is invoked directly on the loader's stored listener and must report
        // a close to the recorder.
        loader.interactionListener.onDislikeClicked();
        assertTrue(recorder.closed);
    }

    @Test
    public void aNativeVideoShowsInItsContainerAndIsLetGoOnRelease() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        BidAdLoader loader = fill(new BidAdLoader(activity, source, AdChainTest.unit("ks-native", 1, 3), recorder,
                viewState, "1003"), recorder);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
        // release must clear the holder's reference to the ad.
        loader.release();
        assertNull(loader.holder.ad);
    }

    @Test
    public void aPageSplashOpensItsPage() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        fill(new SplashLoader(activity, source, AdChainTest.unit("ks-splash", 1, 3), recorder, new AdViewState(), "1004"),
                recorder).onActivityAttached(activity);
        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
