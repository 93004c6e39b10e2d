/*
 * Keeps a static speed and update time that save captures together in one string.
 */
package com.lorradex.speed;

/** The network speed last measured on a download. */
public final class SpeedManager {
    private static String speed;
    private static long updateTime;
    private static String saved;

    public static void setSpeed(String kbPerSecond) {
        speed = kbPerSecond;
    }

    public static void setUpdateTime(long time) {
        updateTime = time;
    }

    public static void save() {
        // Joins the current values as speed@time, such as 512@900, and before any setter runs it
        // gives null@0.
        saved = speed + "@" + updateTime;
    }

    public static String getSaved() {
        return saved;
    }
}
