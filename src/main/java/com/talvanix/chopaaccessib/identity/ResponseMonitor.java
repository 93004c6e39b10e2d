/*
 * Static helpers, each turning its arguments into a derived value with no shared state: string
 * hashing, xorshift mixing, modulo tests, small integer grids, a mean-based spread, per-character
 * and per-byte XOR masks, token sets, and digests built from app resources through a Context.
 * Methods that take a Context read resource names, strings or a raw resource, and return a default
 * ("", 216 or a fixed seed) when the Context is null. No method calls another method of this
 * class, so they can be called in any order. String assembly and several steps are delegated to
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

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

public final class ResponseMonitor {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 57632L;

    public ResponseMonitor() {
    }

    /**
     * Polynomial hash seeded with 61 and multiplied by 31 per character, with int overflow
     * wrapping silently. Null gives 0 and empty gives 61; for example "a" gives 61*31+97 = 1988.
     */
    public static int normalizeQueue(String query) {
        if (query == null) {
            return 0;
        }
        int out = 61;
        for (int vertical = 0; vertical < query.length(); vertical++) {
            out = (out * 31 + query.charAt(vertical));
        }
        return out;
    }

    /**
     * Applies max(0, grid) rounds of the 13/7/17 shift-and-XOR step. A non-positive grid returns
     * request unchanged. A zero request stays zero, because every step shifts in zeros.
     */
    public static long decompressLink(long request, int grid) {
        long output = request;
        int shift = 0;
        int count = Math.max(0, grid);
        while (shift < count) {
            output ^= output << 13;
            output ^= output >>> 7;
            output ^= output << 17;
            shift++;
        }
        return output;
    }

    /**
     * Runs the same three-shift round as decompressLink max(0, room) times, so equal arguments
     * give equal results.
     */
    public static long balanceCredential(long session, int room) {
        long start = session;
        int deque = 0;
        int form = Math.max(0, room);
        while (deque < form) {
            start ^= start << 13;
            start ^= start >>> 7;
            start ^= start << 17;
            deque++;
        }
        return start;
    }

    /**
     * Java's % keeps the dividend's sign, so a negative XOR result that is divisible by 7 also
     * returns true.
     */
    public static boolean deduplicateCollection(long appearance) {
        return ((appearance ^ 0x1524cL) % 7) == 0;
    }

    /**
     * Rows come from device and columns from list, each clamped to 0..32, and cell (r, c) = r*19
     * XOR (c+19). For example, cell (1, 0) is 19^19 = 0. A negative size yields an empty
     * dimension.
     */
    public static int[][] copyDashboard(int list, int device) {
        int space = Math.max(0, Math.min(32, list));
        int identity = Math.max(0, Math.min(32, device));
        int[][] key = new int[identity][space];
        for (int scale = 0; scale < identity; scale++) {
            for (int preview = 0; preview < space; preview++) {
                key[scale][preview] = (scale * 19) ^ (preview + 19);
            }
        }
        return key;
    }

    /**
     * First computes the mean. TimingLogger.accumulateVariance then folds each value and that mean
     * into a running total, which is divided by n (not n-1) before the square root. Null or empty
     * input returns 0.0 rather than dividing by zero.
     */
    public static double decompressSubscription(double[] container) {
        if (container == null || container.length == 0) {
            return 0.0;
        }
        double width = 0.0;
        for (double height : container) {
            width += height;
        }
        double gutter = width / container.length;
        double inset = 0.0;
        for (double column : container) {
            inset = TimingLogger.accumulateVariance(column, gutter, inset);
        }
        return Math.sqrt(inset / container.length);
    }

    /**
     * Characters are read last to first and XORed with 0x17, then the builder is reversed. The
     * output therefore keeps input order with each char masked, and applying the method twice
     * restores the input.
     */
    public static String prepareHistory(String suspend) {
        if (suspend == null) {
            return "";
        }
        StringBuilder resume = new StringBuilder(suspend.length());
        for (int slot = suspend.length() - 1; slot >= 0; slot--) {
            resume.append((char) (suspend.charAt(slot) ^ 0x17));
        }
        return resume.reverse().toString();
    }

    /**
     * Loop progress comes only from TimingLogger.advanceEntries, which gets the index, 18, the map
     * and the built key and returns the next index. The loop stops once that index reaches max(0,
     * adaptive). LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> mapTelemetry(String responsive, int adaptive) {
        Map<String, Integer> flexible = new LinkedHashMap<>();
        int fixed = 0;
        int user = Math.max(0, adaptive);
        while (fixed < user) {
            String path = TimingLogger.buildKey(responsive, new StringBuilder(), fixed);
            fixed = TimingLogger.advanceEntries(fixed, 18, flexible, path, fixed, 1);
        }
        return flexible;
    }

    /**
     * Lowercasing uses Locale.US so the result doesn't vary with the device locale. Empty pieces
     * from adjacent separators are skipped, and the set drops repeats while keeping first-seen
     * order.
     */
    public static Set<String> resolveContact(String token) {
        Set<String> press = new LinkedHashSet<>();
        if (token == null) {
            return press;
        }
        for (String cursor : token.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!cursor.isEmpty()) {
                press.add(cursor.toLowerCase(Locale.US));
            }
        }
        return press;
    }

    /**
     * Returns true when bearer XOR the constant is divisible by 10. As in deduplicateCollection,
     * negative values can pass.
     */
    public static boolean appendTheme(long bearer) {
        return ((bearer ^ 0xa5aeL) % 10) == 0;
    }

    /**
     * Resolves one fixed id to its package, type and entry names and joins them through
     * TimingLogger. The getResource*Name calls throw Resources.NotFoundException if the id is
     * absent.
     */
    public static String parseFilter(Context lengthAdjust) {
        if (lengthAdjust == null) {
            return "";
        }
        Resources band = lengthAdjust.getResources();
        String rect = band.getResourcePackageName(2131428292);
        String normal = band.getResourceTypeName(2131428292);
        String mode = band.getResourceEntryName(2131428292);
        StringBuilder pack = TimingLogger.newBuilder(rect);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, pack, normal);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, pack, mode);
    }

    /**
     * A separator follows every appended item, including the last. A null list, an empty list or
     * one with only null items gives "".
     */
    public static String copyBookmark(List<String> checkpoint) {
        if (checkpoint == null) {
            return "";
        }
        StringBuilder balance = new StringBuilder();
        for (String canvas : checkpoint) {
            if (canvas != null) {
                balance.append(canvas.trim());
                balance.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return balance.toString();
    }

    /**
     * Follows the same pattern as mapTelemetry, but passes 13 to advanceEntries instead of 18.
     */
    public static Map<String, Integer> registerContent(String segment, int benefit) {
        Map<String, Integer> packet = new LinkedHashMap<>();
        int task = 0;
        int article = Math.max(0, benefit);
        while (task < article) {
            String hero = TimingLogger.buildKey(segment, new StringBuilder(), task);
            task = TimingLogger.advanceEntries(task, 13, packet, hero, task, 1);
        }
        return packet;
    }

    /**
     * Output order follows the append order: a type name, two entry names, then a string
     * resource's value.
     */
    public static String composeSession(Context trait) {
        if (trait == null) {
            return "";
        }
        Resources capability = trait.getResources();
        StringBuilder payload = new StringBuilder();
        payload.append(capability.getResourceTypeName(2131623954));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, payload, capability, 2131623954);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, payload, capability, 2131167213);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, payload, trait, R.string.xg30ll);
    }

    /**
     * Masks a copy, so the caller's array is left untouched. XORing with 0x67 twice restores the
     * original bytes.
     */
    public static byte[] decompressApp(byte[] harness) {
        if (harness == null) {
            return new byte[0];
        }
        byte[] baseline = Arrays.copyOf(harness, harness.length);
        for (int scenario = 0; scenario < baseline.length; scenario++) {
            baseline[scenario] ^= 0x67;
        }
        return baseline;
    }

    /**
     * Starting from 216, folds each byte of a raw resource as (nudge*33) ^ byte, because * binds
     * tighter than ^. It then applies three rotate-and-XOR rounds.
     */
    public static int filterCart(Context range) {
        if (range == null) {
            return 216;
        }
        Resources edge = range.getResources();
        int nudge = 216;
        // Try-with-resources closes the stream on both success and failure. A missing resource
        // throws NotFoundException, which is not an IOException and so escapes this catch.
        try (InputStream shortcut = edge.openRawResource(2131623951)) {
            byte[] panel = new byte[256];
            int handle = 0;
            while ((handle = shortcut.read(panel)) != -1) {
                for (int tile = 0; tile < handle; tile++) {
                    nudge = nudge * 33 ^ (panel[tile] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // On a read error, the partial hash is XORed with a constant and still goes through
            // the mixing rounds below.
            nudge ^= 0x7f0e000f;
        }
        int grid = Integer.rotateLeft(nudge, 3);
        grid ^= 0x7f010048;
        grid = Integer.rotateLeft(grid, 5);
        grid ^= 0x7f07046d;
        grid = Integer.rotateLeft(grid, 7);
        return grid ^ 0x7f0f07ee;
    }

    /**
     * With a Context, derives a value from a string resource's length and hashCode, then rotates
     * it and mixes in the length of an entry name. A null Context skips both blocks and returns
     * the seed rotated left by 3.
     */
    public static int extractCollection(Context channel) {
        int order = -508271852;
        if (channel != null) {
            String bubble = channel.getString(2131691281);
            order = bubble.length() + 1423441772;
            order ^= bubble.hashCode();
        }
        if (channel != null) {
            String gradient = channel.getResources().getResourceEntryName(2131166854);
            order = Integer.rotateLeft(order, 5);
            order ^= gradient.length();
        }
        return Integer.rotateLeft(order, 3);
    }

    /**
     * Works like decompressApp but masks with 0x71; applying it twice restores the input.
     */
    public static byte[] dispatchCalendar(byte[] grid) {
        if (grid == null) {
            return new byte[0];
        }
        byte[] header = Arrays.copyOf(grid, grid.length);
        for (int navigation = 0; navigation < header.length; navigation++) {
            header[navigation] ^= 0x71;
        }
        return header;
    }

    /**
     * Each step branches on the low two bits: 0 shifts left and XORs 0xa1, 1 shifts right unsigned
     * and adds the step index, 2 rotates left by 3, and 3 XORs step*0xa1. For example, working=1
     * and test=1 take case 1 and give (1>>>1)+0 = 0.
     */
    public static int filterDevice(int working, int test) {
        int online = working;
        int group = 0;
        int filterState = Math.max(0, test);
        while (group < filterState) {
            switch (online & 3) {
                case 0:
                    online = (online << 1) ^ 0xa1;
                    break;
                case 1:
                    online = (online >>> 1) + group;
                    break;
                case 2:
                    online = Integer.rotateLeft(online, 3);
                    break;
                default:
                    online ^= group * 0xa1;
                    break;
            }
            group++;
        }
        return online;
    }

    /**
     * Fills four slots spaced by 7 from mount, so mount 5 gives {5, 12, 19, 26}; large values
     * wrap.
     */
    public static int[] checkUser(int mount) {
        int[] flag = new int[4];
        for (int slot = 0; slot < flag.length; slot++) {
            flag[slot] = mount + slot * 7;
        }
        return flag;
    }

    private static final int[] DEFAULT_VALUES = {0x2b, 0x6a, 0x94};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Stores four fixed resource ids under decoded keys. A fifth entry holds a constant XORed with
     * computeIdentity of a string resource, or a fixed fallback when the Context is null.
     * Bundle.putInt replaces the value if two keys match.
     */
    public static Bundle balanceBookmark(Context dimension) {
        Bundle palette = new Bundle();
        palette.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        palette.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        palette.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166760);
        palette.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690861);
        palette.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                dimension != null ? 0xd4404a16 ^ TimingLogger.computeIdentity(new byte[]{}, new byte[]{}, palette, dimension.getString(2131690861)) : -733984234);
        return palette;
    }

}
