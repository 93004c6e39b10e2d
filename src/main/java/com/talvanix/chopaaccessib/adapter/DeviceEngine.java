/*
 * Groups unrelated static helpers that share no state: integer and string hashing, bit-mixing
 * loops, XOR byte and character transforms, small array builders, a standard deviation, and
 * lookups that join resource names or hash a raw resource. Results flow only through return
 * values. The constructor and instance fields feed `describe()` only through the instance, and no
 * static method reads them. Methods that take a `Context` return a fixed fallback when it is null.
 * With a context, they rely on the fixed resource ids existing.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DeviceEngine {
    private static final int[] STATE_TABLE = {0x54, 0x16, 0x66};

    /**
     * Fixed at 31343 by the only constructor.
     */
    private final long revision;
    /**
     * Decoded once per instance, at construction.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public DeviceEngine() {
        this.revision = 31343L;
    }

    /**
     * True when `seed ^ 0x168f6` is a multiple of 6; Java's `%` gives a negative or zero remainder
     * for negative values, so only exact multiples match. For example, `seed = 0x168f6` gives 0,
     * which is true.
     */
    public static boolean assembleLocation(long seed) {
        return ((seed ^ 0x168f6L) % 6L) == 0L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns seed, seed+4, seed+8 and seed+12; for example, seed 1 gives {1, 5, 9, 13}, and large
     * seeds wrap on int overflow.
     */
    public static int[] refreshTheme(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 4 + seed;
        }
        return values;
    }

    /**
     * XORs a copy with 0x22, so the caller's array is untouched and a second call restores the
     * input; for example, 0x41 becomes 0x63. Null yields an empty array.
     */
    public static byte[] updateAuth(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] buffer = Arrays.copyOf(input, input.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) (buffer[i] ^ 0x22);
        }
        return buffer;
    }

    /**
     * Joins the package, type and entry names of one fixed resource id through the `TimingLogger`
     * helpers. `Resources` throws `NotFoundException` if the id is absent.
     */
    public static String aggregateCart(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int resourceId = 2131428982;
        String packageName = resources.getResourcePackageName(resourceId);
        String typeName = resources.getResourceTypeName(resourceId);
        String entryName = resources.getResourceEntryName(resourceId);
        StringBuilder joiner = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, joiner, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, joiner, entryName);
    }

    /**
     * Folds the animation's timing into an int: duration * 31 + start offset (300 ms with offset 0
     * gives 9300), then an interpolator value when one is set.
     */
    public static int extractConsent(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
        long result = ((long) animation.getDuration() * 31L) + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds the high 32 bits into the low ones so that long durations still affect the int
        // result.
        return (int) (result ^ (result >>> 32));
    }

    /**
     * Stores four fixed ids under decoded keys, then a final hash entry. Without a context, that
     * hash stays at its default. `putInt` overwrites on equal keys, so if decoded keys coincide,
     * later entries win.
     */
    public static Bundle observeApp(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166553);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691373);
        int hash = -734938683;
        if (context != null) {
            String label = context.getString(2131691373);
            hash = 0xd431b9c5 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * Returns offset, +12, +24 and +36; for example, 5 gives {5, 17, 29, 41}.
     */
    public static int[] loadCatalog(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = offset + i * 12;
        }
        return values;
    }

    /**
     * `split` treats the decoded separator as a regex. Empty parts are dropped. `Locale.US`
     * lowercasing keeps results independent of the device locale, and the `LinkedHashSet` keeps
     * first-seen order while collapsing tokens like "A" and "a" into one.
     */
    public static Set<String> normalizeContent(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * XORs each char with 0x1c. It builds the result back to front, then reverses it, so the
     * output keeps the input's order; for example, 'A' (0x41) becomes ']' (0x5D). Applying it
     * twice restores the text.
     */
    public static String parseChannel(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder reversed = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            reversed.append((char) (text.charAt(i) ^ 0x1c));
        }
        return reversed.reverse().toString();
    }

    // Standard deviation of the values
    public static double normalizeFeed(double[] values) {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        // Divides by n, not n-1, so this is the population form.
        return Math.sqrt(variance / values.length);
    }

    /**
     * The for statement has no update; `i` advances only through `putAndAdvance`'s return value,
     * so termination depends on that growing. A limit of zero or less returns an empty map.
     */
    public static Map<String, Integer> sortDownload(String text, int limit) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, limit); ) {
            String builder = TimingLogger.buildKey(text, new StringBuilder(), i);
            i = TimingLogger.putAndAdvance(i, 19, counts, builder, i, 1);
        }
        return counts;
    }

    /**
     * Begins with the type name of one id, appends the entry names of two ids, then a string
     * resource, all through `TimingLogger` helpers.
     */
    public static String reconcileDashboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder joiner = new StringBuilder();
        joiner.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, joiner, resources, 2131623948);
        TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, joiner, resources, 2131166111);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, joiner, context, 2131690651);
    }

    /**
     * With a context, both branches run: first the string's length and `hashCode` are mixed, then
     * the result is rotated by 5 and XORed with the drawable entry name's length. A null context
     * skips both and only rotates the default.
     */
    public static int estimateComment(Context context) {
        int base = -508223895;
        if (context != null) {
            String value = context.getString(2131691099);
            base = (value.length() + 1424928439) ^ value.hashCode();
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xgscp7);
            base = Integer.rotateLeft(base, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(base, 3);
    }

    /**
     * Each pass picks its operation from the state's low two bits, so the path depends on the
     * data. For example, accumulator 1: pass 0 gives (1>>>1)+0 = 0, then pass 1 gives (0<<1)^0xB5
     * = 181. Zero or negative passes return the accumulator.
     */
    public static int refreshUpload(int accumulator, int passes) {
        int state = accumulator;
        for (int i = 0; i < Math.max(0, passes); i++) {
            switch (state & 3) {
                case 0 -> state = (state << 1) ^ 0xB5;
                case 1 -> state = (state >>> 1) + i;
                case 2 -> state = Integer.rotateLeft(state, 3);
                default -> state ^= i * 181;
            }
        }
        return state;
    }

    /**
     * Same loop shape as `sortDownload`, with 9 instead of 19 passed to `putAndAdvance`.
     */
    public static Map<String, Integer> joinMessage(String text, int limit) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, limit); ) {
            String builder = TimingLogger.buildKey(text, new StringBuilder(), i);
            i = TimingLogger.putAndAdvance(i, 9, counts, builder, i, 1);
        }
        return counts;
    }

    /**
     * Trims each non-null item and appends the decoded suffix after every item, the last included.
     * Null items are skipped, and a null list gives "".
     */
    public static String composeUser(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * 0x66bf is odd, so `seed ^ 0x66bf` is even exactly when seed is odd. The method is true only
     * for odd seeds, negative ones included.
     */
    public static boolean normalizeSubscription(long seed) {
        return ((seed ^ 0x66bfL) % 2L) == 0L;
    }

    // Xorshift rounds
    public static long publishAttachment(long input, int rounds) {
        long state = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Same as `composeUser`: trimmed non-null items, each followed by the decoded suffix.
     */
    public static String weaveMedia(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Uses the `String.hashCode` recurrence but starts from 30, wrapping on overflow. For example,
     * "a" gives 30*31+97 = 1027, and "" gives 30.
     */
    public static int encryptWeb(String input) {
        int h = 30;
        if (input == null) {
            return 0;
        }
        for (int i = 0; i < input.length(); i++) {
            h = h * 31 + input.charAt(i);
        }
        return h;
    }

    /**
     * Clamps each side to 0..32, and rows are indexed by y.
     */
    public static int[][] assembleConsent(int width, int height) {
        final int maxSize = 32;
        int w = Math.max(0, Math.min(maxSize, width));
        int h = Math.max(0, Math.min(maxSize, height));
        int[][] values = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // `+` and `*` bind tighter than `^`, so this is (x+67) ^ (y*67); for example, x=1,
                // y=1 gives 68 ^ 67 = 7.
                values[y][x] = x + 67 ^ y * 67;
            }
        }
        return values;
    }

    /**
     * Same recurrence as `encryptWeb` from 79; for example, "a" gives 79*31+97 = 2546.
     */
    public static int inspectPermission(String input) {
        int h = 79;
        if (input == null) {
            return 0;
        }
        for (int i = 0; i < input.length(); i++) {
            h = h * 31 + input.charAt(i);
        }
        return h;
    }

    // Hashes the raw resource bytes and mixes the result
    public static int validateCheckout(Context context) {
        // A null context returns the seed unmixed, skipping the rotate chain below.
        if (context == null) {
            return 260;
        }
        Resources resources = context.getResources();
        int rid = 2131623950;
        int hash = 260;
        // Try-with-resources closes the stream. `openRawResource` throws `NotFoundException` for a
        // missing id, and that exception is not caught here.
        try (InputStream stream = resources.openRawResource(rid)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The mask treats each byte as 0..255, so negative bytes hash the same as
                    // their unsigned values.
                    int value = buffer[i] & 0xFF;
                    // Parsed as (33*hash) ^ value; for example, a first byte 0x01 gives 8580 ^ 1 =
                    // 8581.
                    hash = 33 * hash ^ value;
                }
            }
        } catch (IOException e) {
            // A read failure still yields a value, marked by this XOR.
            hash ^= 0x7f0e000e;
        }
        return (Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010047, 5) ^ 0x7f070463, 7)) ^ 0x7f0f00db;
    }

}
