package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * GDT, started with the app's configuration, fills an interstitial, a banner, a native ad and its splash form, and the
 * SDK's splash, of a position id, and fails an interstitial without one.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {

    private Activity activity;
    private AdSdkInitializer source;

    @Before
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talvanix.chopaaccessib.androidx-startup");
        ConfigHolder4 config = AppHelper.getConfig();
        config.mapValue = new HashMap<>();
        config.mapValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList("gdt-app"));
        source = new AdSdkInitializer();
        source.initialize(AppHelper.getApplication(), config, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdChainTest.Recorder load(AdLoader loader, AdChainTest.Recorder recorder) {
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        return recorder;
    }

    @Test
    public void anInterstitialOfAPositionFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        assertTrue(load(new InterstitialAdLoader2(activity, source, AdChainTest.unit("gdt-interstitial", 1, 3), recorder,
                new AdViewState(), "4001001"), recorder).loaded);
    }

    @Test
    public void anInterstitialWithoutAPositionIdFails() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        load(new InterstitialAdLoader2(activity, source, AdChainTest.unit("gdt-interstitial", 1, 3), recorder,
                new AdViewState(), ""), recorder);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }

    @Test
    public void aBannerOfAPositionFillsAndShowsInItsContainer() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        BannerAdapter loader = new BannerAdapter(activity, source, AdChainTest.unit("gdt-banner", 1, 3), recorder,
                viewState, "4001002");
        assertTrue(load(loader, recorder).loaded);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aNativeAdOfAPositionFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        NativeUnifiedAdLoader loader = new NativeUnifiedAdLoader(activity, source, AdChainTest.unit("gdt-native", 1, 3),
                recorder, new AdViewState(), "4001003");
        assertTrue(load(loader, recorder).loaded);
        assertTrue(loader.listener instanceof AdDataHolder);
    }

    @Test
    public void aSplashOfAPositionFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        SplashAdLoader3 loader = new SplashAdLoader3(activity, source, AdChainTest.unit("gdt-splash", 1, 3), recorder,
                new AdViewState(), "4001004");
        assertTrue(load(loader, recorder).loaded);
        assertTrue(loader.listener instanceof AdDataHolder);
    }

    @Test
    public void theSdkSplashShowsInItsContainer() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        SplashAdController loader = new SplashAdController(activity, source, AdChainTest.unit("gdt-splash", 1, 3),
                recorder, viewState, "4001005");
        assertTrue(load(loader, recorder).loaded);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
    }
}
