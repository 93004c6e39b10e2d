/*
 * Holds no state, only a nested one-method callback that takes an Activity.
 */
package unnamed;

import android.app.Activity;

/** Who waits for an activity to be at hand. */
public final class ActivityWatcher {

    public interface AdSession {
        void onActivity(Activity activity);
    }
}
