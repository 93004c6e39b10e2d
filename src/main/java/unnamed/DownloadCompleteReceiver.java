/*
 * A broadcast receiver tied to a DownloadTaskManager. For each broadcast, it records the event for
 * tracking and removes the package named in the intent's data from the manager's finished ids. It
 * then asks the manager to release, even when the intent carried no data.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Hears that a package was installed: the finished download of that package is done, and the task
 * manager lets go when nothing is left.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final DownloadTaskManager taskManager;

    public DownloadCompleteReceiver(DownloadTaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Uri data = intent.getData();
        if (data != null) {
            // For a package: URI, the scheme-specific part is the bare package name, and that name
            // is the key removed.
            DownloadTaskManager.getFinishedIds(taskManager).remove(data.getSchemeSpecificPart());
        }
        DownloadTaskManager.release(taskManager);
    }
}
