// Stand-in for the Pangle plugin framework's application wrapper (com.bytedance.pangle.wrapper):
// the application that a plugin sees, around the app's own.
package com.bytedance.pangle.wrapper;

import android.app.Application;

public class PluginApplicationWrapper extends Application {
    public Application mOriginApplication;
}
