/*
 * Provides stateless static helpers that derive values from their arguments or from Android
 * resources: a name-to-resource-id map, bounded index tables, maps and sets built over delimited
 * text, and reversible character and byte XORs. They also cover modular tests, integer and 64-bit
 * mixers, a spread over samples, and hashes of strings, an animation and a drawable. No method
 * calls another or reads the fields, so call order does not matter. Separators and map keys come
 * from StringDecoder, while chunk scanning, resource registration and interpolator hashing are
 * handed to TimingLogger.
 */
package com.talvanix.chopaaccessib.location;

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

public final class ClipboardProjector {
    private static final int[] STATE_TABLE = new int[]{12, 138, 179};
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    private final long revision;

    public ClipboardProjector() {
        revision = 43315L;
    }

    /**
     * Builds an insertion-ordered map from decoded names to resource ids; a put under a key equal
     * to an earlier one replaces that id but keeps the original position.
     */
    public static Map<String, Integer> aggregateDownload(Context context) {
        LinkedHashMap<String, Integer> assets = new LinkedHashMap<String, Integer>();
        assets.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623950);
        assets.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772044);
        assets.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131167606);
        assets.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), R.string.xg46no);
        assets.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131428403);
        // Registration needs a non-null Context and the looked-up key present, and receives the id
        // stored under that key together with the whole map.
        if (context != null && assets.containsKey(StringDecoder.decodeText(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decodeText(new byte[]{}, new byte[]{});
            TimingLogger.registerResource(assets.get(StringDecoder.decodeText(new byte[]{}, new byte[]{})), context, assets, key);
        }
        return assets;
    }

    public static int[][] applyDownload(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        // The outer dimension follows the clamped cols and the inner the clamped rows, both held
        // to 0..32, so out-of-range sizes never reach the allocation.
        int[][] table = new int[safeCols][safeRows];
        int r = 0;
        while (r < safeCols) {
            int c = 0;
            while (c < safeRows) {
                // Parsed as (r * 20) ^ (c + 20): r = 1, c = 0 gives 20 ^ 20 = 0, and r = 0, c = 3
                // gives 23.
                table[r][c] = r * 20 ^ c + 20;
                ++c;
            }
            ++r;
        }
        return table;
    }

    public static Map<String, Integer> bindAccount(String csv, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        int idx = 0;
        // A negative limit clamps to zero and returns an empty map; the loop stops only once
        // advanceCursor returns an index at or past max.
        int max = Math.max(0, limit);
        // each step stores the scanned chunk in the map and yields the next index
        while (idx < max) {
            idx = TimingLogger.advanceCursor(idx, 10, map, TimingLogger.scanChunk(csv, new StringBuilder(), idx), idx, 1);
        }
        return map;
    }

    public static String collectTheme(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131429249);
        String type = res.getResourceTypeName(2131429249);
        String entry = res.getResourceEntryName(2131429249);
        // The package, type and entry names of one id go in that order to the TimingLogger
        // builder, and the result is what appendLabel returns; an unknown id throws before
        // building starts.
        StringBuilder out = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, out, type);
        return TimingLogger.appendLabel(new byte[]{}, new byte[]{}, out, entry);
    }

    public static int combineAttachment(Context context) {
        if (context == null) return 0;
        String text = context.getString(2131689977);
        int value = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // Letters and digits fold in lowercase with the 31 multiplier, other characters are
            // only XORed in: "A-" gives 'a' = 97, then 97 ^ '-' (45) = 76.
            value = Character.isLetterOrDigit(c) ? value * 31 + Character.toLowerCase(c) : value ^ c;
            ++i;
        }
        return value;
    }

    public static Set<String> combineCollection(String input) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (input == null) {
            return set;
        }
        // The decoded text is used as a regular expression; split drops trailing empty strings but
        // can leave leading or doubled-separator empties, which the isEmpty check skips.
        String[] tokens = input.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        int count = tokens.length;
        int index = 0;
        while (index < count) {
            String token = tokens[index];
            if (!token.isEmpty()) {
                // Locale.US keeps lowercasing the same under any device locale; the set holds one
                // copy of each lowered token in first-seen order.
                set.add(token.toLowerCase(Locale.US));
            }
            ++index;
        }
        return set;
    }

    public static boolean connectConsent(long seed) {
        long x = seed ^ 50022L;
        // True when seed ^ 50022 is a multiple of 6; seed 50022 gives x = 0 and true.
        long r = x % 6L;
        return r == 0L;
    }

    public static byte[] createLibrary(byte[] source) {
        if (source == null) return new byte[0];
        // Copies first, so the caller's array stays untouched; XOR with 53 undoes itself on a
        // second pass.
        byte[] out = Arrays.copyOf(source, source.length);
        byte[] target = out;
        int length = target.length;
        int index = 0;
        while (index < length) {
            target[index] = (byte)(target[index] ^ 53);
            ++index;
        }
        return out;
    }

    public static Map<String, Integer> decryptImport(String csv, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        int idx = 0;
        int max = Math.max(0, limit);
        while (idx < max) {
            // Same loop as bindAccount except for the 4 passed to advanceCursor where bindAccount
            // passes 10.
            idx = TimingLogger.advanceCursor(idx, 4, map, TimingLogger.scanChunk(csv, new StringBuilder(), idx), idx, 1);
        }
        return map;
    }

    public static String deliverUpload(String source) {
        if (source == null) return "";
        StringBuilder out = new StringBuilder(source.length());
        int i = source.length() - 1;
        while (i >= 0) {
            // The backward walk plus the final reverse keeps the original order, each character
            // XORed with 29, so 'a' (97) becomes '|' (124).
            out.append((char)(source.charAt(i) ^ 29));
            --i;
        }
        return out.reverse().toString();
    }

    public static int downloadLocation(Context context) {
        // With a null Context both resource steps are skipped and only this constant rotated left
        // by 3 is returned; the text step must come first so its hash feeds the later rotation.
        int hash = -508272995;
        if (context != null) {
            String text = context.getString(2131690421);
            hash = text.length() + 1423406339;
            hash ^= text.hashCode();
        }
        if (context != null) {
            // getResourceEntryName throws Resources.NotFoundException for an id the resources do
            // not hold.
            String entry = context.getResources().getResourceEntryName(2131167540);
            hash = Integer.rotateLeft(hash, 5);
            hash ^= entry.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    public static boolean encodeDownload(long seed) {
        long x = seed ^ 14629L;
        // True when seed ^ 14629 divides by 3: seed 14629 gives x = 0 and true, seed 14628 gives x
        // = 1 and false.
        long r = x % 3L;
        return r == 0L;
    }

    public static int encodeUser(int seed, int rounds) {
        int value = seed;
        int i = 0;
        int limit = Math.max(0, rounds);
        while (i < limit) {
            // The low two bits of the running value choose each round's step; seed 4 with one
            // round takes case 0 and yields 8 ^ 198 = 206, and non-positive rounds return seed.
            switch (value & 3) {
                case 0: {
                    value = value << 1 ^ 198;
                    break;
                }
                case 1: {
                    value = (value >>> 1) + i;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= i * 198;
                }
            }
            ++i;
        }
        return value;
    }

    public static String extractCart(String source) {
        if (source == null) return "";
        StringBuilder out = new StringBuilder(source.length());
        int i = source.length() - 1;
        while (i >= 0) {
            // Net effect is a per-character XOR with 22 in original order, so 'a' (97) becomes 'w'
            // (119), and applying it twice returns the input.
            out.append((char)(source.charAt(i) ^ 22));
            --i;
        }
        return out.reverse().toString();
    }

    public static double extractTracking(double[] samples) {
        if (samples == null || samples.length == 0) return 0.0;
        double sum = 0.0;
        double[] sumSource = samples;
        int sumCount = sumSource.length;
        int sumIndex = 0;
        while (sumIndex < sumCount) {
            double sample = sumSource[sumIndex];
            sum += sample;
            ++sumIndex;
        }
        double mean = sum / (double)samples.length;
        double acc = 0.0;
        double[] deviationSource = samples;
        int deviationCount = deviationSource.length;
        int deviationIndex = 0;
        while (deviationIndex < deviationCount) {
            double sample = deviationSource[deviationIndex];
            // acc passes through the helper once per sample against the first-pass mean, and the
            // final root divides by the count n rather than n - 1; null or empty input returned
            // 0.0 before any division.
            acc = TimingLogger.accumulateSquaredDeviation(sample, mean, acc);
            ++deviationIndex;
        }
        return Math.sqrt(acc / (double)samples.length);
    }

    public static long foldGallery(long seed, int rounds) {
        long x = seed;
        int i = 0;
        int limit = Math.max(0, rounds);
        // Shifts of 13, 7 and 17 on 64 bits: seed 0 never changes, non-positive rounds return seed
        // as given, and one round from 1 gives 1082269761.
        while (i < limit) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
            ++i;
        }
        return x;
    }

    public static int[] foldReport(int base) {
        int[] frame = new int[4];
        int i = 0;
        while (i < frame.length) {
            // Gives base, base + 2, base + 4, base + 6, wrapping past Integer.MAX_VALUE.
            frame[i] = base + i * 2;
            ++i;
        }
        return frame;
    }

    public static byte[] formatQueue(byte[] source) {
        if (source == null) return new byte[0];
        byte[] out = Arrays.copyOf(source, source.length);
        byte[] target = out;
        int length = target.length;
        int index = 0;
        while (index < length) {
            // XOR with 119 on a copy: a byte 0x77 becomes 0, and a second pass restores the input.
            target[index] = (byte)(target[index] ^ 119);
            ++index;
        }
        return out;
    }

    public static Set<String> loadInventory(String input) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (input == null) {
            return set;
        }
        // Splits, filters and lowercases exactly as combineCollection, so both return equal sets
        // for equal input.
        String[] tokens = input.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        int count = tokens.length;
        int index = 0;
        while (index < count) {
            String token = tokens[index];
            if (!token.isEmpty()) {
                set.add(token.toLowerCase(Locale.US));
            }
            ++index;
        }
        return set;
    }

    public static long observeConsent(long seed, int rounds) {
        long x = seed;
        int i = 0;
        int limit = Math.max(0, rounds);
        // Same body as foldGallery, so equal seed and rounds give equal results from both.
        while (i < limit) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
            ++i;
        }
        return x;
    }

    public static long serializeDocument(Context context) {
        if (context == null) return 0L;
        // getDrawable(int) resolves without a theme; an unknown id throws
        // Resources.NotFoundException.
        Drawable drawable = context.getResources().getDrawable(R.drawable.xg0wgc);
        // width in the high 32 bits, height in the low 32 bits
        long packed = ((long)drawable.getIntrinsicWidth() & 0xFFFFFFFFL) << 32;
        // The high half has no low bits set, so this XOR acts as an OR: a 24 by 24 drawable packs
        // to (24 << 32) | 24, and an intrinsic size of -1 masks to 0xFFFFFFFF in its half.
        packed ^= (long)drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        if (drawable.isStateful()) {
            // Flipping every bit means a stateful drawable never packs to the same value as a
            // stateless one of equal size.
            packed = ~packed;
        }
        return packed;
    }

    public static int updateInventory(String source) {
        if (source == null) return 0;
        // Polynomial hash like String.hashCode but starting at 86: "" gives 86 and "a" gives 86 *
        // 31 + 97 = 2763.
        int h = 86;
        int i = 0;
        while (i < source.length()) {
            h = h * 31 + source.charAt(i);
            ++i;
        }
        return h;
    }

    public static int weaveRequest(Context context) {
        if (context == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        // For a 300 ms duration, zero offset and no interpolator, v is 9300, and the fold below
        // leaves 9300; an unknown animation id throws from loadAnimation.
        long v = 31L * (long) animation.getDuration();
        v += (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            v ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // XORs the high 32 bits into the low ones before the narrowing cast so they still affect
        // the result.
        return (int) (v ^ v >>> 32);
    }

    public static String writeHistory(List<String> records) {
        if (records == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : records) {
            if (item == null) continue;
            // Each trimmed, non-null record is followed by the decoded separator, so it also
            // trails the last one; a null or empty list yields "".
            sb.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }
}
