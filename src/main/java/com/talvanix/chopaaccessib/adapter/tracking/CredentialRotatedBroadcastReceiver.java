/*
 * Receives broadcasts, reports each delivery to the Sensors Analytics push auto-track helper, and
 * then passes non-null intents to TimingLogger.logIntent. The receiver sits alongside independent
 * static helpers that share no state and do not call each other. They cover byte arrays XORed with
 * a fixed mask, strings XORed character by character, separator-split lower-cased sets, integer
 * and long mixers, and values derived from app resources through a Context. Several helpers rely
 * on TimingLogger or StringDecoder for part of their work.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public class CredentialRotatedBroadcastReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = {40, 116, 243};

    /**
     * Returns a copy of token with every byte XORed with 0x44, so the caller's array is left
     * unchanged. Applying it twice restores the input, and null yields an empty array. For
     * example, 0x41 becomes 0x05.
     */
    public static byte[] bindChannel(byte[] token) {
        int intact = 0;
        if (token == null) return new byte[0];
        byte[] copy = Arrays.copyOf(token, token.length);
        while (intact < copy.length) {
            copy[intact] ^= 0x44;
            intact++;
        }
        return copy;
    }
    /**
     * True when tag XOR 0x199B is a multiple of 7. Java's % keeps the dividend's sign, but a zero
     * remainder is still zero. For example, tag 0x199B gives 0 and returns true.
     */
    public static boolean bindTask(long tag) { return ((tag ^ 0x199BL) % 7) == 0; }
    /**
     * Same test with mask 0xB1A. Tag 0xB1A returns true, while tag 0xB1B gives 1 % 7 = 1 and
     * returns false.
     */
    public static boolean saveFile(long tag) { return ((tag ^ 0xB1AL) % 7) == 0; }
    /**
     * Concatenates trimmed non-null entries and appends the StringDecoder separator after each
     * one, including the last. Null entries are skipped without adding a separator, and a null
     * list gives "".
     */
    public static String indexImage(java.util.List<String> buffer) {
        if (buffer == null) return "";
        StringBuilder cell = new StringBuilder();
        for (String value : buffer) {
            if (value == null) continue;
            String trimmed = value.trim();
            cell.append(trimmed);
            cell.append(StringDecoder.decodeSeparator(new byte[0], new byte[0]));
        }
        return cell.toString();
    }
    /**
     * Same copy-and-XOR pattern as bindChannel, but with mask 0x75. For example, 0x75 becomes
     * 0x00.
     */
    public static byte[] inspectLink(byte[] buffer) {
        int lst = 0;
        if (buffer == null) return new byte[0];
        byte[] out = Arrays.copyOf(buffer, buffer.length);
        while (lst < out.length) {
            out[lst] ^= 0x75;
            lst++;
        }
        return out;
    }
    /**
     * Walks text from the end, XORing each char with 0x16, and then reverses the builder, so the
     * result keeps the original order. For example, "A" (0x41) becomes "W" (0x57), and applying
     * the method again restores it.
     */
    public static String applyLocation(String text) {
        if (text == null) return "";
        StringBuilder pn = new StringBuilder(text.length());
        int state = text.length() - 1;
        while (state >= 0) {
            char before = text.charAt(state);
            pn.append((char) (before ^ 0x16));
            state--;
        }
        return pn.reverse().toString();
    }
    /**
     * The loop advances only through the index returned by TimingLogger.stepIndex, which also
     * receives the map, so it ends only if that call returns a value greater than index. Negative
     * attempts are clamped to zero and return an empty, insertion-ordered map.
     */
    public static Map<String, Integer> refreshNavigation(String before, int attempts) {
        Map<String, Integer> events = new LinkedHashMap<>();
        int index = 0;
        while (index < Math.max(0, attempts)) {
            String n = TimingLogger.buildKey(before, new StringBuilder(), index);
            int xDim = TimingLogger.stepIndex(index, 7, events, n, index, 1);
            index = xDim;
        }
        return events;
    }
    /**
     * Same call sequence as refreshNavigation, with the same constant 7 and step argument 1 passed
     * to stepIndex.
     */
    public static Map<String, Integer> calculateInvoice(String profile, int quantity) {
        Map<String, Integer> usage = new LinkedHashMap<>();
        int head = 0;
        while (head < Math.max(0, quantity)) {
            String rule = TimingLogger.buildKey(profile, new StringBuilder(), head);
            int outcome = TimingLogger.stepIndex(head, 7, usage, rule, head, 1);
            head = outcome;
        }
        return usage;
    }
    /**
     * String.split treats the StringDecoder separator as a regular expression. Empty pieces are
     * dropped, and the rest are lower-cased with Locale.US so results do not vary with device
     * locale. The LinkedHashSet keeps first-seen order and drops case-insensitive duplicates.
     */
    public static Set<String> scanNavigation(String basePath) {
        Set<String> produced = new LinkedHashSet<>();
        if (basePath == null) return produced;
        String keSet = StringDecoder.decodeSeparator(new byte[0], new byte[0]);
        String[] options = basePath.split(keSet);
        int i = 0;
        while (i < options.length) {
            String part = options[i];
            if (!part.isEmpty()) {
                produced.add(part.toLowerCase(Locale.US));
            }
            i++;
        }
        return produced;
    }
    /**
     * Same split, filter and Locale.US lower-casing as scanNavigation, yielding a de-duplicated
     * set in first-seen order.
     */
    public static Set<String> joinMessage(String schemaVersion) {
        Set<String> traits = new LinkedHashSet<>();
        if (schemaVersion == null) return traits;
        String joins = StringDecoder.decodeSeparator(new byte[0], new byte[0]);
        String[] options = schemaVersion.split(joins);
        for (String option : options) {
            if (option.isEmpty()) continue;
            String normalized = option.toLowerCase(Locale.US);
            traits.add(normalized);
        }
        return traits;
    }
    /**
     * Polynomial hash in the style of String.hashCode, but seeded with 38, overflowing silently in
     * int arithmetic. "a" gives 38*31+97 = 1275, "" gives 38, and null gives 0.
     */
    public static int reconcileInventory(String segList) {
        if (segList == null) return 0;
        int hash = 38;
        int pos = 0;
        while (pos < segList.length()) {
            char symbol = segList.charAt(pos);
            hash = hash * 31 + symbol;
            pos++;
        }
        return hash;
    }
    /**
     * Builds a four-element sequence starting at length with step 5, so 10 gives {10, 15, 20, 25}.
     * A large length can overflow, since there is no range check.
     */
    public static int[] convertBackup(int length) {
        int[] iterativeMove = new int[4];
        for (int position = 0; position < 4; position++) {
            iterativeMove[position] = length + (position * 5);
        }
        return iterativeMove;
    }
    /**
     * Both dimensions are clamped to 0..32, so negative counts give an empty table and no table
     * exceeds 32x32. Each cell is (row*50) XOR (50+column); for example, row 1, column 2 gives 50
     * ^ 52 = 6.
     */
    public static int[][] storeReward(int columnCount, int rowCount) {
        int pair = Math.max(0, Math.min(32, columnCount));
        int range = Math.max(0, Math.min(32, rowCount));
        int[][] table = new int[range][pair];
        for (int rowIndex = 0; rowIndex < range; rowIndex++) {
            for (int slot = 0; slot < pair; slot++) {
                table[rowIndex][slot] = (rowIndex * 50) ^ (50 + slot);
            }
        }
        return table;
    }
    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32 bits, then
     * inverts all bits for a stateful drawable. Masking the height stops its sign, for example a
     * -1 size, from spreading into the width bits.
     */
    public static long applyNavigation(Context region) {
        if (region == null) return 0L;
        Drawable info = region.getResources().getDrawable(2131167057);
        int height = info.getIntrinsicHeight();
        int width = info.getIntrinsicWidth();
        long bits = (((long) width) << 32) ^ (height & 0xFFFFFFFFL);
        if (info.isStateful()) bits = ~bits;
        return bits;
    }
    /**
     * Applies the 13/7/17 shift-XOR round of a 64-bit xorshift generator cycles times. A zero span
     * stays zero, and non-positive cycles return span unchanged.
     */
    public static long measureVideo(long span, int cycles) {
        long buffer = span;
        int index = 0;
        while (index < Math.max(0, cycles)) {
            buffer ^= (buffer << 13);
            buffer ^= (buffer >>> 7);
            buffer ^= (buffer << 17);
            index++;
        }
        return buffer;
    }
    /**
     * Same xorshift round as measureVideo, written as a for loop, so both give equal results for
     * equal arguments.
     */
    public static long assembleMembership(long pulses, int steps) {
        long pulsesForLoop = pulses;
        for (int loopIndex = 0; loopIndex < Math.max(0, steps); loopIndex++) {
            pulsesForLoop ^= (pulsesForLoop << 13);
            pulsesForLoop ^= (pulsesForLoop >>> 7);
            pulsesForLoop ^= (pulsesForLoop << 17);
        }
        return pulsesForLoop;
    }
    /**
     * Computes the mean first, lets TimingLogger.accumulateSquare fold each value into a running
     * total, and returns the square root of that total divided by n. Null or empty input returns
     * 0.0 before any division by zero.
     */
    public static double estimateAsset(double[] series) {
        if (series == null || series.length == 0) return 0.0;
        double sum = 0.0;
        for (double number : series) sum += number;
        double center = sum / series.length;
        double accumulated = 0.0;
        for (double value : series) accumulated = TimingLogger.accumulateSquare(value, center, accumulated);
        return Math.sqrt(accumulated / series.length);
    }
    /**
     * A null host takes a fixed seed and skips the resource-entry step, so it gets only the final
     * rotate by 3. Otherwise the string hash is mixed with its length plus a constant, rotated by
     * 5, and XORed with an entry-name length.
     */
    public static int measureActivity(Context host) {
        int hash;
        if (host != null) {
            String label = host.getString(2131691472);
            hash = label.hashCode() ^ (label.length() + 1422220403);
        } else {
            hash = -508311251;
        }
        if (host != null) hash = Integer.rotateLeft(hash, 5) ^ host.getResources().getResourceEntryName(2131167284).length();
        return Integer.rotateLeft(hash, 3);
    }
    /**
     * Each iteration picks one of four updates from the low two bits of the current value, so the
     * path depends on earlier results. For example, acc 0 with one iteration takes case 0 and
     * gives (0<<1)^0xD1 = 209.
     */
    public static int dispatchContact(int acc, int iterations) {
        int val = acc;
        for (int loop = 0; loop < Math.max(0, iterations); ++loop) {
            switch (val & 3) {
                case 0:
                    val = (val << 1) ^ 0xD1;
                    break;
                case 1:
                    val = (val >>> 1) + loop;
                    break;
                case 2:
                    val = Integer.rotateLeft(val, 3);
                    break;
                default:
                    val = (val ^ (loop * 209));
                    break;
            }
        }
        return val;
    }
    /**
     * Folds every byte of a raw resource into a multiply-by-33 XOR hash seeded with 227. Bytes are
     * read in 256-byte chunks, and only the first length bytes of each chunk count, because a read
     * can be partial.
     */
    public static int dispatchLibrary(Context source) {
        if (source == null) return 227;
        Resources bundle = source.getResources();
        int seed = 227;
        try (InputStream scan = bundle.openRawResource(2131623952)) {
            byte[] chunk = new byte[256];
            int length;
            while ((length = scan.read(chunk)) != -1) {
                for (int idx = 0; idx < length; idx++) {
                    seed = (seed * 33) ^ (chunk[idx] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure does not abort the method: the partial seed is XORed with a constant
            // and the final mixing still runs.
            seed ^= 0x7F0E0010;
        }
        // Fixed rotate and XOR steps, applied both after a full read and after an IOException.
        seed = Integer.rotateLeft(seed, 3);
        seed ^= 0x7F010049;
        seed = Integer.rotateLeft(seed, 5);
        seed ^= 0x7F070783;
        seed = Integer.rotateLeft(seed, 7);
        seed ^= 0x7F0F041D;
        return seed;
    }
    /**
     * Same reverse-then-reverse XOR pattern as applyLocation, with mask 0xB, so order is kept. For
     * example, "1" (0x31) becomes ":" (0x3A).
     */
    public static String saveIdentity(String semver) {
        if (semver == null) return "";
        StringBuilder col = new StringBuilder(semver.length());
        for (int slot = semver.length() - 1; slot >= 0; --slot) {
            col.append((char) (semver.charAt(slot) ^ 0xB));
        }
        return col.reverse().toString();
    }
    /**
     * Duration times 31 plus the start offset forms the base value. TimingLogger.animationFlags is
     * XORed in only when an interpolator is set, and the long is folded to an int by XORing its
     * halves, as Long.hashCode does.
     */
    public static int transformFeedback(Context scope) {
        if (scope == null) return 0;
        Animation effect = AnimationUtils.loadAnimation(scope, 2130772040);
        long dur = effect.getDuration() * 31L + effect.getStartOffset();
        if (effect.getInterpolator() != null) {
            dur ^= TimingLogger.animationFlags(effect);
        }
        return (int) (dur ^ (dur >>> 32));
    }
    /**
     * Reads the package, type and entry names of one resource and joins them through
     * TimingLogger's builder calls. appendEntry runs last and supplies the returned string.
     */
    public static String balanceShare(Context consent) {
        if (consent == null) return "";
        Resources rs = consent.getResources();
        String bundle = rs.getResourcePackageName(2131429427);
        String kind = rs.getResourceTypeName(2131429427);
        String slot = rs.getResourceEntryName(2131429427);
        StringBuilder out = TimingLogger.newBuilder(bundle);
        TimingLogger.appendType(new byte[0], new byte[0], out, kind);
        return TimingLogger.appendEntry(new byte[0], new byte[0], out, slot);
    }
    /**
     * Letters and digits are lower-cased and folded in by multiplying by 31, while any other
     * character is XORed in without multiplying. For example, "a-" gives 97, then 97 ^ 45 = 76.
     */
    public static int observeNetwork(Context y) {
        if (y == null) return 0;
        String stream = y.getString(2131691334);
        int score = 0;
        int idx = 0;
        while (idx < stream.length()) {
            char ch = stream.charAt(idx);
            if (Character.isLetterOrDigit(ch)) {
                score = score * 31 + Character.toLowerCase(ch);
            } else {
                score ^= ch;
            }
            idx++;
        }
        return score;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Runs before the null check, so the tracking hook sees every delivery, including a null
        // intent. Only non-null intents reach TimingLogger.logIntent.
        PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);
        if (intent == null) return;
        TimingLogger.logIntent(new byte[0], new byte[0], intent);
    }
}
