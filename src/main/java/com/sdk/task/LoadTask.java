/*
 * A task receives its config and reports its outcome to the listener.
 */
package com.sdk.task;

import com.sdk.loader2.LoadListener;
import com.sdk.model.LoadConfig;

/** One load of the SDK: it answers its listener. */
public interface LoadTask {
    void execute(LoadConfig config, LoadListener listener);
}
