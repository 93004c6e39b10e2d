/*
 * A runnable that finishes its activity when run. It skips the call when the activity is already
 * finishing, so finish is not repeated.
 */
package unnamed;

import android.app.Activity;

/** Finishes the activity once its launch tag has been handed on. */
public class DelayedFinishTask implements Runnable {
    public final Activity activity;

    public DelayedFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
