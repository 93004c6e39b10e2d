/*
 * Keeps the text and the Toast it showed. A message with what 1 on mainHandler shows the text, and
 * cancel undoes both a pending message and a visible toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows why a permission is asked for while the system's request is on screen: posted with a delay when the
 * request starts, cancelled when the answer comes.
 */
public class ShowHandler {
    public String message;
    public Toast toast;
    /**
     * The handler runs on the main looper, so the Toast is created on the UI thread whichever
     * thread sends message 1.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A null or empty message is dropped silently, as is any other what.
            if (msg.what == 1 && message != null && message.length() > 0) {
                toast = Toast.makeText(AppHelper.getApplication(), message, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    };

    public void cancel() {
        // Removing pending what-1 messages first keeps a delayed toast from appearing after
        // cancel. Any toast already shown is then hidden and dropped.
        mainHandler.removeMessages(1);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
