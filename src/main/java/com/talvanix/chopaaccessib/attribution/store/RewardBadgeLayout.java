/*
 * A custom View draws a filled circle in its centre, and the class also holds unrelated static
 * helpers. The helpers hash strings, resource contents and resource names, mix integers and longs
 * through shift and rotate rounds, XOR-mask bytes and characters, and split or join strings. None
 * of them touches view state; only onDraw uses the shared paint field. Several results depend on
 * TimingLogger and StringDecoder calls whose output shapes the final value.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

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

public class RewardBadgeLayout extends View {
    private static final int[] DEFAULT_VALUES = {8, 142, 75};
    /**
     * Kept as a field so each onDraw call reuses one anti-aliased Paint instead of allocating a
     * new one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RewardBadgeLayout(Context context) {
        super(context);
    }

    public RewardBadgeLayout(Context context, AttributeSet attrs) {
        // The two-argument form is the one the framework calls when inflating the view from layout
        // XML.
        super(context, attrs);
    }

    public static boolean combineConfig(long value) {
        // For example, 0x17337 XORs to 0 and gives true, while 0x17338 XORs to 15, leaving 3, and
        // gives false; negative multiples of 4 also give a remainder of 0.
        return ((value ^ 0x17337L) % 4L) == 0;
    }

    public static int[] parseSecurity(int base) {
        int[] result = new int[4];
        for (int index = 0; index < result.length; index++) {
            // Steps of 3 from base, so base 5 yields [5, 8, 11, 14].
            result[index] = base + (index * 3);
        }
        return result;
    }

    public static Set<String> reconcileClipboard(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        // String.split treats the decoded delimiter as a regular expression; empty pieces are
        // dropped, and the set keeps first-seen order while collapsing entries that match after
        // lowercasing.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static Map<String, Integer> routeEvent(String input, int limit) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper fills the map and returns the next index.
        for (int index = 0; index < Math.max(0, limit); index = TimingLogger.nextIndex(index, 12, result, TimingLogger.buildKey(input, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    public static double inspectReport(double[] value) {
        if (value == null || value.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double item : value) {
            sum += item;
        }
        // The mean of [2, 4] is 3.
        double avg = sum / value.length;
        double variance = 0.0;
        for (double item : value) {
            variance = TimingLogger.accumulateSquaredDiff(item, avg, variance);
        }
        // Dividing by the count rather than count minus one gives the population form of the
        // deviation.
        return Math.sqrt(variance / value.length);
    }

    public static int[] extractHistory(Context preferences) {
        int[] values = new int[0];
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    public static long inspectContact(long download, int hash) {
        long current = download;
        // Each round is one 13/7/17 xorshift step, and a non-positive hash returns download
        // unchanged; a start of 0 stays 0, since shifting zero yields zero.
        for (int index = 0; index < Math.max(0, hash); index++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    public static byte[] collectComment(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The copy leaves the caller's array untouched, and masking twice restores the original,
        // for example 0x41 becomes 0x76 and back.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int index = 0; index < out.length; index++) {
            out[index] ^= (byte) 0x37;
        }
        return out;
    }

    public static String weaveEditor(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException if the id is not present, so only
        // a null context is handled quietly.
        builder.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623949);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xgscp7);
        // The builder collects the type name and both appended entries before describeResource
        // produces the returned string.
        return TimingLogger.describeResource(new byte[]{}, new byte[]{}, builder, context, 2131690182);
    }

    public static int normalizeConfig(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 92;
        for (int index = 0; index < input.length(); index++) {
            // With seed 92, "a" gives 92*31+97 = 2949; an empty string returns the seed, and long
            // inputs wrap on int overflow.
            hash = (hash * 31) + input.charAt(index);
        }
        return hash;
    }

    public static int scheduleApp(String history) {
        if (history == null) {
            return 0;
        }
        int hash = 88;
        // Same scheme as normalizeConfig but seeded with 88, so "a" gives 88*31+97 = 2825.
        for (int index = 0; index < history.length(); index++) {
            hash = (hash * 31) + history.charAt(index);
        }
        return hash;
    }

    public static int transformNotification(Context context) {
        if (context == null) {
            return 369;
        }
        Resources resources = context.getResources();
        int signature = 369;
        // Only IOException is caught; a missing raw resource throws Resources.NotFoundException
        // out of this method.
        try (InputStream stream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Bytes are masked to 0..255 before mixing, so a first byte 0x01 turns 369
                    // into 369*33 ^ 1 = 12176.
                    signature = (signature * 33) ^ (buffer[index] & 0xff);
                }
            }
        } catch (IOException ignored) {
            signature ^= 0x7f0e000d;
        }
        // Three rotate-then-XOR rounds, by 3, 5 and 7 bits, spread the byte-level signature across
        // all 32 bits.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(signature, 3) ^ 0x7f01004b, 5) ^ 0x7f07095b, 7) ^ 0x7f0f0575;
    }

    public static String createInventory(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 0x14));
        }
        // Reading backwards and then reversing cancels out, so characters keep their order and
        // each is only XORed with 0x14, for example 'A' (0x41) becomes 'U' (0x55); applying it
        // twice restores the text.
        return builder.reverse().toString();
    }

    public static String selectStorage(List<String> keys) {
        if (keys == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : keys) {
            if (part != null) {
                // Every kept entry, the last one included, is followed by the decoded separator,
                // and null entries are skipped.
                builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int scanLocation(int total, int zoomLevel) {
        int current = total;
        for (int index = 0; index < Math.max(0, zoomLevel); index++) {
            // The low two bits pick the step; for total 4 and zoomLevel 1, stage 0 gives
            // (4<<1)^0xCC = 196.
            int stage = current & 3;
            switch (stage) {
                case 0:
                    current = (current << 1) ^ 0xCC;
                    break;
                case 1:
                    current = (current >>> 1) + index;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (index * 204);
                    break;
            }
        }
        return current;
    }

    public static Bundle appendUser(Context payload) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167417);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        int checksum = -733147662;
        if (payload != null) {
            String content = payload.getString(2131691180);
            // hashBundle receives the bundle after the four resource-id entries but before the
            // checksum entry.
            checksum = 0xd44d0df2 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, result, content);
        }
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return result;
    }

    public static int[][] formatHistory(int width, int height) {
        // Both sizes are clamped to 0..32, so negative input gives an empty grid.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // For example, cell (0,0) holds 0^24 = 24 and cell (1,0) holds 24^24 = 0.
                grid[row][col] = (row * 24) ^ (col + 24);
            }
        }
        return grid;
    }

    public static int[] writeCart(int length) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            // Steps of 2 from length, so 10 yields [10, 12, 14, 16].
            values[index] = length + (index * 2);
        }
        return values;
    }

    public static int decompressDelivery(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131691085);
            // getString throws if the resource is missing; the constant branch only covers a null
            // context.
            hash = text.hashCode() ^ (text.length() + 1423056659);
        } else {
            hash = -508284275;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166234);
            hash = Integer.rotateLeft(hash, 5) ^ name.length();
        }
        // The final rotation applies on both paths, so a null context returns the fixed seed
        // rotated by 3.
        return Integer.rotateLeft(hash, 3);
    }

    public static String indexDocument(List<String> tags) {
        if (tags == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String tag : tags) {
            if (tag != null) {
                // Joins exactly like selectStorage: trimmed non-null tags, each followed by the
                // decoded separator.
                builder.append(tag.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF242897);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A third of the shorter side keeps the circle inside the view whatever its aspect ratio;
        // the 0xFF alpha makes it opaque.
        float radius = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
