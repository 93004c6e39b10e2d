/*
 * Decides once which of a cached result, a realtime result or an error reaches the listener.
 * Events from request, onRefresh and onNetworkChanged each set atomic flags and then call
 * dispatch. dispatch reads those flags together with the results held in BaseLoader and picks at
 * most one candidate. checkDispatch lets only the first candidate through by flipping dispatched,
 * and discards later ones.
 */
package com.lorradex.loader;

import com.adsdk.loader2.LoadListener;
import com.adsdk.loader2.LoadResult;
import com.lorradex.meta.ExtraMeta;
import com.adsdk.model.Settings;

import java.util.concurrent.atomic.AtomicBoolean;

 @ExtraMeta(value={0, 1, 91, 55}) public class CacheLoader extends BaseLoader {
    public final AtomicBoolean dispatched;
    public final AtomicBoolean requested;
    public final AtomicBoolean cacheMiss;
    public final AtomicBoolean networkReady;
    public final AtomicBoolean refreshRequested;
    // Remembers the delivered result, so that a repeat dispatch of the same object is not
    // discarded after delivery.
    private volatile LoadResult deliveredResult;

    public CacheLoader(LoadListener listener, Settings.SlotConfig cacheConfig) {
        super(listener);
        this.dispatched = new AtomicBoolean(false);
        this.requested = new AtomicBoolean(false);
        this.cacheMiss = new AtomicBoolean(false);
        this.networkReady = new AtomicBoolean(false);
        this.refreshRequested = new AtomicBoolean(false);
        super.slotConfig = cacheConfig;
    }

    public void request(int errorCode, String errMsg) {
        super.errorCode = errorCode;
        super.errorMessage = errMsg;
        requested.set(true);
        refreshRequested.set(true);
        dispatch();
    }

    @Override
    public void onRefresh() {
        refreshRequested.set(true);
        dispatch();
    }

    @Override
    public void onNetworkChanged(boolean success) {
        if (success) {
            networkReady.set(true);
            dispatch();
            return;
        }
        // A failed network change marks a cache miss, which lets a pending refresh end in an error
        // when no realtime result exists.
        cacheMiss.set(true);
        dispatch();
    }

    public void dispatch() {
        // A ready cache wins over a refresh. For example, a network success with a cached result
        // delivers type 2; a later onRefresh with a realtime result then loses in checkDispatch,
        // and the realtime result is discarded.
        if (networkReady.get() && super.resultType != 2 && super.cacheResult != null) {
            checkDispatch(super.cacheResult, 2);
        } else if (refreshRequested.get()) {
            if (super.realtimeResult != null) {
                checkDispatch(super.realtimeResult, 1);
            } else if (cacheMiss.get()) {
                checkDispatch(null, 3);
            }
        }
    }

    // Only the first dispatch is delivered; any later candidate is discarded.
    private void checkDispatch(LoadResult loadTask, int resultType) {
        if (this.dispatched.compareAndSet(false, true)) {
            super.resultType = resultType;
            if (resultType == 3) {
                if (super.loadListener != null) {
                    super.loadListener.onError(super.errorCode, super.errorMessage);
                    return;
                }
                return;
            } else if (loadTask != null) {
                deliveredResult = loadTask;
                loadTask.deliver();
                return;
            } else {
                return;
            }
        }
        // Every losing candidate is discarded, even one of the same type as the winner; the delivered result is kept.
        if (loadTask != null && loadTask != deliveredResult) {
            loadTask.discard();
        }
    }
}
