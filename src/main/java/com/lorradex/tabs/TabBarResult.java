/*
 * Appends the scene to the target's source after a '#', so source "a" with scene "b" becomes
 * "a#b".
 */
package com.lorradex.tabs;

import com.lorradex.model.LinkTarget;

/** Marks what an ad leads to with the scene it was loaded for. */
public final class TabBarResult {
    public static void apply(LinkTarget target, String scene) {
        target.setSource(target.getSource() + "#" + scene);
    }
}
