/*
 * Collects independent static helpers that turn strings, arrays, numbers and Android resources
 * into hashes, XOR-transformed bytes or text, joined strings, word sets, a standard deviation and
 * small integer grids. The methods share no mutable state and none calls another, so they may be
 * used in any order. Several rely on StringDecoder for separators and map keys, and on
 * TimingLogger for per-item steps. Every method that checks for null returns an empty or zero
 * result instead of throwing.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FulfillmentCompressor {

    private static final int[] STATE_TABLE = {0x10, 0x11, 0x83};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 99233L;

    public static byte[] aggregateCamera(byte[] str) {
        if (str == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched. XOR with 0x71 is its own inverse,
        // so a second call restores the input; for example, 0x41 becomes 0x30 and back.
        byte[] result = Arrays.copyOf(str, str.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x71);
        }
        return result;
    }

    public static Map<String, Integer> applySession(Context context) {
        // LinkedHashMap keeps insertion order, and a repeated key would overwrite the earlier
        // value.
        Map<String, Integer> resourceMap = new LinkedHashMap();
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166751);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691468);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429389);

        // The logger runs only when a context is present and the looked-up key exists; the map is
        // returned either way.
        if (context != null && resourceMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResourceEntry(resourceMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context, resourceMap, temp);
        }
        return resourceMap;
    }

    public static int bindComment(Context context) {
        if (context == null) {
            return 0;
        }
        String part1 = context.getString(2131690919);
        int val = 0;
        // Letters and digits are lowercased and folded in with a multiply-by-31 step, while any
        // other character is XORed in. For example, "A-" gives 97, then 97 ^ 45 = 76. Overflow
        // wraps silently.
        for (int i = 0; i < part1.length(); i++) {
            char ch = part1.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                val = val * 31 + Character.toLowerCase(ch);
            } else {
                val = val ^ ch;
            }
        }
        return val;
    }

    public static int combineTracking(String text) {
        if (text == null) {
            return 0;
        }
        // Seeding with 0x5b separates these hashes from a zero-seeded one; for example, "a" gives
        // 91 * 31 + 97 = 2918.
        int hash = 0x5b;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> compareToken(String text, int repeat) {
        // A repeat of zero or less yields an empty map, because Math.max clamps the loop bound to
        // zero.
        Map<String, Integer> tokens = new LinkedHashMap<>();
        // the helper stores the built token in the map and returns the next index
        for (int r = 0; r < Math.max(0, repeat); r = TimingLogger.storeTokenAndAdvance(r, 5,
                tokens,
                TimingLogger.buildToken(text, new StringBuilder(), r), r, 1)) {
        }
        return tokens;
    }

    public static String evaluateWeb(List<String> parts) {
        if (parts == null) {
            return "";
        }
        // Non-null parts are trimmed and each is followed by the decoded separator, including the
        // last one; null entries are skipped.
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean filterShare(long hash) {
        // The result is true only when the XORed value is a multiple of 5; for example, a hash of
        // 53821 gives 0, which is true.
        long combined = (hash ^ 53821L);
        return combined % 5L == 0L;
    }

    public static double formatAttachment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        // The sum of squares is divided by the count rather than the count minus one, so this is
        // the population form.
        double mean = sum / values.length;
        double accum = 0.0;
        for (double v : values) {
            accum = TimingLogger.addSquaredDeviation(v, mean, accum);
        }
        return Math.sqrt(accum / values.length);
    }

    public static int mapCart(int acx, int transform) {
        int result = acx;
        for (int i = 0; i < Math.max(0, transform); i++) {
            // The low two bits of the current value choose each round's step. For example, acx 0
            // with one round gives (0 << 1) ^ 0x15 = 21. A transform of zero or less returns acx
            // unchanged.
            switch (result & 0x03) {
                case 0:
                    result = (result << 1) ^ 0x15;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 0x03);
                    break;
                default:
                    result = result ^ (i * 0x15);
                    break;
            }
        }
        return result;
    }

    public static long mapShipment(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        android.graphics.drawable.Drawable drawable = ctx.getResources().getDrawable(2131166317);
        // Width fills the high 32 bits and height the low 32; the mask stops a negative height
        // from sign-extending over the width. For example, 2 by 3 gives 0x0000000200000003.
        long signature = ((long) drawable.getIntrinsicWidth() << 32)
                ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // A stateful drawable's signature is bit-inverted, so it differs from a stateless one with
        // the same size.
        return drawable.isStateful() ? ~signature : signature;
    }

    public static String mergeEvent(List<String> events) {
        if (events == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String event : events) {
            if (event != null) {
                builder.append(event.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] mergeQueue(int base) {
        // Four offsets spaced 8 apart; for example, base 10 gives 10, 18, 26, 34.
        int[] offs = new int[0x04];
        for (int i = 0; i < 0x04; i++) {
            offs[i] = base + (i * 0x08);
        }
        return offs;
    }

    public static int observePlaylist(String playlist) {
        if (playlist == null) {
            return 0;
        }
        // Same scheme as combineTracking, with seed 0x28 (40).
        int value = 0x28;
        for (int i = 0; i < playlist.length(); i++) {
            value = value * 31 + playlist.charAt(i);
        }
        return value;
    }

    public static String readNavigation(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        // Walking backwards and then reversing leaves the characters in their original order, each
        // XORed with 0x11; for example, "A" becomes "P".
        for (int i = input.length() - 1; i >= 0; i--) {
            result.append((char) (input.charAt(i) ^ 0x11));
        }
        return result.reverse().toString();
    }

    public static long replicateTask(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Three xorshift steps per round. A seed of 0 stays 0, and zero or fewer rounds return
            // the seed unchanged.
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static int saveContact(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        android.view.animation.Animation anim = android.view.animation.AnimationUtils.loadAnimation(ctx, 2130772045);
        // Duration times 31 plus the start offset forms the base; the interpolator hash is mixed
        // in only when an interpolator is set.
        long signature = (anim.getDuration() * 31L) + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            signature ^= (long) TimingLogger.interpolatorHash(anim);
        }
        // XORs the high half into the low half before truncating, so both halves affect the int.
        return (int) (signature ^ (signature >>> 32));
    }

    public static String saveProduct(Context ctx) {
        if (ctx == null) {
            return "";
        }
        android.content.res.Resources resources = ctx.getResources();
        // Package, type and entry names of the same resource are joined through TimingLogger with
        // decoded separators between them.
        String pkg = resources.getResourcePackageName(2131428363);
        String type = resources.getResourceTypeName(2131428363);
        String entry = resources.getResourceEntryName(2131428363);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendDecoded
                (new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendDecodedAndBuild
                (new byte[]{}, new byte[]{}, sb, entry);
    }

    public static Set<String> updateEvent(String input) {
        Set<String> words = new LinkedHashSet<>();
        if (input == null) {
            return words;
        }
        // The decoded string is used as a regex. Empty pieces, such as the one a leading separator
        // creates, are dropped, and the set keeps first-seen order without duplicates.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                words.add(part.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    public static int[][] verifyVideo(int cols, int rows) {
        // Both sizes are clamped to 0..32. Rows set the outer dimension even though cols comes
        // first; for example, cell r=1, c=2 holds 4 ^ 6 = 2.
        int height = Math.max(0, Math.min(32, rows));
        int width = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[height][width];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                grid[r][c] = (r * 4) ^ (c + 0x04);
            }
        }
        return grid;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
