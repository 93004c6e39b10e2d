/*
 * Carries a Context to the download hub.
 */
package com.adsdk.handler;

import android.content.Context;

/** Hands the context to the download hub. */
public class ContextHandler {
    public final Context context;

    public ContextHandler(Context context) {
        this.context = context;
    }
}
