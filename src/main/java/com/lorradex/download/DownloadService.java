/*
 * Controls the download service's run state through the running and pending fields it inherits.
 * The feature flag 262144 decides where running is set to true: in onStartCommand when the flag is
 * off, or in onStartCommandOnMainThread when it is on, which also clears pending. onStartCommand
 * calls processPending in both cases. Starting launches CSJDownloadService through an explicit
 * Intent, and stopping halts it and clears running.
 */
package com.lorradex.download;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.lorradex.downloader.CSJDownloadService;
import com.lorradex.downloader.DownloadServiceHandler;
import com.lorradex.log.ErrorLogger;
import com.lorradex.feature.FeatureFlags;
import com.lorradex.logging.DownloadLogger;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta({0, 1, 83, 152})
public class DownloadService extends DownloadServiceHandler {
    public static final String TAG = "by";

    public void onStartCommand(Intent intent, int i, int i1) {
        if (DownloadLogger.isDebugEnabled()) {
            DownloadLogger.debug(TAG, "onStartCommand");
        }
        if (!FeatureFlags.isEnabled(262144)) {
            running = true;
        }
        // Runs whatever the handler has queued, whatever the flag's value.
        processPending();
    }

    public void onStartCommandOnMainThread() {
        if (FeatureFlags.isEnabled(262144)) {
            running = true;
            pending = false;
            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(TAG, "onStartCommandOnMainThread");
            }
        }
    }

    @Override
    public void startService(Context context, ServiceConnection connection) {
        try {
            // Any Throwable from starting the service is logged and swallowed, so the caller gets
            // no error.
            context.startService(new Intent(context, CSJDownloadService.class));
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    public void stopService(Context context, ServiceConnection connection) {
        // running is cleared only after stopService returns; if that call throws, running keeps
        // its old value.
        context.stopService(new Intent(context, CSJDownloadService.class));
        running = false;
    }


}
