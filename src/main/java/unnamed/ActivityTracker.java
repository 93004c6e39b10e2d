/*
 * Keys are held weakly, so an entry is dropped once its Activity is garbage-collected; access is
 * not synchronized.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The callbacks registered for each activity. */
public class ActivityTracker {
    public final Map<Activity, List<ActivityStub>> callbacks = new WeakHashMap<>();
}
