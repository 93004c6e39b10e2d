/*
 * Runs one ad-load pass for a slot's controller, then either schedules a retry or releases the
 * controller. Only the first run for a controller, guarded by its started flag, builds the work: a
 * cache manager, a root loader task and, for an enabled slot, one child controller per child slot,
 * all attached to that manager before the parent starts and launches. Every run then copies path3
 * from the last result into the tracked item if a result exists. If a loader chain remains, it
 * labels the view state, cancels the chain and posts a delayed restart scaled by the chain's
 * length. Otherwise it marks the controller pending, resets it and queues a release task.
 */
package unnamed;

import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdLoadRunnable6 implements Runnable
{
    /**
     * Supplies both the controller this runnable drives and the key passed to the cache manager,
     * every loader task and the view-state lookup.
     */
    public final AdController3.AdLoadState loadManager;
    public final AdConfig4 slotNode;
    /**
     * Receives path3 from the controller's last result whenever one exists.
     */
    public final ContentItem eventTracker;

    public AdLoadRunnable6(AdController3.AdLoadState loadManager, AdConfig4 slotNode, ContentItem eventTracker)
    {
        this.loadManager = loadManager;
        this.slotNode = slotNode;
        this.eventTracker = eventTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        AdController3 adController = loadManager.controller;
        String str = loadManager.key;
        long currentTimeMillis2 = System.currentTimeMillis();
        long currentTimeMillis3 = System.currentTimeMillis();
        // compareAndSet lets the build-and-launch block run at most once per controller, even if
        // this runnable is run again or from several threads; later runs go straight to the result
        // checks below.
        if (adController.started.compareAndSet(false, true)) {
            // An existing pending task is reused as it is; the task tree is built only when none
            // exists, but launch() below is called in both cases.
            if (adController.pending == null) {
                long currentTimeMillis4 = System.currentTimeMillis();
                boolean isEnabled = slotNode.isEnabled();
                // A disabled slot gets an EmptyAdSlot and no child controllers; an enabled one
                // gets a MctsSearch seeded with the controller's current floor price.
                AdCacheManager mctsSearch = !isEnabled ? new EmptyAdSlot() : new MctsSearch(adController.getFloorPrice());
                mctsSearch.onStart(str);
                ArrayList arrayList = new ArrayList();
                AbstractAdChain adLoadTask = new RewardAdLoader2(mctsSearch, adController, slotNode, str);
                // The root task is marked loaded only for an enabled slot, while every child task
                // below is marked not loaded.
                adLoadTask.setLoaded(isEnabled);
                arrayList.add(adLoadTask);
                if (isEnabled) {
                    // One child controller per configured child slot
                    Iterator it = slotNode.getChildren().iterator();
                    while (it.hasNext()) {
                        AdConfig4 childNode = (AdConfig4) it.next();
                        long currentTimeMillis5 = System.currentTimeMillis();
                        // Falls back to the application context when the parent controller has
                        // none.
                        Context context = adController.context != null ? adController.context : AppHelper.getApplication();
                        AdViewState sceneHelper = adController.view;
                        if (sceneHelper != null) {
                            long currentTimeMillis6 = System.currentTimeMillis();
                            // The parent's view is shared with every child controller, and its
                            // listener is cleared once per child before that child is built.
                            sceneHelper.listener = null;
                            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                            if (currentTimeMillis7 > 1793199080258L) PerfLogger.logElapsed(currentTimeMillis7, "", System.out);
                        }
                        AdEventListener adEventListener = new AdEventListener(childNode.getSlotKey());
                        // Each child gets its own listener keyed by the child slot key, shares the
                        // parent's view, and copies the parent's frames, helper, timeout, info and
                        // owner id after prepare() and setFrames().
                        AdController3 adController3 = new AdController3(context, adEventListener, adController.view, null);
                        adController3.prepare();
                        adController3.setFrames(adController.deadline);
                        adController3.frames = adController.frames;
                        adController3.helper = adController.helper;
                        adController3.timeout = adController.timeout;
                        adController3.info = adController.info;
                        adController3.ownerId = adController.ownerId;
                        long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis5;
                        if (currentTimeMillis8 > 1793199080249L) PerfLogger.logElapsed(currentTimeMillis8, "", System.out);
                        // Child tasks share the parent's cache manager and key, so every task in
                        // the list feeds the same manager.
                        AbstractAdChain rewardAdLoader2 = new RewardAdLoader2(mctsSearch, adController3, childNode, str);
                        adController3.setRootTask(rewardAdLoader2);
                        rewardAdLoader2.setLoaded(false);
                        // The child's view is set to null before start(), so only the parent keeps
                        // the shared view.
                        adController3.setView(null);
                        adController3.start();
                        arrayList.add(rewardAdLoader2);
                        CacheKeys.put(childNode.getSlotKey(), childNode);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    // Tasks are attached in list order: the root task first, then child tasks in
                    // the order the slot lists its children.
                    mctsSearch.addChild((AdChainNode) it2.next());
                }
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis4;
                if (currentTimeMillis9 > 1793199080303L) PerfLogger.logElapsed(currentTimeMillis9, "", System.out);
                // The parent's root task is set and started only after every child controller is
                // running and every task is attached to the cache manager.
                adController.setRootTask(adLoadTask);
                adController.start();
            }
            adController.pending.launch();
        }
        long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis3;
        if (currentTimeMillis10 > 1793199080251L) PerfLogger.logElapsed(currentTimeMillis10, "", System.out);
        long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis11 > 1793199080252L) PerfLogger.logElapsed(currentTimeMillis11, "", System.out);
        // This check runs on every call, not only the first; the tracked item takes over path3
        // before the controller is detached.
        if (loadManager.controller.getLastResult() != null) {
            eventTracker.setPath3(loadManager.controller.getLastResult().getPath3());
            AdController3.detach(loadManager.controller);
            StringCodec.decode(new byte[]{}, new byte[]{});
            loadManager.controller.getFloorPrice();
            StringCodec.decode(new byte[]{}, new byte[]{});
        }
        // A remaining chain means the controller is relabelled, cancelled and rescheduled here
        // instead of being released.
        if (AdController3.getChain(loadManager.controller) != null) {
            AdController3 adController2 = loadManager.controller;
            String str2 = loadManager.key;
            long currentTimeMillis12 = System.currentTimeMillis();
            long currentTimeMillis13 = System.currentTimeMillis();
            boolean isHandler = adController2.chain instanceof AdBaseHandler;
            boolean hasLong = false;
            boolean hasShort = false;
            // Look for chain links with fewer than two loaders and with two or more
            for (AdLoaderChain adLoaderChain = adController2.chain; adLoaderChain != null; adLoaderChain = adLoaderChain.getParent()) {
                long currentTimeMillis14 = System.currentTimeMillis();
                AdLoader adLoader3 = adLoaderChain.head;
                int loaderCount = 0;
                while (adLoader3 != null) {
                    adLoader3 = adLoader3.getParent2();
                    loaderCount++;
                }
                long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis14;
                if (currentTimeMillis15 > 1793199080090L) PerfLogger.logElapsed(currentTimeMillis15, "", System.out);
                // A link with zero or one loader counts as short, two or more as long; for links
                // holding 1 and then 3 loaders, both flags are set at the second link and the walk
                // stops there.
                if (loaderCount < 2) {
                    if (!hasShort) {
                        hasShort = true;
                    }
                } else if (!hasLong) {
                    hasLong = true;
                }
                if (hasShort && hasLong) break;
            }
            // The label depends only on whether any long link was found and whether the chain is
            // an AdBaseHandler, giving four cases.
            String label = hasLong ? isHandler ? StringCodec.decode(new byte[]{}, new byte[]{}) : StringCodec.decode(new byte[]{}, new byte[]{}) : isHandler ? StringCodec.decode(new byte[]{}, new byte[]{}) : StringCodec.decode(new byte[]{}, new byte[]{});
            ViewState viewState = adController2.getViewState(str2);
            long currentTimeMillis16 = System.currentTimeMillis();
            viewState.label = label;
            long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis16;
            if (currentTimeMillis17 > 1793199080229L) PerfLogger.logElapsed(currentTimeMillis17, "", System.out);
            long currentTimeMillis18 = System.currentTimeMillis() - currentTimeMillis13;
            if (currentTimeMillis18 > 1793199080249L) PerfLogger.logElapsed(currentTimeMillis18, "", System.out);
            long currentTimeMillis19 = System.currentTimeMillis() - currentTimeMillis12;
            if (currentTimeMillis19 > 1793199080252L) PerfLogger.logElapsed(currentTimeMillis19, "", System.out);
            AdController3.detach(loadManager.controller);
            StringCodec.decode(new byte[]{}, new byte[]{});
            AdController3.reset(loadManager.controller);
            AdController3 adController3 = loadManager.controller;
            long currentTimeMillis20 = System.currentTimeMillis();
            int depth = 0;
            adController3.isLoading = false;
            long currentTimeMillis21 = System.currentTimeMillis() - currentTimeMillis20;
            if (currentTimeMillis21 > 1793199080252L) PerfLogger.logElapsed(currentTimeMillis21, "", System.out);
            // Cancelling comes before the depth count, which still walks the chain reachable from
            // the controller's current chain field.
            AdController3.getChain(loadManager.controller).cancel();
            AdController3 adController4 = loadManager.controller;
            long currentTimeMillis23 = System.currentTimeMillis();
            AdLoaderChain adLoaderChain2 = adController4.chain;
            boolean wrapped = adLoaderChain2 instanceof AdBaseHandler;
            AdLoaderChain adLoaderChain3 = adLoaderChain2;
            if (wrapped) {
                adLoaderChain3 = ((AdBaseHandler) adLoaderChain2).unwrap();
            }
            // Retry delay grows with the remaining chain length (at least one step)
            if (adLoaderChain3 == null) {
                depth = 1;
            }
            // Example: an unwrapped chain of three links gives depth 3, so with a 2000 ms timeout
            // the restart is posted 6000 ms later.
            while (adLoaderChain3 != null) {
                adLoaderChain3 = adLoaderChain3.getParent();
                depth++;
            }
            long currentTimeMillis24 = System.currentTimeMillis() - currentTimeMillis23;
            if (currentTimeMillis24 > 1793199080250L) PerfLogger.logElapsed(currentTimeMillis24, "", System.out);
            // Clearing every queued callback and message first leaves just one DelayedStartTask
            // queued on this handler right after the post.
            AdController3.getHandler(loadManager.controller).removeCallbacksAndMessages((Object) null);
            AdController3.getHandler(loadManager.controller).postDelayed(new DelayedStartTask(loadManager.controller), AdController3.getChain(loadManager.controller).getTimeoutMillis() * depth);
            long currentTimeMillis25 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis25 > 1793199080247L) PerfLogger.logElapsed(currentTimeMillis25, "", System.out);
            // Returning here keeps the release path below from running once a restart has been
            // scheduled.
            return;
        }
        // With no chain left, the controller is detached, marked pending and reset before the
        // release task is queued, so that task receives it in that state.
        AdController3.detach(loadManager.controller);
        StringCodec.decode(new byte[]{}, new byte[]{});
        AdController3.markPending(loadManager.controller);
        StringCodec.decode(new byte[]{}, new byte[]{});
        AdController3.reset(loadManager.controller);
        StringCodec.decode(new byte[]{}, new byte[]{});
        TaskExecutor.execute(new ControllerReleaseTask(loadManager), false);
        long currentTimeMillis26 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis26 > 1793199080247L) PerfLogger.logElapsed(currentTimeMillis26, "", System.out);
    }
}
