// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.mvp.BasePresenter: a presenter bound to a view for a while.
package com.kwad.sdk.mvp;

import android.content.Context;

public class BasePresenter {
    private Context context;

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public Context getContext() {
        return context;
    }
}
