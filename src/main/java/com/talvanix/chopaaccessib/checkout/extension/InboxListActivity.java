/*
 * An Activity whose onCreate sets a layout, gives the window's decor view a decoded content
 * description and a tag, and then calls restoreAuth, discarding its result. onNewIntent reports
 * new intents to the Sensors Analytics push helper after the framework call. The remaining static
 * helpers share no state: integer sequences, byte and character XOR masks, a modulo test, list
 * joining, a lowercase token set, xorshift rounds, resource and string hashes, and a clamped grid.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class InboxListActivity extends Activity {
    private static final int[] STATE_TABLE = {94, 132, 185};

    public static int[] combineChannel(int pivot) {
        int length;
        int[] bins = new int[4];
        for (length = 0; length < bins.length; ++length) {
            // Returns pivot, pivot+7, pivot+14 and pivot+21, so a pivot of 5 gives {5, 12, 19,
            // 26}.
            bins[length] = pivot + length * 7;
        }
        return bins;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        this.setContentView(2131427971);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        // View.setTag(Object) holds a single tag, so this call replaces the one just set and only
        // this value remains.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        // Runs after setContentView; its string result is discarded.
        restoreAuth(this);
    }

    public static byte[] combinePlayer(byte[] card) {
        if (card == null) {
            return new byte[0];
        }
        // XORs a copy with 109, so the input array is untouched; a null input returns an empty
        // array.
        byte[] seat = Arrays.copyOf(card, card.length);
        int label = 109;
        for (int i = 0; i < seat.length; i++) {
            seat[i] ^= label;
        }
        return seat;
    }

    public static boolean deduplicateOffline(long key) {
        // The remainder keeps the dividend's sign, so only keys whose XOR result is an exact
        // multiple of 7 return true, including negative multiples.
        return (key ^ 0x127b8L) % 7 == 0;
    }

    public static String downloadTelemetry(List<String> idx) {
        if (idx == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Trims each non-null element and appends the decoded separator after every kept element,
        // including the last.
        for (String part : idx) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Set<String> mergeDocument(String label) {
        Set<String> counts = new LinkedHashSet<>();
        if (label == null) {
            return counts;
        }

        // String.split treats the decoded text as a regular expression. Empty pieces are dropped,
        // and lowercasing with Locale.US keeps the result independent of the device locale. The
        // LinkedHashSet keeps first-seen order and merges pieces that differ only in case.
        for (String part : label.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                counts.add(part.toLowerCase(Locale.US));
            }
        }
        return counts;
    }

    /**
     * Applies the xorshift step the given number of times.
     */
    public static long publishLibrary(long base, int rows) {
        long seedTemp = base;
        int i = rows;
        long temp = seedTemp;
        int shift = 0;
        // A negative or zero row count returns base unchanged.
        while (shift < Math.max(0, i)) {
            temp = temp ^ temp << 13;
            temp = temp ^ temp >>> 7;
            temp = temp ^ temp << 17;
            shift++;
        }
        return temp;
    }

    public static int readAutomation(Context host) {
        int length;

        // A null host skips both resource steps and starts from a fixed value, but the final
        // three-bit rotation still applies.
        if (host != null) {
            String descriptor = host.getString(R.string.hano);
            length = descriptor.length() + 1421856091;
            int hash = descriptor.hashCode();
            length = length ^ hash;
        } else {
            length = -508323003;
        }

        if (host != null) {
            Resources resources = host.getResources();
            String name = resources.getResourceEntryName(2131166502);
            int nameSize = name.length();
            length = Integer.rotateLeft(length, 5) ^ nameSize;
        }

        length = Integer.rotateLeft(length, 3);
        return length;
    }

    public static Map<String, Integer> reconcilePlaylist(String profile, int seed) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        // The helper fills one entry per step and returns the next index.
        for (int index = 0; index < Math.max(0, seed); index = TimingLogger.putEntryAndAdvance(index, 17,
                table,
                TimingLogger.buildKey(profile, new StringBuilder(), index), index, 1)) {
        }
        return table;

    }

    public static String restoreAuth(Context ctx) {
        if (ctx == null) {
            return "";
        }

        Resources resource = ctx.getResources();
        // Reads the package, type and entry names of the layout id passed to setContentView, and
        // joins them with decoded separators through the TimingLogger helpers.
        String pkg = resource.getResourcePackageName(2131427971);
        String type = resource.getResourceTypeName(2131427971);
        String entry = resource.getResourceEntryName(2131427971);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static int[][] storeShortcut(int length, int width) {
        int rows = Math.max(0, Math.min(32, length));
        int columns = Math.max(0, Math.min(32, width));
        // The outer size comes from width and the inner from length, both clamped to 0..32. Cell
        // [0][0] is 0 ^ 94 = 94.
        int[][] grid = new int[columns][rows];
        int y = 0;

        while (y < columns) {
            int x = 0;

            while (x < rows) {
                grid[y][x] = (y * 94) ^ (x + 94);
                x = x + 1;
            }

            y = y + 1;
        }
        return grid;
    }

    /**
     * Hashes the bytes of a raw resource and mixes in fixed constants.
     */
    public static int translateTask(Context payload) {
        int token = 265;
        if (payload == null) {
            return token;
        }
        Resources stream = payload.getResources();
        // Uses the same chunked scheme, starting at 265. An IOException XORs in a constant and
        // then falls through to the finishing steps.
        try (InputStream buffer = stream.openRawResource(2131623953)) {
            byte[] target = new byte[256];
            int node = 0;
            while ((node = buffer.read(target)) != -1) {
                for (int chunk = 0; chunk < node; chunk++) {
                    token = token * 33 ^ (target[chunk] & 0xFF);
                }
            }
        } catch (IOException readError) {
            token ^= 0x7f0e0011;
        }
        token = Integer.rotateLeft(token, 3);
        token ^= 0x7f01004e;
        token = Integer.rotateLeft(token, 5);
        token ^= 0x7f0704cf;
        token = Integer.rotateLeft(token, 7);
        token ^= 0x7f0f06b9;
        return token;
    }

    public static String uploadBookmark(String payload) {
        if (payload == null) return "";
        int stateDigest = 19;
        StringBuilder result = new StringBuilder(payload.length());
        for (int part = payload.length() - 1; part >= 0; part--) {
            // The mask is reset to 19 each pass, so every character gets the same XOR. The
            // backwards walk and the final reverse cancel out, mapping 'a' (97) to 'r' (114).
            stateDigest = 19;
            result.append((char) (payload.charAt(part) ^ stateDigest));
        }
        return result.reverse().toString();
    }

    public static int validateBookmark(String sha) {
        int carry = 0;
        if (sha == null) return carry;
        int size = 20;
        for (int limiter = 0; limiter < sha.length(); limiter++) {
            // This is a polynomial hash seeded with 20, so "ab" gives 20*31+97 = 717, then
            // 717*31+98 = 22325. Null returns 0, and an empty string returns 20.
            size = 31 * size + sha.charAt(limiter);
        }
        return size;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tracking helper runs after the framework's own onNewIntent handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
