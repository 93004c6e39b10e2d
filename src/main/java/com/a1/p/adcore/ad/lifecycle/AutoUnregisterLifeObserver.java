/*
 * Removes itself from the lifecycle held in its public field when ON_DESTROY arrives, then nulls
 * that field; the field must be set beforehand, and any later event does nothing.
 */
package com.a1.p.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** An observer that leaves the lifecycle that it was added to once that lifecycle ends. */
public class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    public Lifecycle lifecycle;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }
}
