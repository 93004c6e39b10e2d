/*
 * Turns a scene number into a label, so 3 becomes "scene_3".
 */
package com.lorradex.util;

/** Names a load scene. */
public final class SceneUtils {
    public static String describe(int scene) {
        return "scene_" + scene;
    }
}
