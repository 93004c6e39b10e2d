/*
 * Passes a WebView file chooser request to the chooser callback, handing over only the
 * filePathCallback; the chooser params are not forwarded.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's file chooser to the activity.
 */
public class WebChromeHandler extends WebChromeClient {
    public final AdSdkCallback host;
    public final TitleVisibilityListener.OnVisibilityChange chooser;

    public WebChromeHandler(AdSdkCallback host, TitleVisibilityListener.OnVisibilityChange chooser) {
        this.host = host;
        this.chooser = chooser;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        chooser.onShowFileChooser(filePathCallback);
        // Returning true tells WebView the request was taken, so the chooser must eventually call
        // filePathCallback, with null on cancel, for later choosers to open.
        return true;
    }
}
