// Stand-in for the Getui push SDK's PushService (not served): the manifest service that the app
// subclasses. The SDK's connection to its push servers is not rebuilt; the service only runs.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
