/*
 * Holds the callback that is told which keys were removed.
 */
package com.lorradex.load;

import java.util.List;

/** Callbacks of the tag cache. */
public final class TagManager {
    public interface RemoveCallback {
        void onRemoved(List keys);
    }
}
