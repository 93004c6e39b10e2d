/*
 * Handles the system broadcast for a finished download by looking up the download's URI, opening
 * it with an activity intent, and then releasing the download's slot. The download id from the
 * intent is passed to the DownloadManager held by the DownloadTaskManager, and the path comes from
 * the first row of the result. The same id keys taskManager.downloadIdMap, whose value is removed
 * from queuedIds before release is called. That cleanup runs even when no file was found.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.List;

public class DownloadCompleteReceiver2 extends BroadcastReceiver {
    public final DownloadTaskManager taskManager;

    public DownloadCompleteReceiver2(DownloadTaskManager downloadTaskManager) {
        this.taskManager = downloadTaskManager;
    }

    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent.getAction().equals(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}))) {
            // -1 is the fallback id when the extra is absent; the query then usually finds no row,
            // so file stays null.
            long id = intent.getLongExtra(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), -1);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = null;
            String file = null;
            try {
                cursor = DownloadTaskManager.getDownloadManager(taskManager).query(query);
                // Only the first matching row is read; with no row, no activity is started.
                if (cursor.moveToFirst()) {
                    String uri = cursor.getString(cursor.getColumnIndex(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{})));
                    if (uri != null) {
                        file = Uri.parse(uri).getPath();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally frees the cursor whether the query succeeds, finds nothing,
                // or throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (file != null) {
                Context stagedContext = DownloadTaskManager.getAppContext(taskManager);
                File apkFile = new File(file);
                Intent intent1 = new Intent(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
                // The read-URI grant lets the receiving activity open a FileProvider content URI
                // that it could not otherwise access.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Data and type are attached only for an existing regular file; otherwise the
                // intent goes out with its action alone.
                if (stagedContext != null && apkFile.exists() && apkFile.isFile()) {
                    Uri uri;
                    // For apps targeting API 24 (N) or higher, a content URI is built with the
                    // authority packageName plus a suffix; older targets get a plain file URI.
                    if (stagedContext.getApplicationInfo().targetSdkVersion
                            >= Build.VERSION_CODES.N) {
                        String authority = stagedContext.getPackageName()
                                + StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                        uri = FileProvider.getUriForFile(stagedContext, authority, apkFile);
                    } else {
                        uri = Uri.fromFile(apkFile);
                    }
                    intent1.setDataAndType(uri, StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
                }
                Context applicationContext = stagedContext.getApplicationContext();
                try {
                    applicationContext.startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The id maps to the entry that was queued for this download; removing it lets release
            // hand the slot on.
            final String limit = taskManager.downloadIdMap.get(id);
            final List<String> queuedIndexes = taskManager.queuedIds;
            queuedIndexes.remove(limit);
            DownloadTaskManager.release(taskManager);
        }
    }
}
