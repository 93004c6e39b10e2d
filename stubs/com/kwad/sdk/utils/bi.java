// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.utils.bi: a task that runs its doTask().
package com.kwad.sdk.utils;

public abstract class bi implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
