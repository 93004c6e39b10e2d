/*
 * Holds a load's listener and slot option as final fields; subclasses put the load itself in
 * onLoad, so it can run again.
 */
package com.sdk.loader;

import com.sdk.loader2.LoadListener;
import com.sdk.model.SlotInfo;

/** A callback that can run its load again, with its slot options. */
public abstract class BaseLoadCallback {
    public final LoadListener baseListener;
    public final SlotInfo.Option option;

    public BaseLoadCallback(LoadListener baseListener, SlotInfo.Option option) {
        this.baseListener = baseListener;
        this.option = option;
    }

    /** Runs the load (again). */
    public abstract void onLoad();
}
