/*
 * A Runnable form of the web page reload, for posting to a handler or executor.
 */
package unnamed;

import com.a1.p.x3.webbridge.WebViewActivity;

public class ReloadTask2 implements Runnable {
    public final WebViewActivity activity;

    public ReloadTask2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reload();
    }
}
