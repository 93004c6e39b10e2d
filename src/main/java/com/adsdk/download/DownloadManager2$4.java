/*
 * Runnable that binds a download ad's model and status listener in DownloadHub. It carries the
 * manager, context and type along.
 */
package com.adsdk.download;

import android.content.Context;
import com.adsdk.api.DownloadModel;
import com.adsdk.api.DownloadStatusChangeListener;
import com.adsdk.hub.DownloadHub;

/** Binds a download ad's model and listener. */
public class DownloadManager2$4 implements Runnable {
    public final DownloadManager2 manager;
    public final Context context;
    public final int type;
    public final DownloadStatusChangeListener listener;
    public final DownloadModel model;

    public DownloadManager2$4(DownloadManager2 manager, Context context, int type, DownloadStatusChangeListener listener, DownloadModel model) {
        this.manager = manager;
        this.context = context;
        this.type = type;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void run() {
        // On first bind the hub creates the download entry, and the listener is immediately told
        // its current state.
        DownloadHub.getInstance().bind(type, listener, model);
    }
}
