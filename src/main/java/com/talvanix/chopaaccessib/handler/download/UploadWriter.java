/*
 * Static helpers that each derive a number, grid, string, byte array, map or set from a plain
 * input or from Android resources reached through a Context. No method calls another and none
 * touches shared mutable state, so they can be called in any order. Most Context-based methods
 * return 0 or an empty string when the Context is null. Several pairs differ only in a constant:
 * two xorshift loops, two XOR grids, two reversing character masks, two byte-XOR copies, two
 * bit-mixing state machines and two token splitters.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class UploadWriter {
    private static final int[] WEIGHTS = {43, 160, 107};

    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 61662L;

    // Applies the xorshift step the given number of times.
    public static long aggregatePreference(long seed, int rounds) {
        long value = seed;
        // Negative rounds clamp to zero and return the seed unchanged, and a zero seed stays zero.
        // Seed 1 with one round gives 8193, then 8257, then 1082269761.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String allocateAsset(Context ctx) {
        if (ctx == null) {
            return "";
        }
        // The package, type and entry names of one drawable are passed in that order to the
        // TimingLogger builder calls, and their combined result is returned.
        Resources res = ctx.getResources();
        String packageName = res.getResourcePackageName(R.drawable.tb9v03);
        String typeName = res.getResourceTypeName(R.drawable.tb9v03);
        String entryName = res.getResourceEntryName(R.drawable.tb9v03);
        StringBuilder sb = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[0], new byte[0], sb, typeName);
        return TimingLogger.finishSegments(new byte[0], new byte[0], sb, entryName);
    }

    public static String archiveStorage(String value) {
        if (value == null) {
            return "";
        }
        int mask = 0x1D;
        StringBuilder sb = new StringBuilder(value.length());
        // The string is walked backwards and then reversed, so the character order is kept. Each
        // character is XORed with 0x1D, for example 'A' (0x41) becomes 0x5C, and applying the
        // method twice restores the input.
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ mask));
        }
        return sb.reverse().toString();
    }

    public static int[][] calculateContent(int width, int height) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty array.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // At x=1, y=1 the cell holds 27 ^ 26 = 1.
                grid[y][x] = (x + 26) ^ (y * 26);
            }
        }
        return grid;
    }

    public static Map<String, Integer> compressCalendar(Context ctx) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The LinkedHashMap keeps these five resource ids of different kinds in insertion order
        // under their decoded keys.
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.style.Cimin);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.anim.modal_slide_in);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.drawable.xgo2ww);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.string.SelectionuePhase);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.color.cimin_bg);
        // The TimingLogger call runs only when a Context is given and the decoded key is present.
        // Otherwise the map is returned as filled above.
        if (ctx != null && out.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String key = StringDecoder.decode(new byte[0], new byte[0]);
            TimingLogger.applyResourceEntry(out.get(StringDecoder.decode(new byte[0], new byte[0])),
                    ctx, out, key);
        }
        return out;
    }

    public static Map<String, Integer> dispatchShortcut(String input, int length) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The index moves only by the value putKeyAndAdvance returns, and a length of zero or less
        // yields an empty map.
        for (int i = 0; i < Math.max(0, length); ) {
            String key = TimingLogger.buildIndexedKey(input, new StringBuilder(), i);
            // The helper stores the entry and returns the next index.
            i = TimingLogger.putKeyAndAdvance(i, 3, out, key, i, 1);
        }
        return out;
    }

    public static int indexSearch(String value) {
        if (value == null) {
            return 0;
        }
        // This is the String.hashCode recurrence with a starting value of 78 instead of 0, and
        // overflow wraps. "" gives 78, and "a" gives 31*78+97 = 2515.
        int h = 78;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + value.charAt(i);
        }
        return h;
    }

    public static long loadVideo(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        // The colour resource id is loaded as a Drawable.
        Drawable d = ctx.getResources().getDrawable(R.color.zwwd30);
        // The intrinsic height fills the low 32 bits, masked so that a negative height does not
        // sign-extend. The width is shifted into the high 32 bits.
        long v = ((long) d.getIntrinsicHeight() & 0xFFFFFFFFL) ^ ((long) d.getIntrinsicWidth() << 32);
        // A stateful drawable returns the bitwise complement.
        return d.isStateful() ? ~v : v;
    }

    public static int[][] normalizeShare(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // At x=1, y=1 the cell holds 97 ^ 96 = 1.
                grid[y][x] = (x + 96) ^ (y * 96);
            }
        }
        return grid;
    }

    public static byte[] observeTask(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The XOR runs on a copy, so the caller's array is left unchanged, and XORing twice with
        // 0x5F restores the input.
        byte[] out = Arrays.copyOf(input, input.length);
        byte key = (byte) 0x5F;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    public static int parseProfile(int x, int steps) {
        int y = x;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // The low two bits of the current value choose each step, so the path depends on the
            // data. For x=0 and two steps, case 0 gives 243, then 243&3=3 XORs it with 243, giving
            // 0.
            switch (y & 3) {
                case 0:
                    y = (y << 1) ^ 0xF3;
                    break;
                case 1:
                    y = (y >>> 1) + i;
                    break;
                case 2:
                    y = Integer.rotateLeft(y, 3);
                    break;
                default:
                    y ^= i * 243;
                    break;
            }
        }
        return y;
    }

    public static java.util.Set<String> publishCheckout(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty pieces.
        String[] parts = input.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String p : parts) {
            // Empty pieces are skipped. Locale.US lowercasing does not depend on the device
            // locale, and the set drops duplicates while keeping first-seen order.
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static String publishConsent(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : input) {
            if (value != null) {
                // Null elements are skipped. Each kept element is trimmed and followed by the
                // separator, including the last one.
                sb.append(value.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }

    public static byte[] readCatalog(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        // Same XOR copy as observeTask, with key 0x59.
        byte key = (byte) 0x59;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    public static long readProduct(long seed, int rounds) {
        long value = seed;
        // Same xorshift loop as aggregatePreference, with the same clamping of negative rounds.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int readWeb(Context ctx) {
        int acc;
        if (ctx != null) {
            String t = ctx.getString(R.string.Barultimade);
            // The string's hash is mixed with its length plus a constant.
            acc = t.hashCode() ^ (t.length() + 1422817153);
        } else {
            acc = -508292001;
        }
        if (ctx != null) {
            String name = ctx.getResources().getResourceEntryName(R.drawable.start_pic);
            // Only with a Context is the value rotated and mixed with the drawable's entry-name
            // length. The final rotation applies in both branches.
            acc = Integer.rotateLeft(acc, 5) ^ name.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public static int rebuildChannel(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        String input = ctx.getString(R.string.semanaúlti);
        int h = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Letters and digits are lowercased and folded in with multiplier 31, while other
            // characters are only XORed in. "a b" gives 97, then 97^32 = 65, then 65*31+98 = 2113.
            if (Character.isLetterOrDigit(c)) {
                h = h * 31 + Character.toLowerCase(c);
            } else {
                h ^= c;
            }
        }
        return h;
    }

    public static int routeMigration(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.modal_slide_in);
        long dn = (long) anim.getDuration();
        // The duration is times 31 plus the start offset, so 300 ms with no offset and no
        // interpolator gives 9300.
        long v = dn * 31L + anim.getStartOffset();
        // The interpolator hash is mixed in only when an interpolator is set.
        if (anim.getInterpolator() != null) {
            v ^= (long) TimingLogger.interpolatorHash(anim);
        }
        // The high 32 bits are folded into the low ones before narrowing to int.
        return (int) (v ^ (v >>> 32));
    }

    public static boolean serializeCart(long seed) {
        // Java's % keeps the dividend's sign, so only exact multiples of 4 return true. Seed 0x31F
        // gives 0, which is true.
        long z = (seed ^ 0x31FL) % 4L;
        return z == 0;
    }

    public static int[] serializeInvoice(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Seed 10 yields 10, 13, 16, 19.
            values[i] = seed + i * 3;
        }
        return values;
    }

    public static String sortFeed(String value) {
        if (value == null) {
            return "";
        }
        int mask = 0x14;
        StringBuilder sb = new StringBuilder(value.length());
        // Same reversing XOR as archiveStorage, with mask 0x14.
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ mask));
        }
        return sb.reverse().toString();
    }

    public static boolean syncReceipt(long seed) {
        // Only seeds whose XOR with 0x566A is a multiple of 7 return true, for example 0x566A
        // itself.
        long h = (seed ^ 0x566AL) % 7L;
        return h == 0;
    }

    public static int transformConfig(int x, int steps) {
        int y = x;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // Same state machine as parseProfile with other constants. For x=0 and two steps, case
            // 0 gives 233, then 233&3=1 gives 116+1 = 117.
            switch (y & 3) {
                case 0:
                    y = (y << 1) ^ 0xE9;
                    break;
                case 1:
                    y = (y >>> 1) + i;
                    break;
                case 2:
                    y = Integer.rotateLeft(y, 3);
                    break;
                default:
                    y ^= i * 233;
                    break;
            }
        }
        return y;
    }

    public static java.util.Set<String> transformSecurity(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        // Same split, lowercase and dedupe as publishCheckout.
        String[] parts = input.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static double validateLibrary(double[] values) {
        // Null or empty input returns 0.0, which avoids dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;

        double ss = 0.0;
        for (double v : values) {
            ss = TimingLogger.addSquaredDeviation(v, mean, ss);
        }
        // The accumulated total is divided by the count n, not n-1, before the square root is
        // taken.
        return Math.sqrt(ss / values.length);
    }

    /**
     * The string is decoded again on every call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
