/*
 * Shows a layout and tags its decor view on creation, then builds a string from that layout's
 * resource package, type and entry names and discards it. onNewIntent hands each new intent to the
 * Sensors Data push tracking helper after the superclass call. The static helpers share no state
 * with the activity: token sets, resource hashes, XOR transforms, an xorshift loop, a divisibility
 * test and a counted key map.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FulfillmentActivity extends Activity {

    private static final int[] WEIGHTS = new int[]{39, 12, 132};

    /**
     * Null yields an empty set. The split pattern is a regular expression and empty pieces are
     * dropped. Locale.US keeps lowercasing the same on every device, so "Tag" and "tag" collapse
     * into one entry, and the LinkedHashSet keeps first-seen order.
     */
    public static Set<String> compareShare(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int enqueueInbox(Context ctx) {
        // The fixed seed is kept only when ctx is null, giving rotateLeft(-508197014, 3).
        // Otherwise the string's length plus a constant, XORed with its hashCode, replaces it
        // before the entry-name length is mixed in.
        int hash = -508197014;
        if (ctx != null) {
            CharSequence cs = ctx.getString(2131689802);
            hash = cs.length() + 1425761750;
            hash ^= cs.hashCode();
        }
        if (ctx != null) {
            int id = 2131166453;
            CharSequence cs = ctx.getResources().getResourceEntryName(id);
            hash = java.lang.Integer.rotateLeft(hash, 5) ^ cs.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static String groupPayment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        // Characters are XORed from back to front and the builder is then reversed, so the output
        // keeps the input order. 'A' (0x41) becomes 'W' (0x57), and applying the method twice
        // restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x16));
        }
        return sb.reverse().toString();
    }

    public static long parseInvoice(long seed, int rounds) {
        long x = seed;
        // Negative rounds count as zero and return the seed unchanged, and seed 0 stays 0. One
        // round from seed 1 gives 8193, then 8257, then 1082269761.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static byte[] prepareGallery(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Arrays.copyOf leaves the caller's array untouched, and XOR with 0x79 is its own inverse.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x79);
        }
        return out;
    }

    public static boolean refreshDashboard(long value) {
        long v = value ^ 0x7276L;
        // Only a zero remainder is tested, so the sign that % keeps for negatives does not matter.
        // Value 0x7276 gives v = 0 and true; value 0 gives 29302 % 3 = 1 and false.
        return (v % 3L) == 0L;
    }

    public static String routeFile(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        // This is the same layout id that onCreate passes to setContentView.
        int id = 2131429276;
        String pkg = res.getResourcePackageName(id);
        String type = res.getResourceTypeName(id);
        String name = res.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static Map<String, Integer> validateAttachment(String text, int topN) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // A negative topN clamps to zero and leaves the map empty.
        int keep = Math.max(0, topN);
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < keep;
                i = TimingLogger.putCountAndAdvance(i, 17, counts,
                        TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return counts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429276);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // A View holds one plain tag, so this replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        Context ctx = this;
        routeFile(ctx);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
