/*
 * Runs ad positions end to end under Robolectric, answered by a network defined in this test. Each
 * test saves a position's units with CacheKeys.save, loads the position through AdController3 or
 * AdLoader4, and pumps the main looper with runUntil. It then checks what a Recorder or listener
 * heard. registerNetwork clears PluginLoader's registry and registers only TestNetwork, and
 * TestNetwork.Factory appends every loader it makes to the static built list, so tests can count
 * loaders and reach them by creation order. TestNetwork.Loader picks its outcome from the unit id
 * prefix, so the ids alone decide which units fill, fail or stay silent.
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
import android.os.Looper;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.a1.p.x3.webbridge.SplashAdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An ad position loads through its chain of network loaders, with a network that answers as its unit says. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    /**
     * Every loader that TestNetwork.Factory creates, in creation order. It is static because the
     * test hands PluginInfo only the Factory class and never holds the Factory instance.
     */
    static final List<TestNetwork.Loader> built = new ArrayList<>();
    /**
     * Kept so that unregisterNetwork removes the same registry entry by its key.
     */
    private PluginInfo network;

    @Before
    public void registerNetwork() {
        network = new PluginInfo();
        // The registry is given classes, not instances: Source describes the network and Factory
        // builds one Loader per unit.
        network.configClass = TestNetwork.Source.class;
        network.factoryClass = TestNetwork.Factory.class;
        // the networks that the app registers at start (Baidu takes every unit) stay out of these positions
        PluginLoader.registry.clear();
        // Registers only the test network, so every unit in these positions is served by
        // TestNetwork.Loader.
        PluginLoader.load(network);
        AdLoadHelper.bindClassPair(ItemStore.class, SettingsItem.class);
        // Cleared after registration, so that index 0 of built is always the first loader of the
        // running test.
        built.clear();
    }

    @After
    public void unregisterNetwork() {
        // Removes only the test network; the entries cleared in registerNetwork are not put back.
        PluginLoader.registry.remove(network.getKey());
    }

    @Test
    public void thePositionTakesTheFirstUnitThatFillsAfterFailuresAndTimeoutsAndCachesTheRest() {
        AdConfig4 config = new AdConfig4("9001");
        // The units are listed with prices 9, 8, 5 and 4. The silent unit never answers, the fail
        // unit reports a failure, and both fill units succeed, so fillA is the first unit in list
        // order that fills.
        config.extraViews.add(unit("silent", 1, 9));
        config.extraViews.add(unit("fail", 1, 8));
        config.extraViews.add(unit("fillA", 1, 5));
        config.extraViews.add(unit("fillC", 1, 4));
        // Stored under the position id that the AdEventListener below is built with.
        CacheKeys.save("9001", config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Recorder first = new Recorder();
        AdController3 controller = new AdController3(activity, new AdEventListener("9001"), new AdViewState(), first);
        controller.load();
        // Waits until all four loaders exist, the fail loader (index 1) has finished and fillC
        // (index 3) has filled. So later units load while the silent first unit is still pending.
        runUntil(() -> built.size() == 4 && built.get(1).isFinished() && built.get(3).filled);
        assertFalse("the silent unit holds the chain until its timeout", first.loaded);

        // Moves the main looper's clock ahead by ten seconds; the test needs this to pass the
        // silent unit's timeout before fillA is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        runUntil(() -> first.loaded);
        assertEquals("fillA", controller.currentLoader().getConfig().getId());

        controller.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first.shown);
        // The shown AdInfo2 carries the unit's configured price, which is 5 for fillA.
        assertEquals(5.0, first.shown.price, 0.0);

        // A second controller for the same position. fillC already filled during the first load,
        // so it is expected to be reused without building a new loader.
        Recorder second = new Recorder();
        AdController3 next = new AdController3(activity, new AdEventListener("9001"), new AdViewState(), second);
        next.load();
        runUntil(() -> second.loaded);
        assertEquals("fillC", next.currentLoader().getConfig().getId());
        assertEquals("the next load takes the cached ad", 4, built.size());
    }

    @Test
    public void anInterstitialShowsInTheAdHostAndItsCloseReachesTheScreen() {
        AdConfig4 config = new AdConfig4("9004");
        AdConfig4.AdContainerView interstitial = unit("fill", 1, 6);
        // Type 2 maps to AdType.INTERACTION in TestNetwork.Loader.getLoadCallback, and the test
        // expects show to open SplashAdActivity for it.
        interstitial.type = 2;
        config.extraViews.add(interstitial);
        CacheKeys.save("9004", config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Recorder recorder = new Recorder();
        AdController3 controller = new AdController3(activity, new AdEventListener("9004"), new AdViewState(), recorder);
        controller.load();
        runUntil(() -> recorder.loaded);
        controller.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the start without launching anything, so the host is built by hand
        // from the same intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SplashAdActivity> host = Robolectric.buildActivity(SplashAdActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is expected to reach onAdShow only once the host activity has been set up.
        assertNotNull("the ad is drawn in the host", recorder.shown);
        // Finishing and destroying the host is what delivers onAdClosed to the screen's Recorder.
        host.get().finish();
        host.pause().stop().destroy();
        assertTrue(recorder.closed);
    }

    @Test
    public void aScreensRewardedAdShowsAsSoonAsItFilledAndItsRewardReachesTheScreen() {
        AdConfig4 config = new AdConfig4("9005");
        AdConfig4.AdContainerView reward = unit("fill", 1, 8);
        // Type 3 maps to AdType.REWARD_VIDEO, whose onActivityAttached also reports the reward.
        reward.type = 3;
        config.extraViews.add(reward);
        CacheKeys.save("9005", config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, so the anonymous listener can store the AdInfo2 that the runUntil
        // lambda reads.
        AdInfo2[] rewarded = {null};

        // No container is passed and show is never called; the reward is expected anyway, because
        // this position shows as soon as it fills.
        AdLoader4.loadAd(activity, "9005", null, new AdListener() {
            @Override
            public void onAdRewarded(AdInfo2 adInfo) {
                rewarded[0] = adInfo;
            }
        });
        runUntil(() -> rewarded[0] != null);
        // The rewarded AdInfo2 carries the unit's price, which is 8.
        assertEquals(8.0, rewarded[0].price, 0.0);
    }

    @Test
    public void theBidOfTheHigherPriceWinsAndTheLowerHearsThatItLost() {
        AdConfig4 config = new AdConfig4("9002");
        // Slot 0 units go into views rather than extraViews. fillLow (3) is listed first, yet
        // fillHigh (7) must win, so the choice here is by price and not by order.
        config.views.add(unit("fillLow", 0, 3));
        config.views.add(unit("fillHigh", 0, 7));
        CacheKeys.save("9002", config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Recorder recorder = new Recorder();
        AdController3 controller = new AdController3(activity, new AdEventListener("9002"), new AdViewState(), recorder);
        controller.load();
        runUntil(() -> recorder.loaded);

        assertEquals("fillHigh", controller.currentLoader().getConfig().getId());
        // built follows creation order, so index 0 is fillLow and index 1 is fillHigh.
        assertTrue("the winner hears that it won", built.get(1).isBidWon());
        assertFalse("the loser hears that it lost", built.get(0).isBidWon());
        controller.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7.0, recorder.shown.price, 0.0);
    }

    @Test
    public void thePositionsEventsGoToTheStatistics() {
        AdConfig4 config = new AdConfig4("9003");
        config.extraViews.add(unit("fill", 1, 2));
        CacheKeys.save("9003", config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tracker's queue is cast to TimedBufferedWriter so the unsent events can be read.
        // pending is cleared first, so events queued earlier cannot satisfy the checks.
        TimedBufferedWriter writer = (TimedBufferedWriter) EventTracker.getInstance(activity.getApplication()).queue;
        writer.pending.clear();

        Recorder recorder = new Recorder();
        AdController3 controller = new AdController3(activity, new AdEventListener("9003"), new AdViewState(), recorder);
        controller.load();
        runUntil(() -> recorder.loaded);
        controller.show(activity);
        // The close is reported through the loader's adHelper, as the network would report it
        // after the ad is dismissed.
        built.get(0).adHelper.onAdClosed();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        for (StatSendTask task : writer.pending) {
            events.add(task.eventName);
        }
        // Events are matched by AdEvent2 constant name, which is what StatSendTask.eventName holds
        // here.
        assertTrue(events.toString(), events.contains(AdEvent2.LOADED.name()));
        assertTrue(events.toString(), events.contains(AdEvent2.CLOSE.name()));
    }

    @Test
    public void theServersReplyReplacesAPositionsConfigurationAndItsListPreloadsThePosition() {
        AdResponse reply = new AdResponse();
        AdResponse.AdResponseItem item = new AdResponse.AdResponseItem();
        item.id = "9006";
        item.extraViews.add(unit("fill", 1, 4));
        reply.items.add(item);
        // The reply has one item for 9006. The lookup below shows that the item's extraViews
        // become that position's backup ads in CacheKeys.
        new AdResponseCallback(AdManager.get(), new ListMatchCallback(AdManager.get(), "9006"), null).onSuccess(reply);
        assertEquals("fill", CacheKeys.lookup("9006").getBackupAds().get(0).getId());

        List<AdRequest2.AdRequestItem> list = new ArrayList<>();
        // An item with an empty position id comes before the real one; the list is still expected
        // to start the preload under key s9006.
        list.add(new AdRequest2.AdRequestItem("", null));
        list.add(new AdRequest2.AdRequestItem("9006", "s9006"));
        new LoadCallback2(AdManager.get(), 2).onSuccess(list);
        // Checked straight after onSuccess, before the looper runs, so the preload must have
        // started synchronously.
        assertTrue(AdPreloadManager.getInstance().isLoading("s9006"));
        // Exactly one loader is built, for the unit that came in the reply.
        runUntil(() -> built.size() == 1 && !AdPreloadManager.getInstance().isLoading("s9006"));
        assertTrue("the unit of the reply filled the preload", built.get(0).isReadyToShow());
    }

    /**
     * Builds a unit with the given id, price and slot; callers still add it to the list that
     * matches the slot (1 for extraViews, 0 for views) and may set its type afterwards.
     */
    static AdConfig4.AdContainerView unit(String id, int slot, double price) {
        AdConfig4.AdContainerView unit = new AdConfig4.AdContainerView(id, 1, price);
        unit.slot = slot;
        return unit;
    }

    /**
     * Idles the main looper until the condition holds or five seconds of wall time pass, then
     * asserts it. The 5 ms sleep between rounds gives background threads time to post work back to
     * the main looper.
     */
    static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked again right after idling, so a condition met by the idle does not wait
            // through another sleep.
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                break;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test when the deadline passed without the condition holding.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Stores the controller's callbacks in fields that the tests poll. failed uses String.valueOf,
     * so even a null message is stored as the text "null" and still marks the failure.
     */
    static class Recorder extends AdListenerBase {
        boolean loaded;
        boolean closed;
        String failed;
        AdInfo2 shown;

        @Override
        public void onAdLoaded() {
            loaded = true;
        }

        @Override
        public void onAdFailed(String errMsg) {
            failed = String.valueOf(errMsg);
        }

        @Override
        public void onAdShow(AdInfo2 adInfo) {
            shown = adInfo;
        }

        @Override
        public void onAdClosed() {
            closed = true;
        }
    }

    /** A network for the tests: a unit fills, fails or stays silent as its id says. */
    public static final class TestNetwork {

        public static final class Source extends AdSlot2 {
            @Override
            public String getSdkName() {
                return "test";
            }

            @Override
            public String getVersion() {
                return "1";
            }

            @Override
            public int getVersionCode() {
                return 1;
            }

            @Override
            public void initialize(Context context, ConfigHolder4 config, ResultCallback callback) {
                // Reports the network ready at once and never uses the callback.
                markLoaded();
            }
        }

        public static final class Factory implements AdLoaderFactory4 {
            @Override
            public AdLoader createLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit,
                    AdListener2 listener, AdViewState viewState, String codeId) {
                // Each unit gets its own Loader, added to built as it is made.
                Loader loader = new Loader(context, adSlot, unit, listener, viewState, codeId);
                built.add(loader);
                return loader;
            }
        }

        /**
         * Only the three overrides below are scripted; every other step of loading is AdLoader's
         * own.
         */
        static final class Loader extends AdLoader {
            Loader(Context context, AdSlot2 slot, AdConfig4.AdContainerView unit, AdListener2 listener,
                    AdViewState viewState, String codeId) {
                super(context, slot, unit, listener, viewState, codeId);
            }

            @Override
            public void onInit() {
                // The id prefix decides the outcome: "fill" reports a load, "fail" restarts
                // loading, and any other id, such as "silent", does nothing, so the chain must
                // time it out.
                String id = getConfig().getId();
                if (id.startsWith("fill")) {
                    // Posted rather than called directly, so the load is reported on a later
                    // looper turn, after onInit has returned.
                    handler.post(() -> adHelper.onAdLoaded());
                } else if (id.startsWith("fail")) {
                    handler.post(() -> {
                        // Replaces the unit id and restarts loading; the first test expects this
                        // loader to finish without filling.
                        setUnitId("no fill");
                        startLoading();
                    });
                }
            }

            @Override
            public AdType getLoadCallback() {
                int type = getConfig().getType();
                // The returned type decides how the ad is shown: INTERACTION goes to a
                // SplashAdActivity host, REWARD_VIDEO also gives a reward, and FEED is the
                // default.
                return type == 2 ? AdType.INTERACTION : type == 3 ? AdType.REWARD_VIDEO : AdType.FEED;
            }

            @Override
            public void onActivityAttached(Activity activity) {
                // Reports exposure when an activity attaches. A rewarded unit also reports its
                // reward at this point, which is how the rewarded test hears onAdRewarded without
                // any user action.
                adHelper.onAdExposed();
                if (getLoadCallback() == AdType.REWARD_VIDEO) {
                    adHelper.onAdRewarded();
                }
            }
        }
    }
}
