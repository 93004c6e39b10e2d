/*
 * An Activity that, on creation, inflates a layout resource, sets a content description and tags
 * on the window's decor view, and calls downloadShipment for that same layout id, discarding the
 * name it builds. New intents are passed to PushAutoTrackHelper after the platform handling. The
 * other static helpers stand alone: an XOR-masked byte copy, a per-character string XOR, xorshift
 * mixing, a modulus test, regex-split tokenizing, a resource-derived hash and a clamped index
 * grid.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TrackingDetailsDetailActivity extends Activity {
    private static final int[] WEIGHTS = {0x28, 0x4E, 0x93};

    public static byte[] calculateCatalog(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The input is copied so the caller's array is unchanged, and XOR with 0x47 reverses
        // itself when applied twice.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 0x47);
        }
        return out;
    }

    // XORs each character with 26; the reversed traversal is undone by the final reverse.
    public static String composeActivity(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            out.append((char)(input.charAt(i) ^ 26));
        }
        return out.reverse().toString();
    }

    public static String downloadShipment(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // This is the same layout id that onCreate passes to setContentView. Each name lookup
        // throws NotFoundException if the id is unknown.
        String packageName = res.getResourcePackageName(2131428215);
        String typeName = res.getResourceTypeName(2131428215);
        String entryName = res.getResourceEntryName(2131428215);
        StringBuilder out = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, out, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, out, entryName);
    }

    // Xorshift rounds.
    public static long indexEditor(long seedValue, int rounds) {
        long value = seedValue;
        int d = 0;
        // A negative round count is clamped to 0, and a zero seed stays zero through every round.
        while (d < Math.max(0, rounds)) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            d++;
        }
        return value;
    }

    public static boolean partitionCatalog(long value) {
        long mix = value;
        // The method returns true only when the XORed value is a multiple of 7. For example,
        // 0x12046 maps to 0 and returns true.
        mix ^= 0x12046L;
        return mix % 7L == 0L;
    }

    public static Set<String> resolveCache(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        // The regex split can produce empty tokens, which are skipped. The rest are lowercased
        // with Locale.US and deduplicated in first-seen order.
        String[] split = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : split) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int restoreShare(Context context) {
        // With a context, the seed mixes the string's hashCode with its length, and both branches
        // end in the same 3-bit rotation. A null context therefore always returns the same fixed
        // value.
        int hash;
        if (context != null) {
            String input = context.getString(2131690321);
            hash = input.hashCode() ^ (input.length() + 1422188752);
        } else {
            hash = -508312272;
        }
        if (context != null) {
            // The entry name's length, not its content, is what enters the hash.
            String labelValue = context.getResources().getResourceEntryName(2131166062);
            hash = Integer.rotateLeft(hash, 5);
            hash ^= labelValue.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    public static int[][] storeContact(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        // Sizes are clamped to 0..32. For example, cell [0][0] is 0 ^ 74 = 74, and cell [1][0] is
        // 74 ^ 74 = 0.
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 74) ^ (x + 74);
            }
        }
        return grid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428215);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds a single value, so the tag left after these two calls is the
        // later integer.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // The returned name is discarded, but the lookups still run and would throw here if the
        // layout id were unknown.
        TrackingDetailsDetailActivity.downloadShipment(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The platform handler runs before the tracking helper receives the intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
