/*
 * Registers an ActivityStub callback for an Activity in the tracker's callbacks map when run. The
 * first callback for an activity creates that activity's list, and a callback already in the list
 * is skipped, so each callback appears at most once per activity.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityCallbackRegistrar implements Runnable {
    public final Activity activity;
    public final ActivityStub callback;
    public final ActivityTracker registry;

    public ActivityCallbackRegistrar(ActivityTracker activityTracker, Activity activity, ActivityStub activityStub) {
        this.registry = activityTracker;
        this.activity = activity;
        this.callback = activityStub;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityTracker activityTracker = this.registry;
        Activity activity = this.activity;
        ActivityStub activityStub = this.callback;
        // A null result means nothing has been registered yet for this activity, so a new
        // CopyOnWriteArrayList is stored before the add.
        List<ActivityStub> list = activityTracker.callbacks.get(activity);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            activityTracker.callbacks.put(activity, list);
        } else if (list.contains(activityStub)) {
            return;
        }
        list.add(activityStub);
    }
}
