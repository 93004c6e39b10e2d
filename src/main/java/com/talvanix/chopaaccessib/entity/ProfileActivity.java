/*
 * An Activity that shows a layout when created and forwards each new intent to the analytics push
 * helper, plus static helpers for joining, hashing, XOR-masking, splitting and folding resource
 * contents into integers. In `onCreate` the same layout id is used for the content view and by
 * `copyContact`, whose result is discarded. The helpers do not depend on each other or on the
 * activity instance. Null contexts or inputs give empty or fixed default results.
 */
package com.talvanix.chopaaccessib.entity;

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

public class ProfileActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{0x0C, 0x1B, 0x4B};

    /**
     * Null items are skipped. Each kept item is trimmed and followed by the decoded separator,
     * including the last.
     */
    public static String balanceCart(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * A polynomial hash with multiplier 31 seeded with 59 that wraps on overflow. For "a" it gives
     * 59*31 + 97 = 1926, an empty string gives 59 and null gives 0.
     */
    public static int catalogAddress(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 59;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * Works on a copy and XORs each byte with 0x2E, so 0x00 becomes 0x2E and applying it twice
     * restores the data.
     */
    public static byte[] compressSubscription(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i += 1) {
            out[i] ^= 0x2E;
        }
        return out;
    }

    /**
     * Joins the package, type and entry names of the same resource id that `onCreate` uses as its
     * content view.
     */
    public static String copyContact(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String pkg = r.getResourcePackageName(2131428306);
        String type = r.getResourceTypeName(2131428306);
        String name = r.getResourceEntryName(2131428306);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Follows the same helper-driven loop as the other index maps, but passes 13 as the second
     * argument. A negative count returns an empty map.
     */
    public static Map<String, Integer> deduplicateSubscription(String text, int count) {
        LinkedHashMap<String, Integer> value = new LinkedHashMap<>();
        // Each step is handed to the helper, which returns the next index
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 13,
                value,
                TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
        }
        return value;
    }

    /**
     * Xorshift with shifts 13, 7 and 17 per round. A zero seed stays zero.
     */
    public static long encodeInventory(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Reversing twice keeps the original order, so each character is only XORed with 2, as in 'a'
     * becoming 'c'.
     */
    public static String mapPlaylist(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i -= 1) {
            builder.append((char) (text.charAt(i) ^ 2));
        }
        return builder.reverse().toString();
    }

    /**
     * Splits on the decoded regular expression, drops empty parts, lowercases with `Locale.US` and
     * keeps first-seen order without duplicates.
     */
    public static Set<String> resolveEvent(String text) {
        Set<String> value = new LinkedHashSet<String>();
        if (text == null) {
            return value;
        }
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                value.add(part.toLowerCase(Locale.US));
            }
        }
        return value;
    }

    /**
     * Reads the raw resource in 256-byte chunks and folds each byte into `v` as v*33 ^ byte,
     * starting from 0xA5. If an `IOException` occurs, the partial value is XORed with a constant
     * and mixing still continues. Try-with-resources closes the stream on both paths.
     */
    public static int saveCredential(Context context) {
        int v = 0xA5;
        if (context == null) {
            return v;
        }
        Resources r = context.getResources();
        try (InputStream in = r.openRawResource(2131623954)) {
            byte[] buf = new byte[0x100];
            int read;
            while ((read = in.read(buf)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The `& 0xFF` treats the byte as unsigned. Without it, bytes of 0x80 and
                    // above would sign-extend and flip the high bits of `v`.
                    v = (v * 0x21) ^ (buf[i] & 0xFF);
                }
            }
        }
        catch (IOException e) {
            v ^= 0x7F0E0012;
        }
        // Each shift pair is a rotate-left (by 3, then 5, then 7), and each is followed by an XOR
        // with a constant.
        v = (v << 3) | (v >>> ( 32 - 3));
        v ^= 0x7F01004C;
        v = (v << 5) | (v >>> ( 32 - 5));
        v ^= 0x7F0707C9;
        v = (v << 7) | (v >>> ( 32 - 7));
        v ^= 0x7F0F07EE;
        return v;
    }

    public static boolean scanPermission(long value) {
        // Java's `%` returns 0 for negative multiples too. For example 1 ^ 0x4ED = 1260, which is
        // divisible by 5, while 0 gives 1261 and is false.
        return (value ^ 0x4EDL) % 5L == 0L;
    }

    /**
     * A null context uses the fixed seed and skips the entry-name step. The final shift pair is a
     * rotate-left by 3.
     */
    public static int sortBackup(Context context) {
        int v;
        if (context != null) {
            String c = context.getString(R.string.gjua);
            int offset = c.length() + 1427345354;
            v = c.hashCode() ^ offset;
        } else {
            v = -508145930;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167213);
            v = Integer.rotateLeft(v, 5) ^ entryName.length();
        }
        v = (v << 3) | (v >>> ( 32 - 3));
        return v;
    }

    /**
     * Four values spaced by 4 from `base`, so 5 gives {5, 9, 13, 17}.
     */
    public static int[] verifyNotification(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 4 + base;
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131428306);
        this.getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // `setTag` replaces the previous tag, so only the value set on the next line remains on
        // the decor view.
        this.getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        // The returned string is not kept. Only the resource lookups inside it take effect.
        ProfileActivity.copyContact(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after `super` so the activity's own handling runs first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
