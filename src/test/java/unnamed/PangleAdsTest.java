/*
 * Drives each ad loader of the mediated ad source under Robolectric. Setup builds the providers,
 * puts one entry into the app config, looks up the AdConfig registered under
 * DefaultAdLoaderFactory's name and initializes it. Each test then builds a loader from that
 * source, an AdChainTest unit and a code id, calls loadAd, and steps AdChainTest.runUntil until
 * the Recorder sees a load or a failure. Tests that show an ad attach the activity, find the ad
 * view in a container, the content view's top layer or a started SplashAdActivity, and click its
 * close child to check the Recorder's closed flag. An empty code id is the failing case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.app.core.adsource.SplashAdActivity;

/**
 * Pangle's mediation, registered at start (AdSourceInitializer) and started with the app's configuration, fills a
 * banner, a draw express ad, a full-screen video and a page splash of a code id.
 */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {

    /**
     * Host activity for every loader; it is rebuilt before each test, after the source has been
     * initialized.
     */
    private Activity activity;
    /**
     * The source every loader is handed; it is looked up only after Host.createProviders has run
     * in the same setup.
     */
    private AdConfig source;

    @Before
    public void start() {
        // Runs first, before the config and the registry are read below.
        Host.createProviders();
        ConfigHolder4 config = AppHelper.getConfig();
        // Replaces any earlier map, so each test starts with exactly one entry, whose value is the
        // one-element list "csj-app".
        config.mapValue = new HashMap<>();
        config.mapValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList("csj-app"));
        // The cast needs the registered source to be an AdConfig; a source of another type throws
        // ClassCastException here, before any test body runs.
        source = (AdConfig) PluginLoader.sourceOf(PluginLoader.registry.get(DefaultAdLoaderFactory.class.getName()));
        // Initialized once per test with the application and the config edited just above, before
        // any loader is built.
        source.initialize(AppHelper.getApplication(), config, null);
        // setup() takes the activity to resumed, so loaders attach to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aBannerOfACodeIdFillsAndShowsInItsContainer() {
        // The view state carries the container the banner is drawn into; the final assertion
        // counts that container's children.
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        // Every test calls unit(name, 1, 3) the same way; only the unit name and the code id
        // change between tests.
        BannerAdLoader loader = new BannerAdLoader(activity, source, AdChainTest.unit("csj-banner", 1, 3), recorder,
                viewState, "9001001");
        loader.loadAd();
        // Loading finishes asynchronously; this waits for whichever outcome the Recorder sees
        // first, and the assertion then tells which one it was.
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        // Attaching the activity is the step that shows the ad, so the container is checked only
        // after it.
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
        // The empty code id is the only change from the banner test above, and it must end in a
        // failure rather than a load.
        new BannerAdLoader(activity, source, AdChainTest.unit("csj-banner", 1, 3), recorder, new AdViewState(), "").loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }

    @Test
    public void aDrawExpressAdOfACodeIdRendersIntoItsContainer() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        AdSourceLoader17 loader = new AdSourceLoader17(activity, source, AdChainTest.unit("csj-draw", 1, 3), recorder,
                viewState, "9001003");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aPageSplashShowsInItsPageAndItsCloseEndsThePage() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        SplashAdLoader2 loader = new SplashAdLoader2(activity, source, AdChainTest.unit("csj-splash", 1, 3), recorder,
                new AdViewState(), "9001004");
        // Set before loadAd; the second splash test below uses a different value.
        loader.placementId = "splash";
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        // Attaching starts SplashAdActivity instead of drawing in place; the recorded intent is
        // replayed into a real page so the splash view gets a parent.
        loader.onActivityAttached(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        // hasHelper holds the splash view; its child at index 1 is the close control clicked
        // below.
        ViewGroup splash = (ViewGroup) loader.hasHelper.getSplashView();
        assertNotNull(splash.getParent());
        // One click on close must both reach the Recorder and finish the page.
        splash.getChildAt(1).performClick();
        assertTrue(recorder.closed);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFullScreenVideoShowsOverTheScreenAndItsCloseReachesThePosition() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        AdSourceLoader26 loader = new AdSourceLoader26(activity, source, AdChainTest.unit("csj-full", 1, 3), recorder,
                new AdViewState(), "9001005");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        loader.onActivityAttached(activity);
        // The full-screen layer is the last child added to the content view, and its child at
        // index 1 is the close control.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup layer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        layer.getChildAt(1).performClick();
        assertTrue(recorder.closed);
    }

    @Test
    public void aFullScreenVideoOfACodeIdFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new FullScreenVideoLoader(activity, source, AdChainTest.unit("csj-full", 1, 3), recorder, new AdViewState(),
                "9001006").loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
    }

    @Test
    public void aFullScreenVideoOfTheFactorysFormClosesThroughItsListener() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        // AdContext takes the same six constructor arguments as the loaders and is shown and
        // closed the same way, through the top layer of the content view.
        AdContext loader = new AdContext(activity, source, AdChainTest.unit("csj-full", 1, 3), recorder,
                new AdViewState(), "9001007");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        loader.onActivityAttached(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertTrue(recorder.closed);
    }

    @Test
    public void aDrawFeedAdOfACodeIdFillsWithItsPanel() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        DrawFeedAdLoader loader = new DrawFeedAdLoader(activity, source, AdChainTest.unit("csj-draw-feed", 1, 3),
                recorder, new AdViewState(), "9001008");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        // Besides the Recorder flag, the filled panel must be reachable from the loader's
        // listener.
        assertNotNull(loader.listener.getAdView2());
    }

    @Test
    public void aNativeAdOfACodeIdFillsWithItsPanel() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        NativeAdLoader loader = new NativeAdLoader(activity, source, AdChainTest.unit("csj-native", 1, 3), recorder,
                new AdViewState(), "9001009");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        // After a fill, the native loader's listener must be a DrawFeedAdWrapper.
        assertTrue(loader.listener instanceof DrawFeedAdWrapper);
    }

    @Test
    public void aDrawFeedAdWithoutACodeIdFails() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new DrawFeedAdLoader(activity, source, AdChainTest.unit("csj-draw-feed", 1, 3), recorder, new AdViewState(), "")
                .loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }

    @Test
    public void aRewardVideoShowsAndItsEndRewardsAndClosesThePosition() {
        // A one-element array lets the anonymous Recorder set the flag from inside its override;
        // onAdRewarded is the only callback it changes.
        boolean[] rewarded = new boolean[1];
        AdChainTest.Recorder recorder = new AdChainTest.Recorder() {
            @Override
            public void onAdRewarded() {
                rewarded[0] = true;
            }
        };
        RewardVideoAd2 loader = new RewardVideoAd2(activity, source, AdChainTest.unit("csj-reward2", 1, 3), recorder,
                new AdViewState(), "9001006");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        loader.onActivityAttached(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertTrue(rewarded[0]);
        assertTrue(recorder.closed);
    }

    /**
     * Matches the six-argument constructors of the loaders, so each one can be listed below as a
     * constructor reference.
     */
    interface LoaderKind {
        AdLoader create(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
                AdViewState viewState, String codeId);
    }

    @Test
    public void theFeedBannerDrawAndInterstitialLoadersOfACodeIdFill() {
        // Each entry is a constructor reference; a loader can be added here only if it extends
        // AdLoader and has this constructor shape.
        LoaderKind[] kinds = {NativeFeedAdLoader::new, AdSourceLoader12::new, AdSourceLoader15::new, AdContainer3::new,
                AdSourceLoader21::new, AdSourceLoader23::new, AdSourceLoader30::new, SplashAdLoader::new};
        for (LoaderKind kind : kinds) {
            AdChainTest.Recorder recorder = new AdChainTest.Recorder();
            AdLoader loader = kind.create(activity, source, AdChainTest.unit("csj-ad", 1, 3), recorder, new AdViewState(),
                    "9001006");
            loader.loadAd();
            AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
            // The class's simple name is the failure message, so a failing entry names itself.
            assertTrue(loader.getClass().getSimpleName(), recorder.loaded);
        }
    }

    @Test
    public void aFeedAdWithoutACodeIdFails() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new NativeFeedAdLoader(activity, source, AdChainTest.unit("csj-feed", 1, 3), recorder, new AdViewState(), "")
                .loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }

    @Test
    public void aFeedAdOfACodeIdBecomesThePanelOfItsLoader() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        AdSourceLoader04 loader = new AdSourceLoader04(activity, source, AdChainTest.unit("csj-feed4", 1, 3), recorder,
                new AdViewState(), "9001007");
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        assertTrue(recorder.loaded);
        // The feed ad the loader keeps must equal the data held by its listener, not merely be
        // non-null.
        assertEquals(loader.mTTFeedAd, loader.listener.data);
    }

    @Test
    public void aFeedPanelWithoutACodeIdFails() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new AdSourceLoader04(activity, source, AdChainTest.unit("csj-feed4", 1, 3), recorder, new AdViewState(), "")
                .loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        // Unlike the other failing cases, only failed is checked here; loaded is not asserted.
        assertNotNull(recorder.failed);
    }

    @Test
    public void aPageSplashWhosePageClosesFirstEndsForItsPosition() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        SplashAdLoader2 loader = new SplashAdLoader2(activity, source, AdChainTest.unit("csj-splash", 1, 3), recorder,
                new AdViewState(), "9001008");
        // Uses a different placement id from the first splash test.
        loader.placementId = "splash2";
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        loader.onActivityAttached(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The page is destroyed without any click; the destruction alone must reach the Recorder
        // as a close.
        Robolectric.buildActivity(SplashAdActivity.class, intent).setup().destroy();
        assertTrue(recorder.closed);
    }
}
