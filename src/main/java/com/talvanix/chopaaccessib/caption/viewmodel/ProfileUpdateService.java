/*
 * A started service that reports the start and then stops itself, next to static helpers that
 * share no state and can be called in any order. The helpers cover bit-mixing loops over longs and
 * ints, XOR transforms of bytes and characters, string hashes, clamped integer grids, a root-mean
 * spread of an array, string joining and splitting, and values read from the app's resources. Each
 * helper that takes a Context returns a fixed default when it is null instead of touching
 * resources.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ProfileUpdateService extends Service {
    private static final int[] STATE_TABLE = {21, 64, 158};

    // xorshift applied for the given number of rounds
    public static long checkTracking(long seed, int rounds) {
        // A negative round count clamps to zero, so the seed comes back unchanged; a zero seed
        // stays zero for any number of rounds, because every step only XORs shifted copies of
        // itself.
        rounds = Math.max(0, rounds);
        for (int i = 0; i < rounds; ++i) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * Each round picks a transform from the low two bits of the current value, so the path depends
     * on the data. Example: value 4 (bits 00) in round 0 becomes (4 << 1) ^ 0x96 = 8 ^ 150 = 158.
     */
    public static int processPlaylist(int value, int rounds) {
        rounds = Math.max(0, rounds);
        int next;
        for (int round = 0; round < rounds; ++round) {
            next = value & 3;
            switch (next) {
                default: {
                    // Reached when the low bits are 3; in round 0 the XOR term is zero, so the
                    // value passes through unchanged.
                    next = value ^ round * 150;
                    break;
                }
                case 2: {
                    next = Integer.rotateLeft(value, 3);
                    break;
                }
                case 1: {
                    next = (value >>> 1) + round;
                    break;
                }
                case 0: {
                    next = (value << 1 ^ 0x96);
                    break;
                }
            }
            value = next;
        }
        return value;
    }

    public static boolean writeFile(Context context) {
        if (context == null) {
            return false;
        }
        // Counts four checks, one point for each checkResource call that returns false and one for
        // a non-empty string, and returns true when at least two points are scored.
        return ((TimingLogger.checkResource(context, 2131623952) ? 0 : 1) +
                (TimingLogger.checkResource(context, 2130772043) ? 0 : 1) +
                (TimingLogger.checkResource(context, 2131167200) ? 0 : 1) +
                (context.getString(2131691441).isEmpty() ? 0 : 1)) >= 2;
    }

    public static double rebuildResponse(double[] values) {
        // Null or empty input returns 0.0, which also keeps the division by length below from
        // dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / (double)values.length;
        double accumulated = 0.0;
        for (double value : values) {
            accumulated = TimingLogger.accumulateSquaredDeviation(value, mean, accumulated);
        }
        // Divides by the element count, not count minus one, before taking the square root.
        return Math.sqrt(accumulated / (double)values.length);
    }

    public static String decodeVideo(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            // Null items are skipped; every kept item is trimmed and followed by the decoded
            // separator, including the last one.
            if (item == null) continue;
            stringBuilder.append(item.trim());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder.toString();
    }

    public static boolean joinCalendar(long l) {
        // Java's % keeps the sign of the dividend, so negative XOR results that are multiples of 9
        // also pass. Example: l = 0x4BCF gives 0, and 0 % 9 is 0, so true.
        if ((l ^ 0x4BCFL) % 9L == 0L) {
            return true;
        }
        return false;
    }

    public static long sortCache(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167107);
        // Width goes into the high 32 bits and height into the low 32; masking the height stops
        // sign extension, for example of a -1 size from a drawable with no intrinsic size, from
        // overwriting the width bits. Example: 24 by 24 gives 0x0000001800000018.
        long l = ((long)drawable.getIntrinsicWidth()) << 32 ^ ((long)drawable.getIntrinsicHeight()) & 0xFFFFFFFFL;
        boolean stateful = drawable.isStateful();
        // Stateful drawables return the bitwise complement, so they never share a value with a
        // stateless drawable of the same size.
        return stateful ? ~l : l;
    }

    public static int parseMessage(String text) {
        if (text == null) {
            return 0;
        }
        // Polynomial hash seeded with 71 that wraps on overflow: an empty string gives 71, and "a"
        // gives 71 * 31 + 97 = 2298.
        int hash = 71;
        for (int i = 0; i < text.length(); ++i) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int[][] refreshHistory(int columns, int rows) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array and the grid
        // never exceeds 32 by 32.
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                // Parsed as (column + 78) ^ (row * 78); row 1, column 0 gives 78 ^ 78 = 0.
                grid[row][column] = column + 78 ^ row * 78;
            }
        }
        return grid;
    }

    public static String downloadAutomation(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The stream is read big-endian and closed by try-with-resources; a resource shorter than
        // 20 bytes raises EOFException, which lands in the IOException fallback.
        try (DataInputStream dataInputStream = new DataInputStream(context.getResources().openRawResource(2131623949));){
            int first = dataInputStream.readInt();
            int second = dataInputStream.readInt();
            long l = dataInputStream.readLong();
            int third = dataInputStream.readInt();
            // The output order differs from the read order: first in hex, second and third in
            // decimal, then the long in hex.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + third + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(l);
        }
        catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static byte[] composeReader(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched; XOR with 0x2B is its own inverse,
        // so applying the method twice restores the input.
        bytes = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] ^= 0x2B;
        }
        return bytes;
    }

    public static String formatConfig(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(text.length());
        // Walking backwards and then reversing the builder leaves the characters in their original
        // order, each XORed with 0x1F; running the method twice restores the text.
        for (int i = text.length() - 1; i >= 0; --i) {
            stringBuilder.append((char)(text.charAt(i) ^ 0x1F));
        }
        return stringBuilder.reverse().toString();
    }

    // xorshift applied for the given number of rounds
    public static long validateArchive(long l, int rounds) {
        rounds = Math.max(0, rounds);
        for (int i = 0; i < rounds; ++i) {
            l ^= l << 13;
            l ^= l >>> 7;
            l ^= l << 17;
        }
        return l;
    }

    public static Map<String, Integer> compressFeed(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167172);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690106);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.xg8yj2);
        // applyEntry runs only with a non-null context and when the looked-up key is present; the
        // map is returned either way.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, name);
        }
        return map;
    }

    public static String bindTelemetry(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; --i) {
            // Same scheme as formatConfig but XORing each character with 5, so the order is kept
            // and a second call restores the text.
            stringBuilder.append((char)(text.charAt(i) ^ 5));
        }
        return stringBuilder.reverse().toString();
    }

    public static Set<String> verifyStorage(String text) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (text == null) {
            return set;
        }
        // String.split treats the separator as a regex and drops trailing empty parts; the
        // remaining empty parts are skipped, and Locale.US keeps the lowercasing independent of
        // the device locale. The set removes duplicates and keeps first-seen order.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (part.isEmpty()) continue;
            set.add(part.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int selectImport(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(2131689802);
        int hash = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // Letters and digits are lowercased into a ×31 hash, while any other character is
            // XORed in. Example: "A!" gives 97, then 97 ^ 33 = 64.
            hash = Character.isLetterOrDigit(c) ? hash * 31 + Character.toLowerCase(c) : (hash ^= c);
        }
        return hash;
    }

    public static Map<String, Integer> observeVoucher(String text, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // A negative count clamps to zero, which gives an empty map without any TimingLogger call;
        // otherwise the loop ends only when the index returned by putAndAdvance reaches the limit.
        int limit = Math.max(0, count);
        int index = 0;
        while (index < limit) {
            index = TimingLogger.putAndAdvance(index, 13, map,
                    TimingLogger.buildIndexedKey(text, new StringBuilder(), index), index, 1);
        }
        return map;
    }

    public static Set<String> observeSearch(String text) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (text == null) {
            return set;
        }
        // Same splitting as verifyStorage: empty parts are dropped, parts are lowercased with
        // Locale.US, and duplicates collapse.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (part.isEmpty()) continue;
            set.add(part.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] createSearch(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; ++i) {
            // Four values stepping by 5: base 10 gives 10, 15, 20, 25; large bases wrap on
            // overflow.
            values[i] = base + i * 5;
        }
        return values;
    }

    public static int[][] balanceDelivery(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                // Same clamped layout as refreshHistory with 99: row 0, column 0 is 99, and row 1,
                // column 0 is 99 ^ 99 = 0.
                grid[row][column] = column + 99 ^ row * 99;
            }
        }
        return grid;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported to the tracking helper before stopping; stopSelf(startId) stops
        // the service only if no later start request has arrived.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        this.stopSelf(startId);
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after killing
        // it.
        return 2;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
