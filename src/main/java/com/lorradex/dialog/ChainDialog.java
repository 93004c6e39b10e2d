/*
 * Asks the user about one step of a chain in an AlertDialog built from the step's config, or
 * declines to ask. The with methods set options and return the same dialog, so they can be chained
 * before show. A static flag, shared by all instances, tells any caller whether such a dialog is
 * on screen.
 */
package com.lorradex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import com.lorradex.callback.chain.ChainCallback;
import com.lorradex.model.ChainConfig;
import java.util.Map;

/** The dialog of a step of a chain of checks: it asks the user, or lets the request through. */
public class ChainDialog {
    /**
     * Static, so it covers every instance: true from show until the dialog is dismissed.
     */
    private static boolean showing;
    private final ChainConfig config;
    private final Context context;
    private final boolean silent;
    private String chainId;
    private int timeout;
    private boolean enabled;
    private Map<String, Object> params;

    public ChainDialog(ChainConfig config, Context context, boolean silent) {
        this.config = config;
        this.context = context;
        this.silent = silent;
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean value) {
        showing = value;
    }

    public ChainDialog withChainId(String chainId) {
        this.chainId = chainId;
        return this;
    }

    public ChainDialog withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ChainDialog withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ChainDialog withParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    /** Asks the user when this step is on and may ask; true when it did, and the answer goes to the callback. */
    public boolean show(ChainCallback callback) {
        // Returns false without touching the callback when silent, when disabled (the default
        // until withEnabled(true)), without a config, or when the context is not a live Activity,
        // since a dialog needs one; the caller then decides alone.
        if (silent || !enabled || config == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return false;
        }
        // Set before showing; the dismiss listener clears it however the dialog closes.
        showing = true;
        // OK answers true and Cancel false; the back key or a touch outside cancels the dialog and
        // also answers false, so the callback gets exactly one answer.
        new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onResult(true))
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onResult(false))
                .setOnCancelListener(d -> callback.onResult(false))
                .setOnDismissListener(d -> showing = false)
                .show();
        // True means the answer will arrive later through the callback.
        return true;
    }
}
