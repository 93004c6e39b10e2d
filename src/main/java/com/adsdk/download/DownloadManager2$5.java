/*
 * Runnable for a download button click. It carries the URL, id, type, event config, controller and
 * both click listeners, but only url and type decide its effect.
 */
package com.adsdk.download;

import com.adsdk.api.DownloadController;
import com.adsdk.api.DownloadEventConfig;
import com.adsdk.hub.DownloadHub;
import com.adsdk.listener.IDownloadButtonClickListener;
import com.adsdk.listener.OnItemClickListener;
import com.lorradex.constants.DownloadStatus;

/** A click on a download ad's button: its download starts, or pauses (type 2). */
public class DownloadManager2$5 implements Runnable {
    public final DownloadManager2 manager;
    public final String url;
    public final long id;
    public final int type;
    public final DownloadEventConfig eventConfig;
    public final DownloadController controller;
    public final OnItemClickListener itemClickListener;
    public final IDownloadButtonClickListener buttonClickListener;

    public DownloadManager2$5(DownloadManager2 manager, String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller, OnItemClickListener itemClickListener, IDownloadButtonClickListener buttonClickListener) {
        this.manager = manager;
        this.url = url;
        this.id = id;
        this.type = type;
        this.eventConfig = eventConfig;
        this.controller = controller;
        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void run() {
        // Type 2 sets PAUSED and any other type, for example 1, sets RUNNING; for an unbound URL
        // the hub does nothing.
        DownloadHub.getInstance().updateStatus(url, type == 2 ? DownloadStatus.PAUSED : DownloadStatus.RUNNING);
    }
}
