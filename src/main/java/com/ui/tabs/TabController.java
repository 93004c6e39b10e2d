/*
 * One callback that receives an Activity once it is ready.
 */
package com.ui.tabs;

import android.app.Activity;

/** What waits for the activity on top to be at hand. */
public interface TabController {
    void onActivityReady(Activity activity);
}
