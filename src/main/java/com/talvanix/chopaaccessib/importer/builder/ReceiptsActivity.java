/*
 * An Android activity that, when created, shows its layout, sets a content description and a tag
 * on the window's decor view, and builds a package/type/entry reference string for that same
 * layout; when a new intent arrives it hands the intent to the Sensors Analytics push tracking
 * helper after the framework call. Next to it sit static helpers that share no state and can be
 * called in any order: hashes built from resources or integers, XOR transforms of strings and byte
 * arrays, lowercase token sets, a small integer table and a token-count map.
 */
package com.talvanix.chopaaccessib.importer.builder;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ReceiptsActivity extends Activity {

    private static final int[] WEIGHTS = {73, 27, 171};

    /**
     * Mixes the length and hashCode of one string resource, then the length of one resource entry
     * name, into an int; with a null context both resource steps are skipped and only the fixed
     * fallback is rotated left by 3.
     */
    public static int archiveCalendar(Context context) {
        int work;
        if (context != null) {
            String text = context.getString(2131690321);
            int value = text.length() + 1422222232;
            work = text.hashCode() ^ value;
        } else {
            work = -508311192;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166979);
            work = Integer.rotateLeft(work, 5) ^ name.length();
        }
        return Integer.rotateLeft(work, 3);
    }

    /**
     * Each char is XORed with 16 while walking from the last char to the first, and the final
     * reverse restores the input order, so "A" (65) becomes "Q" (81); running the result through
     * again gives back the input, and null yields "".
     */
    public static String archiveCertificate(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 16));
        }
        return builder.reverse().toString();
    }

    /**
     * Works on a copy, so the caller's array is left as it was; XOR with 0x77 undoes itself, so a
     * second call restores the input, and null gives an empty array.
     */
    public static byte[] checkMessage(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x77);
        }
        return copy;
    }

    /**
     * Lowercasing with Locale.US keeps the tokens the same whatever the device locale; empty
     * pieces from adjacent separators are dropped, and the LinkedHashSet removes duplicates while
     * keeping first-seen order; null input gives an empty set.
     */
    public static Set<String> createDashboard(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * The low two bits pick each round's step, so the path depends on the value just produced;
     * rounds of zero or less return base unchanged, e.g. base 4, rounds 1: 4&3 is 0, so (4<<1)^49
     * = 8^49 = 57.
     */
    public static int decodePlaylist(int base, int rounds) {
        int result = base;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 49;
                    break;
                case 1:
                    result = (result >>> 1) + round;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (round * 49);
                    break;
            }
        }
        return result;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative XOR result that divides by 7 with no
     * remainder also yields true; value 0x23c8 gives 0 and therefore true.
     */
    public static boolean dispatchPlayer(long value) {
        return ((value ^ 0x23c8L) % 7L) == 0L;
    }

    /**
     * The three names come from the layout this activity shows and are joined by TimingLogger
     * helpers; a null context gives "" without touching resources.
     */
    public static String extractContent(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.nt2q);
        String typeName = resources.getResourceTypeName(R.layout.nt2q);
        String entryName = resources.getResourceEntryName(R.layout.nt2q);
        StringBuilder reference = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, reference, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, reference, entryName);
    }

    /**
     * Each round applies the xorshift steps 13, 7 and 17 on 64 bits; a seed of 0 stays 0 for any
     * number of rounds, and rounds of zero or less return the seed.
     */
    public static long filterSecurity(long seed, int rounds) {
        long result = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    public static int groupChannel(Context context) {
        int result = 455;
        if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        // Hash the bytes of the raw resource
        try (InputStream stream = resources.openRawResource(2131623953)) {
            // read may fill fewer than 256 bytes, which is why the inner loop stops at read and
            // not at buffer.length.
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Masking with 255 treats bytes 128 to 255 as positive before they are mixed
                    // in; multiplication overflow simply wraps.
                    result = (result * 33) ^ (buffer[index] & 255);
                }
            }
        } catch (IOException ignored) {
            // A failed read keeps the hash built so far, XORs in a constant and still goes through
            // the final rotate/XOR rounds below.
            result = result ^ 0x7f0e0011;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f010046;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f070881;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f0766;
        return result;
    }

    /**
     * Both sizes are clamped to 0..32 and the second one sets the row count, so first=2, second=1
     * gives one row: 0^90=90 and 0^91=91.
     */
    public static int[][] registerLibrary(int first, int second) {
        int safeFirst = Math.max(0, Math.min(32, first));
        int safeSecond = Math.max(0, Math.min(32, second));
        int[][] table = new int[safeSecond][safeFirst];
        for (int outer = 0; outer < safeSecond; outer++) {
            for (int inner = 0; inner < safeFirst; inner++) {
                table[outer][inner] = (outer * 90) ^ (inner + 90);
            }
        }
        return table;
    }

    public static Map<String, Integer> registerNetwork(String input, int threshold) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // Each step stores one token and yields the next index
        for (int index = 0; index < Math.max(0, threshold);
                index = TimingLogger.putAndAdvance(index, 11, counts,
                        TimingLogger.readToken(input, new StringBuilder(), index), index, 1)) {
        }
        return counts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nt2q);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        // A view keeps only one plain tag, so this call replaces the value set on the line above.
        getWindow().getDecorView().setTag(2130772041);
        extractContent(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(ReceiptsActivity.this, intent);
    }

}
