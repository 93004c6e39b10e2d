/*
 * AppAuditor gathers static helpers with no shared state: a clamped grid builder, a tokenizer, a
 * xorshift mixer, a hash over a loaded animation's timing, a per-character XOR transform and a
 * builder for a resource name string. An instance holds only two final fields set in the
 * constructor, and describe returns a decoded string without reading them. Methods that need
 * resources return 0 or "" when the Context is null.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AppAuditor {
    private static final int[] WEIGHTS = new int[]{94, 100, 94};

    private final String marker;
    private final long revision;

    public static int[][] connectLocation(int columns, int rows) {
        int clampedColumns = Math.max(0, Math.min(32, columns));
        int clampedRows = Math.max(0, Math.min(32, rows));
        // Indexed grid[row][column], sizes clamped to 0..32. Example: row 1, column 0 gives 87^87
        // = 0.
        int[][] grid = new int[clampedRows][clampedColumns];
        for (int row = 0; row < clampedRows; row++) {
            for (int column = 0; column < clampedColumns; column++) {
                grid[row][column] = row * 87 ^ (column + 87);
            }
        }
        return grid;
    }

    public AppAuditor() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 83617L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Set<String> encodeLink(String str) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (str == null) {
            return tokens;
        }
        // split takes the decoded delimiter as a regex; the loop below drops empty parts,
        // lowercases with Locale.US and keeps first-seen order without duplicates.
        String[] parts = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = parts.length;
        int i = 0;
        while (true) {
            if (i < length) {
                String part = parts[i];
                if (!part.isEmpty()) {
                    tokens.add(part.toLowerCase(Locale.US));
                }
                i++;
            } else {
                return tokens;
            }
        }
    }

    public static long catalogFeed(long seed, int rounds) {
        long value = seed;
        // Same xorshift as the other long mixers; rounds of zero or less return the seed, and 0
        // stays 0.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long mixed = value ^ (value << 13);
            long shifted = mixed ^ (mixed >>> 7);
            value = shifted ^ (shifted << 17);
        }
        return value;
    }

    public static int saveSecurity(Context context) {
        if (context == null) {
            return 0;
        }
        // loadAnimation throws Resources.NotFoundException if the id is absent.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
        // Example: duration 300 and start offset 0 give 9300.
        long durationMillis = ((long) ((animation.getDuration() * 31) + animation.getStartOffset()));
        if (animation.getInterpolator() != null) {
            long interpolatorContribution = (long) TimingLogger.interpolatorHash(animation);
            durationMillis ^= interpolatorContribution;
        }
        // Folds the upper half into the lower as Long.hashCode does; a value under 2^32 such as
        // 9300 comes back unchanged.
        return (int) (durationMillis ^ (durationMillis >>> 32));
    }

    public static String replicateOffline(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = str.length() - 1; i >= 0; i--) {
            // Net effect after the reverse is each char XOR 18. Example: "a" (97) becomes "s"
            // (115).
            sb.append((char) (str.charAt(i) ^ 18));
        }
        return sb.reverse().toString();
    }

    public static String verifyVideo(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Each name lookup throws Resources.NotFoundException if the id is absent.
        String packageName = resources.getResourcePackageName(2131428301);
        String typeName = resources.getResourceTypeName(2131428301);
        String entryName = resources.getResourceEntryName(2131428301);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, entryName);
    }
}
