/*
 * Hosts an Activity whose onCreate sets the layout, labels and tags the window's decor view, and
 * then calls observeSession. The class also holds many static helpers that keep no state and do
 * not call one another. They cover XOR transforms of strings and bytes, integer mixers, seeded
 * grids and arrays, rolling hashes of strings and raw resources, resource-name strings and a
 * Bundle of resource IDs. Each helper returns a neutral value (empty string, set, array, zero or a
 * fixed constant) when its input or Context is null, and negative round or count arguments run
 * zero times.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NavigationActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {34, 33, 193};

    /**
     * Each char is XORed with 22 and appended from the end, and the final reverse() restores the
     * original order. For example, 'A' (65) becomes 87 ('W'), and running the method again
     * restores the input. A null input gives "".
     */
    public static String indexProduct(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder session = new StringBuilder(value.length());
        int index = value.length() - 1;
while (index >= 0) {
            session.append((char) (value.charAt(index) ^ 22));
            index--;
        }
        return session.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second and third setTag calls both use View.setTag(Object), which keeps a single
        // tag, so the decor view ends up holding only the last Integer.
        setContentView(2131429138);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // The returned name string is not kept here, so the call only reads resources.
        observeSession(this);
    }

    // The first argument is the column count, the second the row count; both are clamped to 0..32.
    public static int[][] deduplicateMembership(int cols, int rows) {
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        // Array.newInstance with {rows, cols} gives rows inner arrays of length cols, and a zero
        // row count gives an empty outer array.
        int[][] value = (int[][]) Array.newInstance(int.class, new int[]{rows, cols});
        int i = 0;
while (i < rows) {
            int j = 0;
while (j < cols) {
                // Entries on the diagonal where i*72 equals j+72 cancel to zero. For example,
                // [0][0] is 0 ^ 72 = 72, while [1][0] is 72 ^ 72 = 0.
                value[i][j] = (i * 72) ^ (j + 72);
                j++;
            }
            i++;
        }
        return value;
    }

    /**
     * Each round, the low two bits of the current value pick one of four steps, so the path
     * depends on the seed. For example, seed 4 with one round takes case 0 and gives (8) ^ 233 =
     * 225. With zero or negative rounds the seed is returned unchanged.
     */
    public static int downloadPlaylist(int seed, int rounds) {
        int value = seed;
        int i = 0;
while (i < Math.max(0, rounds)) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 233;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 233;
                    break;
            }
            i++;
        }
        return value;
    }

    public static Bundle compareDashboard(Context context) {
        Bundle config = new Bundle();
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167379);
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691468);
        // The fallback equals the XOR mask 0xd44b99eb read as a signed int, so a null Context
        // yields the same value a hash of zero would.
        int i2 = -733242901;
        if (context != null) {
            // The hash covers the Bundle filled so far together with the string resource, so it
            // must run after the four putInt calls above.
            i2 = 0xd44b99eb ^ TimingLogger.computeHash(new byte[]{}, new byte[]{}, config, context.getString(2131691468));
        }
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        return config;
    }

    // Applies the xorshift step (13, 7, 17) the given number of times.
    public static long processContact(long seed, int rounds) {
        int i = 0;
        long value = seed;
// A seed of zero stays zero for any number of rounds, because every step only XORs shifted copies
// of the value.
while (i < Math.max(0, rounds)) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            i++;
        }
        return value;
    }

    public static int saveCalendar(Context context) {
        int result;
if (context != null) {
            String name = context.getString(2131689664);
            // This reads a string resource, so a missing ID raises Resources.NotFoundException
            // rather than falling back to the constant.
            result = name.hashCode() ^ (name.length() + 1422636516);
        } else {
            result = -508297828;
        }
        if (context != null) {
            // A second mix step, run only with a Context, rotates by 5 and folds in the length of
            // a resource entry name. The null branch skips it and gets only the final rotate by 3.
            result = Integer.rotateLeft(result, 5) ^ context.getResources().getResourceEntryName(2131167429).length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static String scheduleNavigation(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // The separator is appended after every non-null part, including the last. Null
                // parts are skipped, and an empty list gives "".
                builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] updateLink(int seed) {
        int[] values = new int[4];
        int index = 0;
while (index < values.length) {
            // Gives {seed, seed+7, seed+14, seed+21}, and int overflow wraps.
            values[index] = (index * 7) + seed;
            index++;
        }
        return values;
    }

    public static boolean measureCatalog(long value) {
        // The remainder is zero exactly when the low two bits of value ^ 0x12a11 are 00, and the
        // sign does not matter. The mask ends in binary 01, so the method is true exactly when
        // value & 3 == 1. For example, 0 gives 76305 % 4 = 1, which is false.
        return ((value ^ 0x12a11L) % 4) == 0;
    }

    public static String observeSession(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // TimingLogger builds the text from the layout's package name and then appends its type
        // name and entry name. The string returned is the one from the last append call.
        StringBuilder result = TimingLogger.newBuilder(resources.getResourcePackageName(2131429138));
        TimingLogger.appendTypeName(new byte[]{}, new byte[]{}, result, resources.getResourceTypeName(2131429138));
        return TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, result, resources.getResourceEntryName(2131429138));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the push auto-tracking helper after the Activity has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    // Hashes the raw resource byte by byte, then mixes in fixed constants.
    public static int sortPreview(Context context) {
        int result = 261;
if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        try {
            // openRawResource reports a missing ID with Resources.NotFoundException, a
            // RuntimeException. It is not caught by the IOException handler below and so leaves
            // the method.
            InputStream stream = resources.openRawResource(2131623946);
            int h;
            int b;
            try {
                byte[] buffer = new byte[256];
                while (true) {
                    int size = stream.read(buffer);
                    if (size == -1) {
                        break;
                    }
                    h = 0;
                    while (h < size) {
                        b = 255;
                        // Masking with 255 reads the byte as unsigned, so -1 mixes in as 255. For
                        // example, one byte 0x01 turns the start value 261 into 261*33 ^ 1 = 8612.
                        b &= buffer[h];
                        result = (result * 33) ^ b;
                        h++;
                    }
                }
            } catch (Throwable th) {
                // On any failure while reading, the stream is closed and a close error is attached
                // as suppressed before the original error is rethrown.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            stream.close();
        } catch (IOException e) {
            // A read failure is folded into the hash, not thrown, so the caller still gets an int.
            result ^= 0x7f0e000a;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(result, 3) ^ 0x7f01004e, 5) ^ 0x7f070957, 7) ^ 0x7f0f041d;
    }

    // Population standard deviation of the values.
    public static double selectAuth(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        int length = values.length;
        int i = 0;
while (i < length) {
            sum += values[i];
            i++;
        }
        double mean = sum / ((double) values.length);
        double variance = 0.0d;
        length = values.length;
        i = 0;
while (i < length) {
            // TimingLogger.accumulateSquare receives each value, the mean and the running total,
            // and returns the new total. Dividing by length, not length-1, gives the population
            // form.
            variance = TimingLogger.accumulateSquare(values[i], mean, variance);
            i++;
        }
        return Math.sqrt(variance / ((double) values.length));
    }

    public static int transformTracking(String value) {
        if (value == null) {
            return 0;
        }
        // A polynomial hash seeded with 95. "" gives 95, "a" gives 95*31+97 = 3042, and null gives
        // 0.
        int result = 95;
        int index = 0;
        while (index < value.length()) {
            result = (result * 31) + value.charAt(index);
            index++;
        }
        return result;
    }

    public static byte[] loadInvoice(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        // The XOR runs on a copy, so the caller's array is left as it was. XORing with 0x1d twice
        // gives back the input, and 0x00 becomes 0x1d.
        byte[] session = Arrays.copyOf(value, value.length);
        int index = 0;
while (index < session.length) {
            session[index] = (byte) (session[index] ^ 0x1d);
            index++;
        }
        return session;
    }

    public static int filterWorkspace(int seed, int rounds) {
        int value = seed;
        int i = 0;
while (i < Math.max(0, rounds)) {
            switch (value & 3) {
                case 0:
                    // Same stepping as downloadPlaylist, but with 253. For example, seed 4 with
                    // one round gives 8 ^ 253 = 245.
                    value = (value << 1) ^ 253;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 253;
                    break;
            }
            i++;
        }
        return value;
    }

    public static Map<String, Integer> validateComment(String prefix, int count) {
        // LinkedHashMap keeps entries in insertion order. A count of zero or less leaves the map
        // empty.
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Each step stores one keyed entry and yields the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntry(i, 5, values,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    public static Set<String> writeCredential(String value) {
        Set<String> result = new LinkedHashSet();
        if (value == null) {
            return result;
        }
        // value.split drops trailing empty strings, and the check below also skips empty pieces in
        // the middle.
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = parts.length;
        int i = 0;
        while (i < length) {
            String entry = parts[i];
            if (!entry.isEmpty()) {
                // Locale.US keeps the lowercasing the same on every device locale. The
                // LinkedHashSet keeps the first-seen order and folds pieces such as "A" and "a"
                // into one entry.
                result.add(entry.toLowerCase(Locale.US));
            }
            i++;
        }
        return result;
    }
}
