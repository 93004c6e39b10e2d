/*
 * Chooses once between a realtime result, a cached result and an error, with a timer that can
 * release the cache before a refresh arrives. schedule posts this object on the shared handler,
 * and run marks the timer as fired and calls dispatch. request, onRefresh and onNetworkChanged
 * also call dispatch after setting their flags. dispatch cancels the pending timer as soon as a
 * refresh is requested and then picks a candidate. checkDispatch delivers only the first candidate
 * and discards the other held result.
 */
package com.lorradex.loader;

import com.adsdk.common.HandlerManager;
import com.adsdk.config.TimeoutConfig;
import com.adsdk.loader2.LoadListener;
import com.adsdk.loader2.LoadResult;
import com.lorradex.meta.ExtraMeta;
import com.adsdk.model.Settings;

import java.util.concurrent.atomic.AtomicBoolean;

 @ExtraMeta(value={0, 1, 91, 30}) public class DelayedCacheLoader extends BaseLoader implements Runnable {
    public final int type;
    public final String key;
    public final AtomicBoolean timerFired;
    public final AtomicBoolean dispatched;
    public final AtomicBoolean cacheRequested;
    public final AtomicBoolean networkReady;
    public final AtomicBoolean refreshRequested;

    public DelayedCacheLoader(LoadListener listener, Settings.SlotConfig cacheConfig, int type, String key) {
        super(listener);
        this.timerFired = new AtomicBoolean(false);
        this.dispatched = new AtomicBoolean(false);
        this.cacheRequested = new AtomicBoolean(false);
        this.networkReady = new AtomicBoolean(false);
        this.refreshRequested = new AtomicBoolean(false);
        super.slotConfig = cacheConfig;
        this.type = type;
        this.key = key;
    }

    // Configured timeout first, then the slot's own timeout, then 10 seconds.
    private long getTimeout() {
        // For example, with no configured timeout and either no slot config or a slot timeout of 0
        // or below, the result is 10000 ms; a slot timeout of 3000 gives 3000.
        long timeout = TimeoutConfig.getInstance().getTimeout(this.type, this.key);
        if (timeout > 0) {
            return timeout;
        }
        if (super.slotConfig == null || super.slotConfig.getTimeoutMillis() <= 0) {
            return 10000;
        }
        return super.slotConfig.getTimeoutMillis();
    }

    public void request(int errorCode, String errorMsg) {
        super.errorCode = errorCode;
        super.errorMessage = errorMsg;
        cacheRequested.set(true);
        refreshRequested.set(true);
        dispatch();
    }

    @Override
    public void onRefresh() {
        refreshRequested.set(true);
        dispatch();
    }

    public void schedule() {
        HandlerManager.getHandler().postDelayed(this, getTimeout());
    }

    @Override
    public void run() {
        timerFired.set(true);
        dispatch();
    }

    @Override
    public void onNetworkChanged(boolean success) {
        // Any network change, failed or not, counts as ready here, unlike CacheLoader, which sets
        // its ready flag only on success.
        networkReady.set(true);
        dispatch();
    }

    public void dispatch() {
        if (refreshRequested.get()) {
            // Once a refresh is in, the timer is no longer needed, so removing it keeps a later
            // run from reaching the timer branch.
            HandlerManager.getHandler().removeCallbacks(this);
            if (super.realtimeResult != null) {
                checkDispatch(super.realtimeResult, 1);
            } else if (networkReady.get()) {
                // When a request came in and the slot forbids using the cache for the stored error
                // code, the result is an error even if a cache result exists.
                if (cacheRequested.get() && super.slotConfig.isEnabled("forbid_realtime_use_cache", new Settings.Params.Builder().setErrorCode(super.errorCode).build())) {
                    checkDispatch(null, 3);
                } else if (super.cacheResult != null) {
                    checkDispatch(super.cacheResult, 2);
                } else {
                    checkDispatch(null, 3);
                }
            }
        } else if (timerFired.get() && networkReady.get()) {
            // The switch is read from the settings for this.type with error code -666. When
            // it is on, the timer path delivers nothing.
            if (Settings.get(this.type).isEnabled("forbid_realtime_use_cache", new Settings.Params.Builder().setErrorCode(-666).build())) {
                return;
            }
            if (super.cacheResult == null) {
                return;
            }
            checkDispatch(super.cacheResult, 2);
        }
    }

    // Only the first dispatch is delivered; type 3 reports the stored error to the listener.
    private void checkDispatch(LoadResult loadTask, int resultType) {
        if (this.dispatched.compareAndSet(false, true)) {
            super.resultType = resultType;
            if (resultType == 3) {
                if (super.loadListener != null) {
                    super.loadListener.onError(super.errorCode, super.errorMessage);
                }
            } else if (loadTask != null) {
                loadTask.deliver();
            }
            // After a win, the other held result is discarded: a realtime win drops the cache, and
            // a cache win drops the realtime result.
            if (resultType == 1 && super.cacheResult != null) {
                super.cacheResult.discard();
            } else if (resultType == 2 && super.realtimeResult != null) {
                super.realtimeResult.discard();
            }
        } else if (resultType != super.resultType && loadTask != null) {
            loadTask.discard();
        }
    }
}
