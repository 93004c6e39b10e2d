package com.lorradex.model;

/** Told the state of a load. */
public interface StateListener {
    /** 1: failed, 2: loaded, 3: loaded from the cache. */
    void onStateChanged(Object data, int state);
}
