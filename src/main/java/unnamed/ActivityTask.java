/*
 * Wraps an AdSession and an Activity so that run, whenever it is invoked, hands that activity to
 * the session's onActivity.
 */
package unnamed;

import android.app.Activity;

public class ActivityTask implements Runnable {
    public final ActivityWatcher.AdSession activityCallback;
    public final Activity activity;

    public ActivityTask(ActivityWatcher.AdSession callback, Activity activity) {
        this.activityCallback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        activityCallback.onActivity(activity);
    }
}
