/*
 * Pairs a screen with static helpers that share no state with it or each other. On creation the
 * activity inflates layout 2131428751, sets a content description and tag on the decor view, then
 * calls translateAuth and discards its result; each new intent goes to the push auto-track helper.
 * The helpers hash resource contents and names, XOR byte copies, build arithmetic sequences, and
 * split or join strings, treating a null argument as empty.
 */
package com.talvanix.chopaaccessib.auth;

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

public class VideoActivity extends Activity {
    private static final int[] SEED_VALUES = {86, 114, 133};

    /**
     * The separator from StringDecoder.decode is treated as a regular expression by String.split.
     * Empty pieces are dropped and the rest are lowercased in Locale.US, so the device locale
     * cannot change the result. The LinkedHashSet keeps first-seen order and merges pieces that
     * differ only in case, such as "A" and "a".
     */
    public static Set<String> checkLink(String text) {
        Set<String> links = new LinkedHashSet<>();
        if (text == null) {
            return links;
        }
        for (String link : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!link.isEmpty()) {
                links.add(link.toLowerCase(Locale.US));
            }
        }
        return links;
    }

    /**
     * True when value XOR 0x15499 is a multiple of 5: 0x15499 gives 0 and true, while 0x15498
     * gives 1 and false. Negative results still test correctly, because -5 % 5 is 0.
     */
    public static boolean copyReport(long value) {
        return (value ^ 0x15499L) % 5L == 0L;
    }

    public static Map<String, Integer> loadVideo(String source, int limit) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The loop body is empty and all work happens in the update clause. TimingLogger.advance
        // returns the next index, and the loop ends once that index reaches the limit. A limit of
        // zero or less returns an empty map.
        for (int index = 0; index < Math.max(0, limit); index = TimingLogger.advance(index, 18,
                result,
                TimingLogger.prepare(source, new StringBuilder(),
                index), index, 1)) {}
        return result;
    }

    public static byte[] parseEditor(byte[] data) {
        int index = 0;
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged. XORing with 0x21 twice restores the
        // input: 0x41 becomes 0x60 and back.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (; index < copy.length; index++) {
            copy[index] ^= 0x21;
        }
        return copy;
    }

    public static int[] publishCheckout(int base) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            // Base plus multiples of 9, so base 5 gives {5, 14, 23, 32}; int overflow wraps.
            values[index] = index * 9 + base;
        }
        return values;
    }

    public static String reconcileImage(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                // The separator follows every kept item, including the last one, and null items
                // are skipped rather than appended.
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String translateAuth(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // Each name lookup throws Resources.NotFoundException for an unknown id.
        String packageName = res.getResourcePackageName(2131428751);
        String typeName = res.getResourceTypeName(2131428751);
        String entryName = res.getResourceEntryName(2131428751);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.finish(new byte[]{}, new byte[]{}, sb, entryName);
    }

    // Xorshift mixing applied the given number of rounds.
    public static long uploadProduct(long value, int rounds) {
        // Zero or fewer rounds return value unchanged, and 0 stays 0. One round on 1: 0x2001, then
        // 0x2041, then 0x40822041.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long shifted = value ^ value << 13;
            long mixed = shifted ^ shifted >>> 7;
            value = mixed ^ mixed << 17;
        }
        return value;
    }

    /**
     * A null context skips both resource steps and returns the fixed seed rotated by 3. Otherwise
     * the string hash is XORed with its length plus a constant, rotated by 5, and XORed with the
     * drawable's entry-name length.
     */
    public static int validateCalendar(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690156);
            int lengthSeed = text.length() + 1422189744;
            hash = text.hashCode() ^ lengthSeed;
        } else {
            hash = -508312240;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.yz6u);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    // Hashes the bytes of a raw resource; a read failure alters the hash instead of failing.
    public static int weavePlaylist(Context context) {
        int hash = 462;
        if (context == null) {
            // This path returns 462 without the final rotations.
            return 462;
        }
        Resources res = context.getResources();
        try {
            InputStream stream = res.openRawResource(2131623950);
            reading: {
                try {
                    byte[] buffer = new byte[256];
                    while (true) {
                        int count = stream.read(buffer);
                        if (count == -1) {
                            break reading;
                        }
                        for (int k = 0; k < count; k++) {
                            // Operator precedence makes this (unsigned byte) XOR hash*33, and the
                            // mask stops negative bytes from sign-extending. From 462, byte 0x41
                            // gives 15246 ^ 65 = 15311.
                            hash = buffer[k] & 0xff ^ hash * 33;
                        }
                    }
                } catch (Throwable error) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            stream.close();
        } catch (IOException e) {
            // Bytes hashed before the failure still count toward the hash.
            hash ^= 0x7f0e000e;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010047, 5) ^ 0x7f07083d, 7)
                ^ 0x7f0f06b9;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131428751);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // This call replaces the previous tag, so only 2130772037 remains.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        // If the resource is missing, this throws and aborts onCreate.
        translateAuth(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
