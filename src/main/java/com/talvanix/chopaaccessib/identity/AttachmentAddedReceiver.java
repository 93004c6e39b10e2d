/*
 * Gathers static helpers that turn inputs into numbers, strings, sets, grids and bundles, plus a
 * broadcast receiver entry point. Several helpers read app resources through a Context (raw
 * streams, typed values, resource names and strings) and fold them into hashes or text, using
 * PerfLogger for checks and entries and StringDecoder for literals. The other methods are pure:
 * xorshift and bit-mixing loops, per-character XOR transforms, sample spread, grid fills and
 * splitting text into lowercase sets. None of the methods here keeps state between calls, so they
 * can run in any order. onReceive first reports the broadcast to the analytics helper and then
 * passes the intent on.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class AttachmentAddedReceiver extends BroadcastReceiver {
    private static final int[] STATE_TABLE = {52, 25, 66};

    public static int[] appendMessage(Context startColor) {
        int[] integerList = {};

        int length = 5;

        Arrays.sort(integerList, 0, length);

        return Arrays.copyOf(integerList, length);
    }

    /**
     * Runs the 13/7/17 xorshift step targetSdkVersion times. A zero or negative count returns the
     * input unchanged, and an input of 0 stays 0 for every count because each shift of 0 is 0.
     */
    public static long applyDashboard(long manifestVersion, int targetSdkVersion) {
        long x = manifestVersion;
        for (int i = 0; i < Math.max(0, targetSdkVersion); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Counts up to four hits: one for each of the three helper checks that returns false, and one
     * when the string resource is non-empty. Any two hits make the result true, and a null context
     * is always false.
     */
    public static boolean applyDatabase(Context playerVolume) {
        if (playerVolume == null) {
            return false;
        }
        int hits = 0;

        if (!PerfLogger.hasResourceId(playerVolume, 2131623954)) {
            hits++;
        }

        if (!PerfLogger.hasResourceId(playerVolume, 2130772038)) {
            hits++;
        }

        if (!PerfLogger.hasResourceId(playerVolume, 2131166014)) {
            hits++;
        }

        if (!playerVolume.getString(2131691193).isEmpty()) {
            hits++;
        }

        return hits >= 2;
    }

    /**
     * Returns the square root of the helper's running total divided by n, not n - 1. Null or empty
     * input returns 0.0 instead of dividing by zero.
     */
    public static double applyNetwork(double[] njhu) {
        if (njhu == null || njhu.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double bo : njhu) {
            mean += bo;
        }
        mean /= njhu.length;
        double variance = 0.0;
        for (double bo : njhu) {
            variance = PerfLogger.accumulateSquare(bo, mean, variance);
        }
        return Math.sqrt(variance / njhu.length);
    }

    public static String applyPreview(Context surfaceId) {
        if (surfaceId == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            Resources res = surfaceId.getResources();
            int fingerprint;
            int width;
            int height;
            long timestamp;
            // Reads two ints, a long and an int in that order, so the raw resource must hold at
            // least 20 bytes. A shorter stream ends in an EOFException, which is an IOException,
            // and falls through to the decoded fallback below.
            try (DataInputStream dis = new DataInputStream(res.openRawResource(2131623952))) {
                fingerprint = dis.readInt();
                width = dis.readInt();
                timestamp = dis.readLong();
                height = dis.readInt();
            }
            // Fields are appended in a different order from the reads: fingerprint in hex, width,
            // height, then timestamp in hex, each joined by a decoded separator.
            StringBuilder signature = new StringBuilder();
            signature.append(Integer.toHexString(fingerprint));
            signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            signature.append(width);
            signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            signature.append(height);
            signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            signature.append(Long.toHexString(timestamp));
            return signature.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Map<String, Integer> balanceFeedback(String agentId, int runtimeProfile) {
        LinkedHashMap<String, Integer> score = new LinkedHashMap<>();
        // A negative count is clamped to 0, giving an empty map, and LinkedHashMap keeps the
        // entries in index order.
        int length = Math.max(0, runtimeProfile);
        // The helper stores the entry for the current index and returns the next index
        for (int i = 0; i < length; i = PerfLogger.putEntry(i, 11, score,
                PerfLogger.buildKey(agentId, new StringBuilder(), i), i, 1)) {
        }
        return score;
    }

    /**
     * Same 13/7/17 xorshift as applyDashboard, repeated activeUsers times.
     */
    public static long balanceOrder(long usageMillis, int activeUsers) {
        long x = usageMillis;
        for (int i = 0; i < Math.max(0, activeUsers); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static Bundle calculateCredential(Context palette) {
        Bundle credential = new Bundle();
        credential.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        credential.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        credential.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166234);
        credential.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        // Without a context the token is the bare constant. With one, it is the constant XORed
        // with whatever the helper returns after handling the seed string and the bundle, so the
        // helper runs before the final token entry is written.
        int token = 0xd3da7f33;
        if (palette != null) {
            String seed = palette.getString(2131691441);
            token = 0xd3da7f33 ^ PerfLogger.putBundleValue(new byte[]{}, new byte[]{}, credential, seed);
        }
        credential.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        return credential;
    }

    public static boolean compareAccount(long channelId) {
        // Java's % keeps the sign of the dividend, so negative XOR results that are multiples of
        // 10 also pass. For example, 68522 ^ 68512 = 10 gives true, and 68512 itself gives 0, also
        // true.
        return (channelId ^ 68512L) % 10L == 0;
    }

    public static String decompressReader(List<String> routePaths) {
        if (routePaths == null) {
            return "";
        }
        StringBuilder routeChain = new StringBuilder();
        // Null entries are skipped and the rest are trimmed. The separator follows every kept
        // entry, including the last, so the result ends with it unless nothing was kept.
        for (String hop : routePaths) {
            if (hop != null) {
                routeChain.append(hop.trim());
                routeChain.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return routeChain.toString();
    }

    public static int estimateImage(int interactionCount, int energyBudget) {
        int x = interactionCount;
        // Each pass picks one of four steps from the low two bits of x. Starting from 0, the first
        // pass sees bits 00 and gives (0 << 1) ^ 168 = 168. A second pass also sees 00 (168 =
        // 0b10101000) and gives 336 ^ 168 = 504.
        for (int i = 0; i < Math.max(0, energyBudget); i++) {
            int shift = x & 3;
            if (shift == 0) {
                x = (x << 1) ^ 168;
            } else if (shift == 1) {
                x = (x >>> 1) + i;
            } else if (shift == 2) {
                x = Integer.rotateLeft(x, 3);
            } else {
                x ^= (i * 168);
            }
        }
        return x;
    }

    /**
     * Same population form as applyNetwork: the helper's total over n, square-rooted, with 0.0 for
     * null or empty input.
     */
    public static double estimatePermission(double[] frameTimes) {
        if (frameTimes == null || frameTimes.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double bo : frameTimes) {
            mean += bo;
        }
        mean /= frameTimes.length;
        double variance = 0.0;
        for (double bo : frameTimes) {
            variance = PerfLogger.accumulateSquare(bo, mean, variance);
        }
        return Math.sqrt(variance / frameTimes.length);
    }

    public static Set<String> foldTheme(String habitFlags) {
        Set<String> habits = new LinkedHashSet<>();
        if (habitFlags == null) {
            return habits;
        }
        // split treats the decoded delimiter as a regular expression. Empty pieces, such as those
        // between adjacent delimiters, are dropped, and the set keeps the first occurrence of each
        // lowercased part in input order.
        String[] parts = habitFlags.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device language.
                habits.add(part.toLowerCase(Locale.US));
            }
        }
        return habits;
    }

    public static String loadShare(Context mediaId) {
        if (mediaId == null) {
            return "";
        }
        Resources res = mediaId.getResources();
        StringBuilder id = new StringBuilder();
        // The type name comes first, then the helper appends entries for two resources and a
        // string resource. The helper's returned string, not id, is the result.
        id.append(res.getResourceTypeName(2131623952));
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, id, res, 2131623952);
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, id, res, 2131167806);
        return PerfLogger.appendStringResource(new byte[]{}, new byte[]{}, id, mediaId, 2131691441);
    }

    public static byte[] mapSubscription(byte[] frames) {
        if (frames == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is unchanged. XOR with 58 is its own inverse, so
        // calling this twice returns the original bytes.
        byte[] palette = Arrays.copyOf(frames, frames.length);
        for (int i = 0; i < palette.length; i++) {
            palette[i] ^= (byte) 58;
        }
        return palette;
    }

    public static Set<String> measureShare(String draftId) {
        Set<String> budget = new LinkedHashSet<>();
        if (draftId == null) {
            return budget;
        }
        // Same splitting rules as foldTheme: regex delimiter, empty parts dropped, lowercased
        // parts kept once in first-seen order.
        String[] parts = draftId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                budget.add(part.toLowerCase(Locale.US));
            }
        }
        return budget;
    }

    public static String parseFilter(String cooldownTag) {
        if (cooldownTag == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(cooldownTag.length());
        // Walking backwards and then reversing the builder leaves the characters in their original
        // order, so the net effect is each char XOR 8. For example, 'a' (0x61) becomes 'i' (0x69),
        // and a second call restores the input.
        for (int i = cooldownTag.length() - 1; i >= 0; i--) {
            sb.append((char) (cooldownTag.charAt(i) ^ 0x08));
        }
        return sb.reverse().toString();
    }

    public static int[][] processAddress(int gridResolution, int maxDepth) {
        // Both sizes are clamped to 0..32; maxDepth sets the rows and gridResolution the columns.
        // Cell [1][2] is (1 * 96) ^ (2 + 96) = 96 ^ 98 = 2.
        int depth = Math.max(0, Math.min(32, gridResolution));
        int rows = Math.max(0, Math.min(32, maxDepth));
        int[][] routeGraph = new int[rows][depth];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < depth; j++) {
                routeGraph[i][j] = (i * 96) ^ (j + 96);
            }
        }
        return routeGraph;
    }

    public static long processProfile(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so resource references are followed to their final value before
        // hashing.
        context.getResources().getValue(R.drawable.tvqq, typedValue, true);
        // The value type fills the upper 32 bits and the masked data the lower 32. The string's
        // int hash code is sign-extended when XORed in, so a negative hash flips the upper bits
        // too.
        long hash = ((long) typedValue.type << 32) ^ (typedValue.data & 0xFFFFFFFFL);
        if (typedValue.string != null) {
            hash ^= typedValue.string.toString().hashCode();
        }
        return hash;
    }

    public static int readBackup(int appConfig, int range) {
        int x = appConfig;
        // Same four-way step as estimateImage, with 40 in place of 168.
        for (int i = 0; i < Math.max(0, range); i++) {
            int mod = x & 3;
            if (mod == 0) {
                x = (x << 1) ^ 40;
            } else if (mod == 1) {
                x = (x >>> 1) + i;
            } else if (mod == 2) {
                x = Integer.rotateLeft(x, 3);
            } else {
                x ^= (i * 40);
            }
        }
        return x;
    }

    public static int[][] rebuildQueue(int maxSize, int renderScope) {
        // Clamped to 0..32 like processAddress; cell [0][0] is 0 ^ 54 = 54.
        int width = Math.max(0, Math.min(32, maxSize));
        int height = Math.max(0, Math.min(32, renderScope));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grid[y][x] = (y * 54) ^ (x + 54);
            }
        }
        return grid;
    }

    public static String saveCamera(String overlayLabel) {
        if (overlayLabel == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(overlayLabel.length());
        // As in parseFilter, the reversal cancels the backward walk, so each char is XORed with 5
        // in its original order.
        for (int i = overlayLabel.length() - 1; i >= 0; i--) {
            sb.append((char) (overlayLabel.charAt(i) ^ 0x05));
        }
        return sb.reverse().toString();
    }

    public static int[] verifyFile(int minHits) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Produces minHits, minHits + 9, minHits + 18 and minHits + 27; for minHits 1 that is
            // {1, 10, 19, 28}. Large inputs wrap on int overflow.
            result[i] = minHits + i * 9;
        }
        return result;
    }

    public static int weaveGallery(String payload) {
        if (payload == null) {
            return 0;
        }
        // Polynomial hash with multiplier 31, starting at 86. An empty string gives 86, "a" gives
        // 86 * 31 + 97 = 2763, and null gives 0.
        int seed = 0x56;
        for (int i = 0; i < payload.length(); i++) {
            seed = seed * 31 + payload.charAt(i);
        }
        return seed;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics helper is told about the broadcast before anything else. A null intent is
        // still reported to it but is not passed to the handler.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
