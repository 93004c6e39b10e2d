/*
 * Handles a LinkTarget; isEnabled reports whether handle should be used.
 */
package com.lorradex.link;

import com.lorradex.model.LinkTarget;

/** Handles what a loaded ad leads to. */
public interface LinkHandler {
    boolean isEnabled();

    void handle(LinkTarget target);
}
