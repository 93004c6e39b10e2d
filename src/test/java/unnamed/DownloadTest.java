/*
 * Drives an APK download through the web bridge into the system DownloadManager under Robolectric,
 * then delivers the completion broadcast and checks that an install activity starts and the
 * download manager's state is torn down. The bridge answers with the download id as a string. The
 * test uses that id both to find the queued request on the shadow DownloadManager and as the
 * broadcast's extra.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.a1.p.x3.webbridge.LGSdkWebInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void anApkGoesToTheSystemDownloadManagerAndItsCompletionStartsTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://downloads.invalid/app.apk";
        List<String> answers = new ArrayList<>();
        // downloadApk reports through the callback, and its first answer is parsed as a long id;
        // an answer that is not a number fails here with NumberFormatException.
        new LGSdkWebInterface(app, null, null).downloadApk(new JSONObject().put("url", url).put("name", "app.apk"), answers::add);
        // The static instance is read after the download call because it must exist now and be
        // null once the completion has been handled.
        DownloadTaskManager manager = DownloadTaskManager.instance;
        long id = Long.parseLong(answers.get(0));
        assertEquals(Uri.parse(url), shadowOf(shadowOf(manager.downloadManager).getRequest(id)).getUri());
        assertEquals(1, manager.queuedIds.size());

        // The broadcast's action and extra are hidden strings, which this build reads as empty.
        app.sendBroadcast(new Intent("").putExtra("", id));
        // Idling the main looper delivers the broadcast to its receiver; without it no activity
        // would have been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        // The install: the downloaded file's column is a hidden name too, so the file is not found
        // and the installer is started without it.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        // After completion the id leaves queuedIds and the static instance is cleared, so a later
        // download builds a fresh manager.
        assertTrue(manager.queuedIds.isEmpty());
        assertNull(DownloadTaskManager.instance);
    }
}
