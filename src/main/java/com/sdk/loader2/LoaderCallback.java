/*
 * Adapts one load request to BaseLoadCallback. The base listener and slot option go to the
 * superclass. The manager, task, listener and config are kept so that onLoad can pass them,
 * together with this callback, to LoadManager.loadWithCallback.
 */
package com.sdk.loader2;

import com.sdk.loader.BaseLoadCallback;
import com.lorradex.meta.ExtraMeta;
import com.sdk.model.LoadConfig;
import com.sdk.model.SlotInfo;
import com.sdk.task.LoadTask;

@ExtraMeta(value = {0, 1, 902, 815})
public class LoaderCallback extends BaseLoadCallback {
    public final LoadManager outer;
    public final LoadTask task;
    public final LoadListener listener;
    public final LoadConfig config;

    public LoaderCallback(LoadManager outer,
                             LoadListener baseListener,SlotInfo.Option option,LoadTask task,LoadListener listener,LoadConfig config) {
        super(baseListener, option);
        this.outer = outer;
        this.task = task;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onLoad() {
        LoadManager.loadWithCallback(this.outer,this.task, this.listener, this.config, this);
    }
}
