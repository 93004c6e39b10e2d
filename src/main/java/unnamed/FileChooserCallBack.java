/*
 * Two entry points for a web page's file chooser: one callback takes a single uri along with the
 * accepted type, and the other takes an array of uris.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface FileChooserCallBack {
    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

    void onShowFileChooser(ValueCallback<Uri[]> filePathCallbacks);
}
