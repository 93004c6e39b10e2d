/*
 * Base state of an ad's page bridge: the ad model and config, the key it registers under with the
 * download service, the page callback, and the items held for it. registerStatus and release each
 * start a new thread, running RegisterRunnable and FlushPendingRunnable. scheduleReset posts
 * ResetRunnable to the main thread. The static reset and handleJsonResult change interceptClick
 * and lastResult, the state the subclasses read.
 */
package com.adsdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.adsdk.core.PendingItem;
import com.adsdk.remote.StatusCallback;
import com.lorradex.model.LinkTarget;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.json.JSONObject;

/** The SDK side of a download ad's bridge: the ad, its page's callback, and the callbacks held in the download service. */
public abstract class BaseBridge {
    /**
     * Reached from other classes only through getPendingCallbacks; the list itself has no lock.
     */
    private final List<PendingItem> pendingCallbacks = new ArrayList<>();
    public final Context context;
    public final LinkTarget adModel;
    public final Map<String, Object> adConfig;
    public final String remoteKey;
    public Function<Object, Object> callback;
    public Runnable pendingReset;
    public boolean interceptClick;
    public JSONObject lastResult;

    public BaseBridge(Context context, LinkTarget adModel, Map<String, Object> adConfig, String remoteKey) {
        this.context = context;
        this.adModel = adModel;
        this.adConfig = adConfig;
        this.remoteKey = remoteKey;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list, not a copy, so callers change the bridge's own list.
     */
    public static List<PendingItem> getPendingCallbacks(BaseBridge bridge) {
        return bridge.pendingCallbacks;
    }

    /** Registers the status callback with the download service, off the main thread. */
    public void registerStatus(StatusCallback callback) {
        new Thread(new RegisterRunnable(this, callback)).start();
    }

    /** Drops the callbacks that the download service holds for this bridge. */
    public void release() {
        new Thread(new FlushPendingRunnable(this)).start();
    }

    /** Resets the bridge once the page is done with it. */
    public void scheduleReset() {
        // Kept in pendingReset before posting, so the latest reset task stays reachable from the
        // bridge.
        pendingReset = new ResetRunnable(this);
        new Handler(Looper.getMainLooper()).post(pendingReset);
    }

    public static void reset(BaseBridge bridge) {
        // Clears both the click interception and the last page result.
        bridge.interceptClick = false;
        bridge.lastResult = null;
    }

    public static void handleJsonResult(BaseBridge bridge, JSONObject json, boolean enabled) {
        // With enabled false the result is dropped: handleJsonResult(b, json, false) leaves
        // lastResult null.
        bridge.lastResult = enabled ? json : null;
    }
}
