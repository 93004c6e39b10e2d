// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.action.b: the conversion SDK: its context and whether it may read the network (not set up here).
package com.baidu.mobads.action;

import android.content.Context;

public final class b {
    private static final b INSTANCE = new b();
    public boolean n;
    private Context context;

    public static b i() {
        return INSTANCE;
    }

    public Context f() {
        return context;
    }
}
