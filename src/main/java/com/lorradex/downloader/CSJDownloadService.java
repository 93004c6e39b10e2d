/*
 * A started-only Service that passes each start to the current DownloadServiceHandler, once inline
 * and once more posted to the main looper; if there is no current handler, the start does nothing.
 */
package com.lorradex.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/** The download service (registered in the manifest): it hands its start on to the downloader's handler. */
public class CSJDownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives binding clients no binder.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadServiceHandler handler = DownloadServiceHandler.getCurrent();
        if (handler != null) {
            handler.onStartCommand(intent, flags, startId);
            // This second call runs on a later turn of the main looper, after onStartCommand has
            // returned.
            new Handler(Looper.getMainLooper()).post(handler::onStartCommandOnMainThread);
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // just to deliver a start again.
        return START_NOT_STICKY;
    }
}
