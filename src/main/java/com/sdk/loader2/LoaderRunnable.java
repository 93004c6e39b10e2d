/*
 * Captures a manager, task, config and listener so a load can run on whichever thread executes it.
 * Each run calls LoadManager.loadInternal with a fresh ListenerWrapper around the stored listener.
 */
package com.sdk.loader2;

import com.lorradex.meta.ExtraMeta;
import com.sdk.model.LoadConfig;
import com.sdk.task.LoadTask;

@ExtraMeta(value = {0, 1, 902, 13})
public class LoaderRunnable implements Runnable {
    public final LoadManager outer;
    public final LoadTask task;
    public final LoadConfig config;
    public final LoadListener listener;

    public LoaderRunnable(LoadManager manager,LoadTask task,LoadConfig config,LoadListener listener) {
        this.outer = manager;
        this.task = task;
        this.config =  config;
        this.listener = listener;
    }

    @Override
    public void run() {
        LoadManager.loadInternal(this.outer,this.task, this.config, (LoadListener) new ListenerWrapper(this.listener));
    }
}
