/*
 * A started service that stops itself on each start command, plus static helpers that keep no
 * fields of their own and need no call order. The helpers fall into a few kinds: byte and char XOR
 * transforms, hashes and fingerprints built from string, raw, drawable and animation resources,
 * xorshift and branching integer mixers, a population-style deviation, small clamped integer
 * grids, and splitting a string into a lower-cased ordered set. Helpers that take a Context or a
 * reference return a neutral value (0, false, empty, or a decoded default) when it is null.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AppUpdateBackgroundService extends Service {
    private static final int[] STATE_TABLE = {65, 57, 226};

    /**
     * Returns true when the value XORed with 81519 is a multiple of 9; Java's % keeps the sign of
     * the dividend, so negative multiples of 9 also give remainder 0 and count. For example, 81519
     * XORs to 0, which passes.
     */
    public static boolean groupTask(long bindValue) {
        long sn = bindValue ^ 81519L;
        return (sn % 9L) == 0L;
    }

    /**
     * Returns a fresh copy with every byte XORed by 41, leaving the input untouched; applying it
     * twice restores the original bytes, and null yields an empty array.
     */
    public static byte[] updateVoucher(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] part1 = Arrays.copyOf(source, source.length);
        int i = 0;
        while (i < part1.length) {
            part1[i] = (byte) (part1[i] ^ ((byte) 41));
            i++;
        }
        return part1;
    }

    public static String encodeMetadata(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        // Reads a big-endian int, int, long and int in that order; a resource shorter than 20
        // bytes throws EOFException, which is an IOException, so the catch returns the fallback.
        try (DataInputStream reader = new DataInputStream(context.getResources()
                .openRawResource(2131623946))) {
            int nr = reader.readInt();
            int rr = reader.readInt();
            long ca = reader.readLong();
            int mn = reader.readInt();
            // Output order differs from read order: first int in hex, second int in decimal,
            // fourth int in decimal, then the long in hex, joined by decoded separators.
            StringBuilder sb = new StringBuilder(Integer.toHexString(nr));
            sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(rr)
                    .append(StringDecoder.decode(new byte[0], new byte[0]));
            sb.append(mn).append(StringDecoder.decode(new byte[0], new byte[0]))
                    .append(Long.toHexString(ca));
            return sb.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    public static long partitionReader(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable img = context.getResources().getDrawable(2131166895);
        // Packs intrinsic width into the high 32 bits and height into the low 32; masking the
        // height stops a negative value such as -1 from sign-extending over the width bits.
        long result = ((long) img.getIntrinsicHeight() & 0xFFFFFFFFL) 
                ^ ((long) img.getIntrinsicWidth() << 32);
        // Stateful drawables get the bitwise complement, so the same size yields a different
        // fingerprint.
        if (img.isStateful()) {
            result = ~result;
        }
        return result;
    }

    public static boolean appendInvoice(Context context) {
        if (context == null) {
            return false;
        }
        // Counts four conditions: three resources that fail the TimingLogger check plus one
        // non-empty string resource; any two or more make the result true.
        int check = 0;
        if (!TimingLogger.checkResource(context, R.raw.oq)) {
            check++;
        }
        if (!TimingLogger.checkResource(context, 2130772040)) {
            check++;
        }
        if (!TimingLogger.checkResource(context, 2131167177)) {
            check++;
        }
        if (!context.getString(2131690665).isEmpty()) {
            check++;
        }
        return check >= 2;
    }

    public static String assembleLocation(String input) {
        if (input == null) {
            return "";
        }
        // Walks backwards XORing each char with 0x11, then reverses the builder, so the result
        // keeps the input order; 'a' (0x61) becomes 'p' (0x70), and XOR with the same key undoes
        // it.
        StringBuilder part = new StringBuilder(input.length());
        int idx = input.length();
        while (--idx >= 0) {
            part.append((char) (input.charAt(idx) ^ 0x11));
        }
        return part.reverse().toString();
    }

    /**
     * Same copy-and-XOR scheme as updateVoucher, with key 3 instead of 41.
     */
    public static byte[] appendAttachment(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] part1 = Arrays.copyOf(source, source.length);
        int i = 0;
        while (i < part1.length) {
            part1[i] = (byte) (part1[i] ^ ((byte) 3));
            i++;
        }
        return part1;
    }

    public static int selectEvent(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
        long part1 = animation.getDuration();
        // Hash is 31 times the duration plus the start offset, with an interpolator hash XORed in
        // only when one is set; for duration 300, offset 0 and no interpolator it is 9300.
        long merged = 31L * part1;
        merged += animation.getStartOffset();
        Interpolator interpolator = animation.getInterpolator();
        if (interpolator != null) {
            merged ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds 64 bits to 32 by XORing the high half into the low half, as Long.hashCode does.
        return (int) (merged ^ (merged >>> 32));
    }

    public static double archiveDelivery(double[] readings) {
        // Null or empty input returns 0.0 before the division by the length can divide by zero.
        if (readings == null || readings.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double raw : readings) {
            sum += raw;
        }
        double avg = sum / readings.length;
        double variance = 0.0;
        for (double raw : readings) {
            variance = TimingLogger.addSquaredDeviation(raw, avg, variance);
        }
        // Square root of the accumulated total divided by n, not n minus 1.
        return Math.sqrt(variance / readings.length);
    }

    /**
     * Runs the 64-bit xorshift step with shifts 13, 7, 17 the given number of times; negative
     * rounds clamp to zero so the seed returns unchanged, and a zero seed stays zero for any
     * count.
     */
    public static long bindReport(long seed, int rounds) {
        long value = seed;
        int stepCount = Math.max(0, rounds);
        int index = 0;
        while (index < stepCount) {
            value = value ^ value << 13;
            value = value ^ value >>> 7;
            value = value ^ value << 17;
            index = index + 1;
        }
        return value;
    }

    /**
     * Trims each non-null element and appends a decoded separator after each one, including the
     * last; null elements are skipped with no separator.
     */
    public static String readMetadata(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim())
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    /**
     * Same xorshift loop as bindReport, so equal arguments give equal results.
     */
    public static long replicateTask(long initial, int minRebalance) {
        long current = initial;
        int radius = Math.max(0, minRebalance);
        int iterator = 0;
        while (iterator < radius) {
            current = current ^ current << 13;
            current = current ^ current >>> 7;
            current = current ^ current << 17;
            iterator = iterator + 1;
        }
        return current;
    }

    public static int applyTask(int entropy, int spins) {
        int value = entropy;
        int depth = Math.max(0, spins);
        int index = 0;
        while (index < depth) {
            // The step is chosen by the low two bits of the current value, so the path depends on
            // the data; entropy 4 with one spin takes case 0 and gives (4<<1)^241 = 8^241 = 249.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 241;
                    break;
                case 1:
                    // Unsigned shift clears the sign bit, so a negative value turns non-negative
                    // here.
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (index * 241);
                    break;
            }
            index = index + 1;
        }
        return value;
    }

    public static Map<String, Integer> collectShortcut(String pid, int minimum) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<>();
        // A negative minimum clamps to zero, returning an empty map; otherwise the loop ends only
        // when the index returned by putAndAdvance reaches the target.
        int target = Math.max(0, minimum);
        int i = 0;
        while (i < target) {
            // the helper fills the map and yields the next index
            i = TimingLogger.putAndAdvance(i, 12, snapshot,
                    TimingLogger.buildKey(pid, new StringBuilder(), i), i, 1);
        }
        return snapshot;
    }

    public static Set<String> refreshLibrary(String raw) {
        Set<String> output = new LinkedHashSet<>();
        if (raw == null) {
            return output;
        }
        // split takes a regex, and empty segments are dropped; Locale.US keeps lower-casing
        // independent of the device locale, and the LinkedHashSet keeps first-seen order while
        // merging duplicates.
        for (String segment : raw.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (segment.isEmpty()) {
                continue;
            }
            output.add(segment.toLowerCase(Locale.US));
        }
        return output;
    }

    public static int estimateCart(Context context) {
        if (context == null) {
            return 0;
        }
        String record = context.getString(2131690538);
        int total = 0;
        int idx = 0;
        // Letters and digits feed a lower-cased 31-multiplier hash, while any other char is XORed
        // in without multiplying; "a-" gives 97, then 97^45 = 76, and overflow wraps.
        while (idx < record.length()) {
            char chunk = record.charAt(idx);
            if (Character.isLetterOrDigit(chunk)) {
                total = 31 * total + Character.toLowerCase(chunk);
            } else {
                total = total ^ chunk;
            }
            idx = idx + 1;
        }
        return total;
    }

    public static int[][] weaveReward(int raw, int collateral) {
        // Both sizes clamp to 0..32, and the grid is height rows by width columns; cell [r][c] is
        // (r*52)^(c+52), so [1][0] is 52^52 = 0.
        int width = Math.max(0, Math.min(32, raw));
        int height = Math.max(0, Math.min(32, collateral));
        int[][] canvas = new int[height][width];
        for (int chunk = 0; chunk < height; chunk++) {
            for (int registry = 0; registry < width; registry++) {
                canvas[chunk][registry] = (chunk * 52) ^ (registry + 52);
            }
        }
        return canvas;
    }

    public static int indexDelivery(String label) {
        if (label == null) {
            return 0;
        }
        // Polynomial hash like String.hashCode but seeded with 77, so an empty label gives 77
        // while null gives 0.
        int digest = 77;
        int i = 0;
        while (i < label.length()) {
            digest = digest * 31 + label.charAt(i);
            i = i + 1;
        }
        return digest;
    }

    public static Set<String> aggregateWorkspace(String spaces) {
        Set<String> workspace = new LinkedHashSet<>();
        if (spaces == null) {
            return workspace;
        }
        // Same split, skip-empty and lower-case rule as refreshLibrary.
        String[] chunks = spaces.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String chunk : chunks) {
            if (chunk.isEmpty()) {
                continue;
            }
            workspace.add(chunk.toLowerCase(Locale.US));
        }
        return workspace;
    }

    public static int[][] collectShare(int flavor, int texture) {
        int palette = Math.max(0, Math.min(32, flavor));
        int tone = Math.max(0, Math.min(32, texture));
        int[][] swatch = new int[tone][palette];
        for (int rowIndex = 0; rowIndex < tone; rowIndex++) {
            for (int columnIndex = 0; columnIndex < palette; columnIndex++) {
                // Sizes clamp as in weaveReward, but here columns are offset and rows multiplied;
                // [0][0] is 7^0 = 7.
                swatch[rowIndex][columnIndex] = (columnIndex + 7) ^ (rowIndex * 7);
            }
        }
        return swatch;
    }

    public static String prepareCollection(String sku) {
        if (sku == null) {
            return "";
        }
        // Same reverse-then-reverse XOR scheme as assembleLocation, with key 0x1f.
        StringBuilder built = new StringBuilder(sku.length());
        int pos = sku.length();
        while (--pos >= 0) {
            built.append((char) (sku.charAt(pos) ^ 0x1f));
        }
        return built.reverse().toString();
    }

    public static Map<String, Integer> groupMedia(Context context) {
        // Insertion-ordered map from decoded names to resource ids; a key that decodes equal to an
        // earlier one overwrites its value but keeps its first position.
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        table.put(StringDecoder.decode(new byte[0], new byte[0]), R.raw.oq);
        table.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772046);
        table.put(StringDecoder.decode(new byte[0], new byte[0]), 2131167177);
        table.put(StringDecoder.decode(new byte[0], new byte[0]), 2131690804);
        table.put(StringDecoder.decode(new byte[0], new byte[0]), 2131428750);

        // Registration needs a non-null Context and the looked-up key present, and it receives the
        // whole table alongside that entry's id.
        if (context != null && table.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String label = StringDecoder.decode(new byte[0], new byte[0]);
            TimingLogger.registerMedia(table.get(StringDecoder.decode(new byte[0], new byte[0])), context,
                    table, label);
        }
        return table;
    }

    public static int[] inspectMessage(int width) {
        int[] queue = new int[4];
        for (int i = 0; i < 4; i++) {
            // Yields width, width+10, width+20, width+30; large widths wrap on overflow.
            queue[i] = (i * 10) + width;
        }
        return queue;
    }

    @Override
    public IBinder onBind(Intent wire) {
        // Returning null refuses binding, so clients can only start this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent launch, int flags, int sn) {
        PushAutoTrackHelper.onServiceStartCommand(this, launch, flags, sn);
        // stopSelf with the start id stops only if no newer start has arrived, and
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        stopSelf(sn);
        return Service.START_NOT_STICKY;
    }
}
