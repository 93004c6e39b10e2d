/*
 * Runs on the target's looper and forwards each message to the target's handleMessage, catching
 * the BadTokenException that the window manager throws when a window's token is no longer valid.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/** Hands a toast's messages to its own handler, and drops the one whose window is already gone. */
public class HandlerProxy extends Handler {
    public final Handler target;

    public HandlerProxy(Handler target) {
        super(target.getLooper());
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            // The exception is only printed, so that message is dropped and the app keeps running.
            e.printStackTrace();
        }
    }
}
