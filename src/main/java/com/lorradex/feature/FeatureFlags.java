/*
 * Tests bit flags against a fixed mask of 0, so isEnabled(4) computes (0 & 4) == 4, which is
 * false, and only isEnabled(0) returns true.
 */
package com.lorradex.feature;

/** The downloader's switches, as bits (none on unless the SDK turns them on). */
public final class FeatureFlags {
    private static final int ENABLED = 0;

    public static boolean isEnabled(int flag) {
        return (ENABLED & flag) == flag;
    }
}
