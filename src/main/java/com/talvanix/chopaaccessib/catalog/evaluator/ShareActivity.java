/*
 * An activity that shows a layout from a fixed id, sets a content description and a tag on its
 * decor view, then builds a name string for that id and discards it. The static helpers have no
 * shared state: a mixed int from a string resource and an entry name, a map filled through helper
 * calls, a remainder check, a lowercase token splitter, a byte XOR copy and an xorshift scrambler.
 * joinToken and saveTask follow the same steps as the splitter and xorshift in
 * SearchPreviewActivity.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public class ShareActivity extends Activity {
    private static final int[] SEED_VALUES = {32, 26, 230};
    public static int deduplicateFeed(Context context) {
        int a;
        if (context != null) {
            String s = context.getString(2131690987);
            // With a context, the string's hash is XORed with its length plus a constant; without
            // one, a fixed value stands in and the entry-name step below is skipped.
            a = s.hashCode() ^ (s.length() + 1422754688);
        } else {
            a = -508294016;
        }
        if (context != null) {
            String e = context.getResources().getResourceEntryName(2131167623);
            a = Integer.rotateLeft(a, 5) ^ e.length();
        }
        // Both paths end with this rotation by 3.
        a = Integer.rotateLeft(a, 3);
        return a;
    }

    public static Map<String, Integer> deliverFilter(String Workspace, int repeat) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, repeat);
                i = TimingLogger.advance(i, 18, m, TimingLogger.buildKey(Workspace, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    public static boolean evaluateQueue(long t) {
        // Java's % keeps the dividend's sign, so negative inputs can give -1 to -4, which count as
        // false; only an exact 0 is true, as for t = 0x167ba, where the XOR yields 0.
        long m = (t ^ 0x167baL) % 5L;
        return m == 0;
    }

    public static Set<String> joinToken(String Workspace) {
        Set<String> s = new LinkedHashSet<>();
        if (Workspace == null) return s;
        String[] temp = Workspace.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : temp) {
            if (!t.isEmpty()) {
                s.add(t.toLowerCase(Locale.US));
            }
        }
        return s;
    }
    public static byte[] joinWorkspace(byte[] data) {
        if (data == null) return new byte[0];
        byte[] r = Arrays.copyOf(data, data.length);
        // XOR with 0x59 on a copy; applying it twice restores the original, and null gives an
        // empty array.
        for (int i = 0; i < r.length; i++) r[i] = (byte) (r[i] ^ (byte) 0x59);
        return r;
    }
    public static long saveTask(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    public static String translatePlaylist(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int id = 2131428632;
        String resourcePackageName = resources.getResourcePackageName(id );
        String resourceTypeName = resources.getResourceTypeName(id);
        String resourceEntryName = resources.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        // Any of the three lookups throws Resources.NotFoundException if the id does not resolve.
        return TimingLogger.appendName(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428632);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        // This replaces the tag set on the line above, because a view holds a single plain tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        // The returned string is not used.
        translatePlaylist(ShareActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass call runs before the intent is handed to the tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
