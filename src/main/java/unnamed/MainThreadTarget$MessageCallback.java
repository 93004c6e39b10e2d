/*
 * Handles only messages whose what is 1 and whose obj must be a MainThreadTarget, and clears that
 * target; returning false lets the Handler process every other message itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/** Clears a preloading target on the main thread once its picture is ready. */
public class MainThreadTarget$MessageCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((MainThreadTarget<?>) message.obj).onLoadCleared(null);
        return true;
    }
}
