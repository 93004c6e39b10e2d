/*
 * Computes two stateless integer hashes. One mixes a resource string's hash and length with the
 * entry-name length of a fixed resource ID. The other folds a string into a polynomial hash.
 * Neither reads the instance fields.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;

import unnamed.StringDecoder;

public final class ShipmentEncryptor {

    private static final int[] WEIGHTS = {63, 135, 106};
    private final long revision = 76968L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ShipmentEncryptor() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int aggregateSession(Context context) {
        int seed;
        if (context != null) {
            String pkg = context.getString(2131690665);
            // With a null Context the fixed seed is rotated by 3 alone, skipping both lookups.
            seed = pkg.hashCode() ^ (pkg.length() + 1425490624);
        } else {
            seed = -508205760;
        }
        if (context != null) {
            int len = context.getResources().getResourceEntryName(2131167586).length();
            seed = Integer.rotateLeft(seed, 5) ^ len;
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static int evaluatePreference(String truncated) {
        if (truncated == null) {
            return 0;
        }
        // Works like String.hashCode but starts at 37, so "a" gives 37 * 31 + 97 = 1244, an empty
        // string gives 37 and null gives 0.
        int seed = 37;
        for (int i = 0; i < truncated.length(); i++) {
            seed = (seed * 31) + truncated.charAt(i);
        }
        return seed;
    }
}
