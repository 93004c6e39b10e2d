/*
 * Groups independent static helpers with no shared state: string and resource hashes, integer and
 * long bit mixing, byte and char XOR transforms, a clamped matrix builder, a standard-deviation
 * routine and builders for a Bundle and a resource-name string. The activity lifecycle uses only
 * one of them: onCreate sets the layout, labels and tags the window's decor view, then calls
 * scheduleEditor on the same layout id. onNewIntent passes each new intent to PushAutoTrackHelper
 * after the superclass call.
 */
package com.talvanix.chopaaccessib.location;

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

public class NavigationPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{0x37, 0x40, 0xCB};

    /**
     * Runs max(0, rounds) steps, each picking one of four mixes from the current low two bits, so
     * the path depends on every earlier step; for example appendShare(4, 1) takes case 0 and gives
     * (8 ^ 0x77) = 127.
     */
    public static int appendShare(int value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0: value = (value << 1) ^ 0x77; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= i * 119;
            }
        }
        return value;
    }

    /**
     * Returns an empty set for null; otherwise pieces are lowercased with Locale.US so the result
     * doesn't depend on the device locale, duplicates collapse and first-seen order is kept.
     */
    public static Set<String> catalogDevice(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) set.add(part.toLowerCase(Locale.US));
        }
        return set;
    }

    /**
     * The loop body is empty because all work happens in the update step; it stops once the
     * returned index reaches max(0, limit), so a zero or negative limit yields an empty,
     * insertion-ordered map.
     */
    public static Map<String, Integer> decompressShortcut(String input, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntryAndAdvance(i, 16, map,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Both context checks guard the same case: with a null context the result is just the fixed
     * seed rotated left by 3, skipping both resource lookups, which would otherwise throw if an id
     * were missing.
     */
    public static int filterTask(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690307);
            hash = text.hashCode() ^ (text.length() + 1423499556);
        } else {
            hash = -508269988;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166415);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Polynomial string hash seeded with 58 instead of 0, so "a" gives 58 * 31 + 97 = 1895 and
     * null and "" give 0 and 58.
     */
    public static int groupHistory(String s) {
        if (s == null) return 0;
        int hash = 58;
        for (int i = 0; i < s.length(); i++) hash = hash * 31 + s.charAt(i);
        return hash;
    }

    /**
     * Stores four resource ids under keys made by StringDecoder.decode, then a fifth int derived
     * from a string resource.
     */
    public static Bundle inspectComment(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166479);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg46no);
        // This fallback is the same int as 0xd431c4be, so a null context stores what a zero hash
        // from putStringAndHash would give.
        int value = -734935874;
        if (context != null) {
            String text = context.getString(R.string.xg46no);
            value = 0xd431c4be ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Multiplication binds before XOR, so each byte is folded in as byte ^ (hash * 33); a null
     * context returns the seed 274 without the final rotate and XOR chain.
     */
    public static int inspectPayment(Context context) {
        int hash = 274;
        if (context == null) return hash;
        Resources res = context.getResources();
        // try-with-resources closes the stream even when a read fails; a read IOException only
        // flips bits in the hash instead of propagating.
        try (InputStream stream = res.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) hash = (buffer[i] & 0xff) ^ hash * 33;
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000a;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f0704f0, 7)
                ^ 0x7f0f042f;
    }

    /**
     * Works on a copy, so the caller's array is left as is; XOR with 0x7a is its own inverse, so
     * applying it twice restores the input.
     */
    public static byte[] sortStorage(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x7a;
        return out;
    }

    /**
     * Both sizes are clamped to 0..32 before allocation, so cols = 40 yields 32 columns; entry (1,
     * 0) is 25 ^ 25 = 0 and (0, 0) is 0 ^ 25 = 25.
     */
    public static int[][] collectEditor(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i * 25) ^ (j + 25);
            }
        }
        return matrix;
    }

    /**
     * The backward walk and the final reverse cancel out, so characters keep their original order,
     * each XORed with 0x13; 'a' (0x61) becomes 'r' (0x72).
     */
    public static String mapEvent(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x13));
        return sb.reverse().toString();
    }

    /**
     * Returns base, base + 8, base + 16 and base + 24.
     */
    public static int[] measureBackup(int base) {
        int[] data = new int[4];
        for (int i = 0; i < 4; i++) data[i] = i * 8 + base;
        return data;
    }

    /**
     * Null or empty input gives 0.0; otherwise the accumulated sum is divided by n, not n - 1,
     * before the square root.
     */
    public static double writeConsent(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : data) mean += v;
        mean /= data.length;
        double varSum = 0.0;
        for (double v : data) varSum = TimingLogger.accumulateDeviation(v, mean, varSum);
        return Math.sqrt(varSum / data.length);
    }

    /**
     * Null entries are skipped and a separator follows every kept entry, including the last, so an
     * empty or all-null list gives "".
     */
    public static String readContact(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            if (s == null) continue;
            sb.append(s.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Java's remainder keeps the sign of the dividend, but a zero remainder still means a multiple
     * of 6 for negative values; id = 0x5ab1 returns true.
     */
    public static boolean replicateToken(long id) {
        return (id ^ 0x5ab1L) % 6L == 0L;
    }

    // xorshift steps
    public static long storeLink(long value, int rounds) {
        // An input of 0 stays 0 for any round count, since every shift of zero is zero.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout id is the same one scheduleEditor later describes by name.
        setContentView(2131429412);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        // View.setTag keeps a single tag, so this value replaces the one set just before.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        scheduleEditor(this);
    }

    /**
     * Joins the package, type and entry names of the activity's layout id through the helper,
     * which inserts separators; a null context gives "".
     */
    public static String scheduleEditor(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        int resId = 2131429412;
        String pkg = res.getResourcePackageName(resId);
        String type = res.getResourceTypeName(resId);
        String entry = res.getResourceEntryName(resId);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
