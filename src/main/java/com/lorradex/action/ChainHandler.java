/*
 * Forms one node in a chain of handlers. Each event is first offered to a ChainDialog built from
 * this node's configuration, and it is passed to the next node only if the dialog does not
 * intercept it. The shared ChainDialog showing flag keeps a second dialog from opening while one
 * is up, and it is cleared after every attempt. An optional callback learns whether the rest of
 * the chain consumed the event.
 */
package com.lorradex.action;

import android.content.Context;

import com.lorradex.callback.chain.ChainCallback;
import com.lorradex.chain.ChainNode;
import com.lorradex.dialog.ChainDialog;
import com.lorradex.model.ChainConfig;
import com.lorradex.request.ChainRequest;

import java.util.Map;

public class ChainHandler implements ChainNode {

    public ChainCallback callback;
    public Context context;
    public boolean enabled;
    public String chainId;
    public Map<String, Object> params;
    /**
     * Next node in the chain. When it is null, the event counts as not consumed.
     */
    public ChainNode next;
    public ChainRequest request;
    public int timeout;
    public final boolean silent;
    public final ChainConfig config;

    public ChainHandler(ChainConfig config, Context context, boolean enabled, String chainId, Map<String, Object> params,
            ChainRequest request, int timeout, boolean silent) {
        this.config = config;
        this.context = context;
        this.enabled = enabled;
        this.chainId = chainId;
        this.params = params;
        this.request = request;
        this.timeout = timeout;
        this.silent = silent;
    }

    public static ChainCallback getCallback(ChainHandler handler) {
        return handler.callback;
    }

    public static ChainRequest getRequest(ChainHandler handler) {
        return handler.request;
    }

    public static boolean isSilent(ChainHandler handler) {
        return handler.silent;
    }

    public static ChainNode getNext(ChainHandler handler) {
        return handler.next;
    }

    public static Map getParams(ChainHandler handler) {
        return handler.params;
    }

    public void setCallback(ChainCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handle(Map<String, Object> params) {
        // The dialog gets the first chance to consume the event; otherwise it goes down the chain.
        boolean intercepted = false;
        if (!ChainDialog.isShowing()) {
            intercepted = new ChainDialog(config, this.context, silent)
                    .withChainId(this.chainId).withTimeout(this.timeout).withEnabled(this.enabled)
                    .withParams(this.params).show(new ChainHandler$1(this, params));
        }
        // This is cleared even when no dialog was built here, so the next event can show a dialog
        // again.
        ChainDialog.setShowing(false);
        if (intercepted) {
            return true;
        }
        boolean contained = false;
        if (next != null && next.handle(params)) {
            contained = true;
        }
        // The callback is skipped when the dialog intercepted the event, since that path has
        // already returned true.
        if (callback != null) {
            callback.onResult(contained);
        }
        return contained;
    }
}
