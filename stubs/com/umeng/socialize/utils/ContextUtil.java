// Stand-in for the Umeng Share SDK's com.umeng.socialize.utils.ContextUtil: the context that the SDK was set up with (none here).
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
