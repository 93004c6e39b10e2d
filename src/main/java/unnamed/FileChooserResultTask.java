/*
 * Delivers the chooser's result to whichever callbacks FileChooserClient holds: the single-uri
 * callback gets the uri, and the array callback gets it wrapped in a one-element array.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Hands the picked file to the page that opened the chooser. */
public class FileChooserResultTask implements Runnable {
    public final FileChooserClient client;
    public final Intent intent;

    public FileChooserResultTask(FileChooserClient client, Intent intent) {
        this.client = client;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A null intent, or an intent without data, sends null to both callbacks.
        Uri result = intent == null ? null : intent.getData();
        if (client.mUploadMessage != null) {
            client.mUploadMessage.onReceiveValue(result);
        }
        // Both callbacks are called when both are set; neither is cleared here.
        if (client.mFilePathCallbacks != null) {
            client.mFilePathCallbacks.onReceiveValue(result == null ? null : new Uri[]{result});
        }
    }
}
