/*
 * Holds the state a loader gathers: the listener, slot settings, the cache and realtime results,
 * the last error code and message, and an int resultType. Subclasses react to a refresh and to
 * network changes.
 */
package com.lorradex.loader;

import com.adsdk.loader2.LoadListener;
import com.adsdk.loader2.LoadResult;
import com.adsdk.model.Settings;

/** Picks between data from the cache and from the network: the results that came in, and the error if neither did. */
public abstract class BaseLoader {
    public final LoadListener loadListener;
    public Settings.SlotConfig slotConfig;
    public LoadResult cacheResult;
    public LoadResult realtimeResult;
    public int errorCode;
    public String errorMessage;
    public int resultType;

    public BaseLoader(LoadListener listener) {
        this.loadListener = listener;
    }

    public abstract void onRefresh();

    public abstract void onNetworkChanged(boolean success);
}
