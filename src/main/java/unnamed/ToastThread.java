/*
 * Shows a toast from a background thread by giving that thread its own Looper.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

public class ToastThread extends Thread {
    public final ToastHost host;

    public ToastThread(ToastHost host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        // A Toast needs a Looper on the calling thread, so prepare must run before makeText.
        Looper.prepare();
        // The duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(host.context, R.string.toastTextWallpaper, 1).show();
        // loop blocks, so the thread keeps running after the toast until its Looper is quit.
        Looper.loop();
    }
}
