/*
 * Runnable that passes AdSdkManager's current activity to the held TabController, skipping the
 * call when no activity is available.
 */
package unnamed;

import android.app.Activity;

import com.ui.tabs.TabController;

import java.util.Objects;

public final class ActivityCallbackRunner implements Runnable {
    public final TabController owner;

    @Override
    public final void run() {
        TabController tabController = this.owner;
        // Throws NullPointerException for a null controller before any activity lookup.
        Objects.requireNonNull(tabController);
        Activity activity = AdSdkManager.getCurrentActivity();
        if (activity != null) {
            tabController.onActivityReady(activity);
        }
    }

    public ActivityCallbackRunner(TabController tabController) {
        this.owner = tabController;
    }
}
