/*
 * A started Service that does no lasting work, plus a set of stand-alone static helpers that share
 * no state. Each start command reports the start to PushAutoTrackHelper, then stops the service
 * for that start id and asks the system not to restart it; binding returns no interface. The
 * helpers fall into a few kinds: integer mixing loops, seeded string hashes, XOR transforms of
 * strings and byte arrays, clamped integer grids, population standard deviations, and digests
 * built from app resources.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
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

public class NotificationDispatchSchedulerService extends Service {
    private static final int[] DEFAULT_VALUES = {
        76, 34, 147, 
    };

    /**
     * Runs max(0, depth) rounds, and the low two bits of the current value pick each round's step.
     * Example: remaining 4, depth 2: round 0 has bits 0, giving 8 ^ 0x30 = 56; round 1 has bits 0,
     * giving 112 ^ 48 = 64, which is returned. A negative depth returns remaining unchanged.
     */
    public static int allocateFilter(final int remaining, final int depth) {
        int value = remaining;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (value & 3) {
                case 0: {
                    value = (value << 1) ^ 0x30;
                } break;
                case 1: {
                    // The unsigned shift fills with a zero bit, so a negative value turns
                    // non-negative here.
                    value = i + (value >>> 1);
                } break;
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                } break;
                default: {
                    value ^= i * 48;
                } break;
            }
        }
        return value;
    }

    /**
     * A null context gives an empty string. Otherwise the builder starts with a resource type
     * name, the TimingLogger calls extend it, and the last call produces the returned string.
     */
    public static String appendContent(final Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131166125);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690614);
    }

    /**
     * Four values spaced by 4, so start 10 gives {10, 14, 18, 22}; the sums wrap silently on int
     * overflow.
     */
    public static int[] archiveBookmark(final int start) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + (i * 4);
        }
        return values;
    }

    /**
     * Polynomial hash in the style of String.hashCode, seeded with 56 instead of 0. Example: "a"
     * gives 31*56 + 97 = 1833, an empty string gives 56, and null gives 0.
     */
    public static int calculateUser(final String text) {
        if (text == null) {
            return 0;
        }
        int hash = 56;
        for (int i = 0; i < text.length(); ++i) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * Stores four resource ids under decoded keys, then a digest entry. Bundle.putInt replaces the
     * value when a key repeats, so colliding keys would keep only the later id.
     */
    public static Bundle composeCatalog(final Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg0wgc);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.mvqq);
        // Without a context this fallback is stored. With one, the digest is computed before its
        // own entry is added, so the bundle passed in holds only the four id entries.
        int digest = -736367581;
        if (context != null) {
            String label = context.getString(R.string.mvqq);
            digest = 0xd41bec23 ^ TimingLogger.digestBundle(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
        return bundle;
    }

    /**
     * Both sizes are clamped to 0..32, so a negative argument yields an empty dimension. Cell (y,
     * x) is (y*70) ^ (x+70). Example: (0, 2) gives 72 and (1, 0) gives 70 ^ 70 = 0.
     */
    public static int[][] compressPreference(final int columns, final int rows) {
        int colSpan = Math.max(0, Math.min(32, columns));
        int rowSpan = Math.max(0, Math.min(32, rows));
        int[][] values = new int[rowSpan][colSpan];
        for (int y = 0; y < values.length; y++) {
            for (int x = 0; x < values[y].length; x++) {
                int value = x + 70;
                values[y][x] = (y * 70) ^ value;
            }
        }
        return values;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty tokens are skipped,
     * and lower-casing with Locale.US keeps the result independent of the device locale. The
     * LinkedHashSet keeps first-seen order and collapses duplicates, so "A" and "a" become one
     * entry.
     */
    public static Set<String> convertDownload(final String csv) {
        Set<String> items = new LinkedHashSet<String>();
        if (csv == null) {
            return items;
        }
        String[] tokens = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                items.add(token.toLowerCase(Locale.US));
            }
        }
        return items;
    }

    /**
     * Null entries are skipped. Every kept entry is trimmed and followed by the decoded separator,
     * including the last, so a non-empty result ends with that separator.
     */
    public static String convertHistory(final List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            sb.append(entry.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static Map<String, Integer> evaluateReader(final String prefix, final int items) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<String, Integer>();
        // The header does not advance i; the index returned by putAndAdvance does, so the loop
        // ends only once that return reaches items.
        for (int i = 0; i < Math.max(0, items); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), i);
            i = TimingLogger.putAndAdvance(i, 3, data, key, i, 1);
        }
        return data;
    }

    /**
     * Population standard deviation (divides by n, not n-1). The mean must be complete before the
     * second pass, which accumulates each value's term against it through TimingLogger. A null or
     * empty array returns 0.0 before any division by zero.
     */
    public static double extractCertificate(final double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double v : values) {
            avg += v;
        }
        avg /= values.length;
        double sum = 0.0;
        for (double v : values) {
            sum = TimingLogger.addSquaredDeviation(v, avg, sum);
        }
        double variance = sum / values.length;
        return Math.sqrt(variance);
    }

    /**
     * A null context returns the seed 317 without the final mixing rounds.
     */
    public static int filterVideo(final Context context) {
        if (context == null) {
            return 317;
        }
        Resources resources = context.getResources();
        int checksum = 317;
        // Try-with-resources closes the stream on both the success path and the IOException path.
        // A missing resource id raises Resources.NotFoundException, which this catch does not
        // handle.
        try (InputStream is = resources.openRawResource(2131623954)) {
            int read;
            byte[] buffer = new byte[256];
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xff treats each byte as unsigned. Example: the seed 317 and
                    // byte 0x41 give 10461 ^ 65 = 10396.
                    checksum = (checksum * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the partial checksum and flips in a constant, so the result
            // still comes out of the same final rounds.
            checksum ^= 0x7f0e0012;
        }
        checksum = Integer.rotateLeft(checksum, 3);
        int res = checksum ^ 0x7f01004a;
        res = Integer.rotateLeft(res, 5) ^ 0x7f0703c2;
        return Integer.rotateLeft(res, 7) ^ 0x7f0f02c6;
    }

    public static Map<String, Integer> groupReceipt(final String prefix, final int items) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < Math.max(0, items); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), i);
            // Same scheme as evaluateReader, with 12 in place of 3 passed to putAndAdvance.
            i = TimingLogger.putAndAdvance(i, 12, data, key, i, 1);
        }
        return data;
    }

    /**
     * Works on a copy, so the caller's array is left unchanged. XOR with 0xA is its own inverse,
     * so applying this twice restores the input. Null gives an empty array.
     */
    public static byte[] indexIdentity(final byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte)((copy[i]) ^ 0xA);
        }
        return copy;
    }

    public static String loadCache(final String text) {
        if (text == null) {
            return "";
        }
        // Each index maps to itself, so the backward loop keeps character order. XOR with 27 is
        // self-inverse; for example, 'a' (97) becomes 'z' (122).
        char[] buffer = new char[text.length()];
        for (int i = text.length() - 1; i >= 0; i--) {
            char ch = text.charAt(i);
            buffer[i] = (char)(ch ^ 27);
        }
        return new String(buffer);
    }

    /**
     * Same clamped grid as compressPreference, with 59 as the offset and multiplier.
     */
    public static int[][] loadCredential(final int columns, final int rows) {
        int colSpan = Math.max(0, Math.min(32, columns));
        int rowSpan = Math.max(0, Math.min(32, rows));
        int[][] values = new int[rowSpan][colSpan];
        for (int y = 0; y < values.length; y++) {
            for (int x = 0; x < values[y].length; x++) {
                int value = x + 59;
                values[y][x] = (y * 59) ^ value;
            }
        }
        return values;
    }

    /**
     * With a null context both blocks are skipped and the result is rotateLeft(-508169021, 3).
     * Otherwise the string's length and hash seed the digest, and the length of the resource entry
     * name is mixed in after a 5-bit rotation.
     */
    public static int measurePlaylist(final Context context) {
        int digest = -508169021;
        if (context != null) {
            String name = context.getString(2131689938);
            digest = name.length() + 1426629533;
            digest = (name.hashCode() ^ digest);
        }
        if (context != null) {
            String label = context.getResources().getResourceEntryName(2131167657);
            digest = Integer.rotateLeft(digest, 5);
            digest = (digest ^ label.length());
        }
        return Integer.rotateLeft(digest, 3);
    }

    /**
     * Same self-inverse per-character XOR as loadCache, using 18; for example, 'a' becomes 's'.
     */
    public static String mergeCalendar(final String text) {
        if (text == null) {
            return "";
        }
        char[] buffer = new char[text.length()];
        for (int i = text.length() - 1; i >= 0; i--) {
            char ch = text.charAt(i);
            buffer[i] = (char)(ch ^ 18);
        }
        return new String(buffer);
    }

    /**
     * Same joining rule as convertHistory: null entries are skipped, and a separator follows each
     * kept entry.
     */
    public static String processInbox(final List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            sb.append(entry.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger. A missing
     * id makes the getResource*Name calls throw Resources.NotFoundException.
     */
    public static String publishHistory(final Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131428204);
        String typeName = res.getResourceTypeName(2131428204);
        String entryName = res.getResourceEntryName(2131428204);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * Four values spaced by 8; start 0 gives {0, 8, 16, 24}.
     */
    public static int[] readOrder(final int start) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + (i * 8);
        }
        return values;
    }

    /**
     * Same population standard deviation as extractCertificate, with the same 0.0 result for null
     * or empty input.
     */
    public static double reconcileAttachment(final double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double v : values) {
            avg += v;
        }
        avg /= values.length;
        double sum = 0.0;
        for (double v : values) {
            sum = TimingLogger.addSquaredDeviation(v, avg, sum);
        }
        double variance = sum / values.length;
        return Math.sqrt(variance);
    }

    /**
     * Xorshift-style rounds with shifts 13, 7 and 17. A seed of 0 stays 0 for any number of
     * rounds, and a non-positive rounds value returns the seed as given.
     */
    public static long refreshConsent(final long seed, final int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Same round structure as allocateFilter, but with 7 as the constant. Example: remaining 5,
     * depth 2: bits 1 give 0 + 2 = 2, then bits 2 give rotateLeft(2, 3) = 16.
     */
    public static int refreshRequest(final int remaining, final int depth) {
        int value = remaining;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (value & 3) {
                case 0: {
                    value = (value << 1) ^ 7;
                } break;
                case 1: {
                    value = i + (value >>> 1);
                } break;
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                } break;
                default: {
                    value ^= i * 7;
                } break;
            }
        }
        return value;
    }

    /**
     * The context is ignored. Sorting the empty array does nothing, and copyOf pads with zeros, so
     * the result is always {0, 0, 0, 0, 0}.
     */
    public static int[] refreshSearch(final Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Same hash as calculateUser, seeded with 18, so an empty string gives 18.
     */
    public static int sortMembership(final String prefix) {
        if (prefix == null) {
            return 0;
        }
        int hash = 18;
        for (int i = 0; i < prefix.length(); ++i) {
            hash = 31 * hash + prefix.charAt(i);
        }
        return hash;
    }

    /**
     * Java's % keeps the sign of the dividend, but a negative multiple of 7 still gives 0 and
     * returns true. Example: mask 0xBDF5 XORs to 0 and returns true.
     */
    public static boolean weaveShare(final long mask) {
        long value = mask ^ 0xBDF5L;
        return value % 7 == 0;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The start is reported before stopSelf so that every start command reaches the helper.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if this is the latest start request.
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        NotificationDispatchSchedulerService.this.stopSelf(startId);
        return Service.START_NOT_STICKY;
    }
}
