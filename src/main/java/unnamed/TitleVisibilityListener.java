/*
 * Nests two callback types: one receives a page's file-chooser callbacks in both the multi-Uri
 * form and the single-Uri-with-accept-type form; the other adds nothing to FileChooserCallBack.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface TitleVisibilityListener {

    /** The H5 activity's side of the page's file chooser. */
    interface OnVisibilityChange {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        void setFileCallback(ValueCallback<Uri> callback, String acceptType);
    }

    interface Callback extends FileChooserCallBack {
    }
}
