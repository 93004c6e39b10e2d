package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pangle's mediation, started with the app's configuration, fills a banner of a code id into its container. */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {

    private Activity activity;
    private AdConfig source;

    @Before
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talvanix.chopaaccessib.androidx-startup");
        ConfigHolder4 config = AppHelper.getConfig();
        config.mapValue = new HashMap<>();
        config.mapValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList("csj-app"));
        source = new AdConfig();
        source.initialize(AppHelper.getApplication(), config, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aBannerOfACodeIdFillsAndShowsInItsContainer() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        BannerAdLoader loader = new BannerAdLoader(activity, source, AdChainTest.unit("csj-banner", 1, 3), recorder,
                viewState, "9001001");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aRewardVideoOfACodeIdFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new RewardVideoAdLoader2(activity, source, AdChainTest.unit("csj-reward", 1, 3), recorder, new AdViewState(),
                "9001002").loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
    }

    @Test
    public void aBannerWithoutACodeIdFails() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new BannerAdLoader(activity, source, AdChainTest.unit("csj-banner", 1, 3), recorder, new AdViewState(), "").loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }
}
