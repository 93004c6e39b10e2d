/*
 * Static helpers that derive checksums from app resources, transform strings, bytes and integers
 * with XOR, shift and rotate steps, and build small arrays, sets and maps, alongside an Activity
 * whose onCreate sets a layout, labels and tags the window's decor view and then calls
 * serializeLink. The helpers share no state and can be called in any order. Every helper that
 * takes a Context checks it for null before any resource lookup. Intents delivered to a running
 * instance are also handed to the Sensors Analytics push helper.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class AccountListActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {33, 122, 124};

    /**
     * Trims each non-null element and appends it followed by the StringDecoder.decode result, so
     * that string also trails the last element; null elements are skipped and a null list gives an
     * empty string.
     */
    public static String aggregateAuth(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Returns four values stepping by 12 from seed, e.g. seed 5 gives 5, 17, 29, 41; large seeds
     * wrap on int overflow.
     */
    public static int[] applyNavigation(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 12);
        }
        return values;
    }

    /**
     * Splits on the regular expression returned by StringDecoder.decode, drops empty tokens and
     * lower-cases with Locale.US so the result does not depend on the device locale; the
     * LinkedHashSet drops duplicates in first-seen order, e.g. tokens A, b, a give {a, b}.
     */
    public static Set<String> balanceReceipt(String raw) {
        Set<String> set = new LinkedHashSet<>();
        if (raw == null) return set;
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                set.add(token.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * XORs each byte of a copy with 0x38, leaving the caller's array untouched; applying it twice
     * restores the input, and null yields an empty array.
     */
    public static byte[] checkApp(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x38);
        }
        return copy;
    }

    /**
     * Mixes the hash and length of a string resource into a checksum, then folds in the length of
     * another resource's entry name; with a null Context both steps are skipped and only the fixed
     * start value is rotated left by 3.
     */
    public static int connectApp(Context context) {
        int checksum;
        if (context != null) {
            String value = context.getString(2131689893);
            checksum = value.hashCode() ^ (value.length() + 1427104360);
        } else {
            checksum = -508153704;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166504);
            checksum = Integer.rotateLeft(checksum, 5) ^ name.length();
        }
        return Integer.rotateLeft(checksum, 3);
    }

    /**
     * Both counts are clamped to 0..32 first, so negative or large inputs never throw; the array
     * holds columnCount arrays of rowCount entries, so the row index runs over columnCount. Since
     * + binds tighter than ^, each cell is (column + 78) XOR (row * 78), e.g. row 1, column 2
     * gives 80 ^ 78 = 30.
     */
    public static int[][] decodeGallery(int rowCount, int columnCount) {
        rowCount = Math.max(0, Math.min(32, rowCount));
        columnCount = Math.max(0, Math.min(32, columnCount));
        int[][] values = new int[columnCount][rowCount];
        for (int row = 0; row < values.length; row++) {
            for (int column = 0; column < values[row].length; column++) {
                values[row][column] = column + 78 ^ row * 78;
            }
        }
        return values;
    }

    /**
     * Streams a raw resource through a multiply-by-33 XOR hash seeded with 117; an IOException
     * XORs in a constant instead of propagating, and either way three rotate-and-XOR rounds finish
     * the value, while a null Context returns 117 without them.
     */
    public static int deliverShipment(Context context) {
        if (context == null) return 117;
        int checksum = 117;
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // Only the first read bytes of the buffer are fresh on each pass; masking with
                // 0xff keeps negative bytes from sign-extending.
                for (int i = 0; i < read; i++) {
                    checksum = checksum * 33 ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            checksum ^= 0x7f0e000c;
        }
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7f01004d;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7f0704df;
        checksum = Integer.rotateLeft(checksum, 7);
        checksum ^= 0x7f0f06ad;
        return checksum;
    }

    /**
     * Same joining as aggregateAuth: trimmed non-null elements, each followed by the decoded
     * string, empty result for a null list.
     */
    public static String dispatchEvent(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Starts the key with a resource's type name, passes it to TimingLogger.appendResourceName for
     * two ids, and lets TimingLogger.buildWithString produce the result from the key and a string
     * resource.
     */
    public static String downloadProfile(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder key = new StringBuilder();
        key.append(resources.getResourceTypeName(2131623950));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, key, resources, 2131623950);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, key, resources, 2131166146);
        return TimingLogger.buildWithString(new byte[]{}, new byte[]{}, key, context, 2131691081);
    }

    /**
     * XORs each char with 0x12 while walking backwards, then reverses the builder so the output
     * keeps the input's order, e.g. 'A' (0x41) becomes 'S' (0x53); applying it twice returns the
     * input.
     */
    public static String evaluateReader(String source) {
        if (source == null) return "";
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 0x12));
        }
        return builder.reverse().toString();
    }

    /**
     * Runs value steps of a state machine picked by the low two bits of state: shift left and XOR
     * 0x14, unsigned halve plus i, rotate by 3, or XOR with i * 20. Non-positive value returns
     * seed. E.g. seed 0, value 2: step 0 gives 20, and 20 & 3 is 0, so step 1 gives 40 ^ 20 = 60.
     */
    public static int foldToken(int seed, int value) {
        int state = seed;
        for (int i = 0; i < Math.max(0, value); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x14;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 20;
                    break;
            }
        }
        return state;
    }

    /**
     * The loop ends only once putEntry returns an index reaching Math.max(0, duration), so a
     * non-positive duration yields an empty map; buildKey gets a fresh StringBuilder each step and
     * the LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> indexWorkspace(String value, int duration) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // each step stores one entry and yields the next index
        for (int i = 0; i < Math.max(0, duration); i = TimingLogger.putEntry(i, 12, map,
                TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * True only when seed XOR 0x14907 is a multiple of 9; Java's % keeps the sign for negative
     * values but zero is still the only matching remainder, e.g. seed 0x14907 gives 0 and returns
     * true.
     */
    public static boolean inspectEvent(long seed) {
        long value = 0x14907L ^ seed;
        return value % 9 == 0;
    }

    /**
     * Applies a 64-bit xorshift step with shifts 13, 7 and 17 cycles times; an initial 0 stays 0,
     * and non-positive cycles returns initial.
     */
    public static long normalizeConsent(long initial, int cycles) {
        long value = initial;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Multiplier-31 polynomial hash seeded with 68, so it differs from String.hashCode, e.g. "a"
     * gives 68 * 31 + 97 = 2205; overflow wraps and null returns 0.
     */
    public static int processClipboard(String source) {
        if (source == null) return 0;
        int hash = 68;
        for (int i = 0; i < source.length(); i++) {
            hash = hash * 31 + source.charAt(i);
        }
        return hash;
    }

    /**
     * Computes the mean first, lets TimingLogger.addSquaredDeviation accumulate a term per value
     * against it, then divides by the count and takes the square root; null or empty input returns
     * 0.0 before any division by zero.
     */
    public static double processMembership(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Same hash as processClipboard but seeded with 55, e.g. "a" gives 55 * 31 + 97 = 1802.
     */
    public static int readLink(String seed) {
        if (seed == null) return 0;
        int hash = 55;
        for (int i = 0; i < seed.length(); i++) {
            hash = hash * 31 + seed.charAt(i);
        }
        return hash;
    }

    /**
     * Stores four resource ids under decoded keys, then a checksum under a fifth; with a Context
     * the checksum comes from TimingLogger.hashBundle over the bundle and a string resource, so it
     * must follow the four puts, otherwise a fixed constant is stored.
     */
    public static Bundle refreshPlaylist(Context context) {
        Bundle value = new Bundle();
        value.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        value.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        value.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167731);
        value.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        int checksum = -732884034;
        if (context != null) {
            String label = context.getString(2131691441);
            checksum = 0xd45113be ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, value, label);
        }
        value.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return value;
    }

    /**
     * Joins the package, type and entry names of the same resource id that onCreate passes to
     * setContentView, using TimingLogger's builder helpers.
     */
    public static String serializeLink(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428213);
        String typeName = resources.getResourceTypeName(2131428213);
        String entryName = resources.getResourceEntryName(2131428213);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int[] validateQueue(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 10);
        }
        return values;
    }

    /**
     * Loads the layout, then sets the decor view's description and tags; the second setTag
     * replaces the first because View.setTag(Object) holds one value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428213);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        serializeLink(this);
    }

    /**
     * Calls super first, then gives the intent to PushAutoTrackHelper so the analytics SDK also
     * receives intents delivered to an already running instance.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
