/*
 * Runs one ad load attempt for a placement against an AdController3 and picks one outcome inside
 * the labeled block. It resets the controller and stores the placement first. If shouldLoad holds,
 * it tries these in turn, each ending the block early: handing the request to AdRequestManager,
 * leaving when the busy flag is already set, reporting a usable cached loader, or binding a found
 * loader. Otherwise it reuses the cached loader when the controller is active, reports an existing
 * loader when initialized, or submits a new AdRequest config or attaches state to the pending one.
 * Elapsed times are logged only above fixed thresholds.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadRunnable3 implements Runnable {
    /**
     * Controller whose fields this run overwrites and whose methods decide each branch.
     */
    public final AdController3 context;
    /**
     * May be null, so every use below is guarded; mode and attempt then default to 0.
     */
    public final AdConfig4 request;
    public final String placement;

    public AdLoadRunnable3(AdController3 context, AdConfig4 request, String placement) {
        this.context = context;
        this.request = request;
        this.placement = placement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The two wall-clock readings are taken back to back: startTime measures the whole run and
        // loadStartTime the labeled block.
        long startTime = System.currentTimeMillis();
        long loadStartTime = System.currentTimeMillis();
        AdController3 controller = this.context;
        controller.startUptime = SystemClock.uptimeMillis();
        // Mode falls back to 0 without a request and feeds configure, isEnabled and both config
        // builders.
        int mode = this.request != null ? this.request.getMode() : 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Placement and a fresh flag are assigned after resetState, so the reset cannot clear
        // them.
        controller.resetState();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdConfigHelper.configure(mode);
        controller.placementName = this.placement;
        // A new AtomicBoolean starting at false is made on every run rather than reusing the old
        // one.
        controller.loadingFlag = new AtomicBoolean(false);
        // Every break load jumps straight to the total-time check at the end, skipping the
        // fallback paths after the shouldLoad block.
        load:
        {
            // When shouldLoad is false, control goes directly to the isActive fallback below.
            if (controller.shouldLoad()) {
                ContentItem item = new ContentItem();
                item.setOwner(controller.ownerKey);
                item.setKey(this.placement);
                EventDispatcher.register(item);
                if (this.request != null) {
                    controller.requestKey = this.request.getRequestKey();
                    controller.attempt = this.request.getAttempt();
                    this.request.markUsed();
                    controller.loadState.start(this.request, this.placement);
                    controller.timeoutMs = controller.getTimeoutMs();
                    // An empty request key skips the manager hand-off and continues to the busy
                    // check.
                    if (!TextUtils.isEmpty(controller.requestKey)) {
                        // A true result means the manager took the request, so this run stops
                        // here.
                        if (AdRequestManager.getInstance().addRequest(controller.requestKey, controller)) {
                            long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, loadStartTime);
                            if (elapsed > 1793199080250L) {
                                TimingLogger.log(elapsed, "", System.out);
                            }
                            break load;
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                // compareAndSet lets only a run that finds busy false claim it; a run finding it
                // already true leaves without loading. Nothing in this method sets it back to
                // false.
                if (!controller.busy.compareAndSet(false, true)) {
                    long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, loadStartTime);
                    if (elapsed > 1793199080250L) {
                        TimingLogger.log(elapsed, "", System.out);
                    }
                    break load;
                }
                // With no cached ad, a cached loader that is unshown, differs from this request's
                // loader and has not expired is reported to the listener instead of loading again.
                if (!controller.hasCachedAd()) {
                    AdLoader loader = controller.getCachedLoader();
                    if (loader != null && !loader.isShown() && !controller.isSameLoader(this.request, loader) && !PrioritizedAdEntry.isLoaderExpired(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (controller.listener != null) {
                            controller.listener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - loadStartTime;
                        if (elapsed > 1793199080250L) {
                            TimingLogger.log(elapsed, "", System.out);
                        }
                        break load;
                    }
                }
                // A missing slot records a null id in the load state.
                String slotId = controller.getSlot() != null ? controller.getSlot().getId() : null;
                controller.loadState.setSlot(slotId);
                if (this.request != null) {
                    controller.requestKey = this.request.getRequestKey();
                    controller.attempt = this.request.getAttempt();
                    this.request.markUsed();
                    // The second argument is false here and true in the initialized branch below.
                    AdLoader loader = controller.findLoader(this.request, false);
                    if (loader != null && !controller.isSameLoader(this.request, loader)) {
                        controller.bindLoader(this.request, loader, this.placement);
                        // Config is submitted only when the mode is not enabled and no request is
                        // pending; in both cases the block ends after binding.
                        boolean submitConfig = !AdConfigHelper.isEnabled(mode) && controller.pendingRequest == null;
                        if (submitConfig) {
                            AdConfigHelper.ConfigBuilder builder = AdConfigHelper.newBuilder();
                            builder.setHidden(controller.hidden);
                            builder.setOwnerKey(controller.ownerKey);
                            builder.setAttempt(controller.attempt);
                            builder.setPlacement(this.placement);
                            builder.setDuration(controller.getTimeout());
                            builder.setTag(controller.getPriority());
                            builder.setMode(mode);
                            AdRequest.with(AppHelper.getApplication()).submit(builder.build());
                        }
                        long elapsed = System.currentTimeMillis() - loadStartTime;
                        if (elapsed > 1793199080250L) {
                            TimingLogger.log(elapsed, "", System.out);
                        }
                        break load;
                    }
                }
            }
            // Request fields are read again here because this path is also reached when shouldLoad
            // is false and the earlier assignments never ran.
            if (controller.isActive() && this.request != null) {
                controller.requestKey = this.request.getRequestKey();
                controller.attempt = this.request.getAttempt();
                this.request.markUsed();
                controller.timeoutMs = controller.getTimeoutMs();
                // Without a cached loader this branch only records the request and timing, and
                // loads nothing.
                if (controller.cachedLoader != null) {
                    controller.useLoader(this.request, controller.cachedLoader);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1793199080250L) {
                    TimingLogger.log(elapsed, "", System.out);
                }
            } else {
                if (controller.isInitialized() && this.request != null) {
                    controller.requestKey = this.request.getRequestKey();
                    AdLoader loader = controller.findLoader(this.request, true);
                    // A found loader that differs from the request's own finishes the load state
                    // and notifies the listener, skipping a new request.
                    if (loader != null && !controller.isSameLoader(this.request, loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        controller.loadState.finish(this.request);
                        if (controller.listener != null) {
                            controller.listener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - loadStartTime;
                        if (elapsed > 1793199080250L) {
                            TimingLogger.log(elapsed, "", System.out);
                        }
                        break load;
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The tracker gets uptime, not wall-clock time, matching startUptime set at the
                // beginning.
                controller.getTracker(this.placement).setTimestamp(SystemClock.uptimeMillis());
                if (this.request != null) {
                    controller.attempt = this.request.getAttempt();
                } else {
                    controller.attempt = 0;
                }
                // Load state is created for both sub-branches: it goes into a new config or onto
                // the pending request.
                AdController3.AdLoadState state = new AdController3.AdLoadState(controller, this.placement);
                // Only with nothing pending is a new config built and submitted, so a second
                // request is not stacked on one in flight.
                if (controller.pendingRequest == null) {
                    AdConfigHelper.ConfigBuilder builder = AdConfigHelper.newBuilder();
                    builder.setHidden(controller.hidden);
                    builder.setOwnerKey(controller.ownerKey);
                    builder.setAttempt(controller.attempt);
                    builder.setPlacement(this.placement);
                    builder.setDuration(controller.getTimeout());
                    builder.setTag(controller.getPriority());
                    builder.setMode(mode);
                    builder.setState(state);
                    AdViewState adView = controller.view;
                    if (adView != null) {
                        adView.isReady();
                    }
                    // Unlike the builder in the bind path, this config is explicitly marked not
                    // enabled and carries the load state.
                    builder.setEnabled(false);
                    AdConfigHelper config = builder.build();
                    AdRequest.with(AppHelper.getApplication()).submit(config);
                } else {
                    state.setConfig(controller.pendingRequest);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1793199080250L) {
                    TimingLogger.log(elapsed, "", System.out);
                }
            }
        }
        // Runs on every path, including early breaks, since it lies outside the labeled block.
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1793199080251L) {
            TimingLogger.log(totalElapsed, "", System.out);
        }
    }
}
