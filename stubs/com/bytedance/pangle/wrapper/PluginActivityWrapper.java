// Stand-in for the Pangle plugin framework's activity wrapper (com.bytedance.pangle.wrapper):
// the activity that a plugin sees, around the app's own.
package com.bytedance.pangle.wrapper;

import android.app.Activity;

public class PluginActivityWrapper extends Activity {
    public Activity mOriginActivity;
}
