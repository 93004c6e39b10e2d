/*
 * Activity whose onCreate sets a layout, gives the window's decor view a content description and a
 * tag, then builds the resource name of that layout through collectUpload. onNewIntent hands new
 * intents to PushAutoTrackHelper after the superclass handles them. The remaining static helpers
 * are standalone: xorshift mixing, seeded string hashing, hashes over resource text or raw
 * resource bytes, XOR masking, a parity test and list joining.
 */
package com.talvanix.chopaaccessib.bridge;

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
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class WorkspaceDetailActivity extends Activity {
    private static final int[] WEIGHTS = {83, 85, 125};

    // Xorshift steps applied the given number of times.
    public static long archiveWeb(long value, int rounds) {
        // A zero or negative round count leaves the value unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int[] checkDocument(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // Four values spaced 8 apart, e.g. base 5 gives {5, 13, 21, 29}.
            out[i] = base + (i * 8);
        }
        return out;
    }

    public static int collectBilling(String token) {
        if (token == null) {
            return 0;
        }
        // Seeded with 40: an empty token gives 40, and "a" gives 40*31+97 = 1337.
        int out = 40;
        for (int i = 0; i < token.length(); i++) {
            out = (out * 31) + token.charAt(i);
        }
        return out;
    }

    public static int collectCache(Context context) {
        int value;
        if (context != null) {
            String text = context.getString(R.string.xg46no);
            // Mixes the string's hash with its length offset by a constant; a null context falls
            // back to a fixed seed instead.
            value = text.hashCode() ^ (text.length() + 1425409900);
        } else {
            value = -508208364;
        }
        if (context != null) {
            // Only with a context is the entry-name length folded in, after a 5-bit rotation; the
            // final 3-bit rotation below applies on both paths.
            value = Integer.rotateLeft(value, 5) ^ context.getResources().getResourceEntryName(2131167586).length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static String collectUpload(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int id = 2131428145;
        // All three lookups use the same id and throw Resources.NotFoundException if it does not
        // exist.
        String packageName = resources.getResourcePackageName(id);
        String typeName = resources.getResourceTypeName(id);
        String entryName = resources.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.startName(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.finishName(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static int copyAccount(Context context) {
        int value = 351;
        if (context == null) {
            // A null context returns the seed without the final rotate/XOR mixing below.
            return value;
        }
        Resources resources = context.getResources();
        int id = 2131623953;
        try (InputStream input = resources.openRawResource(id)) {
            byte[] buffer = new byte[256];
            for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                for (int i = 0; i < read; i++) {
                    // Each byte is masked to 0..255 before mixing so negative bytes do not
                    // sign-extend; multiply-by-33 overflow wraps.
                    value = (value * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException error) {
            // A read failure keeps whatever was hashed so far and folds in the id.
            value ^= id;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7f010046, 5) ^ 0x7f070723, 7) ^ 0x7f0f042a;
    }

    public static Map<String, Integer> createReceipt(String key, int sourceCount) {
        // A LinkedHashMap keeps entries in insertion order; zero or negative sourceCount leaves it
        // empty.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, sourceCount); i = TimingLogger.putAndAdvance(i, 9, out,
                TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static byte[] decompressContent(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            // XOR with 0x4C is self-inverse; a null input yields an empty array, not null.
            out[i] ^= (byte) 0x4C;
        }
        return out;
    }

    public static boolean deduplicateAuth(long token) {
        // 0x10477 is odd, so the XOR is even, and the test true, exactly when token is odd; this
        // also holds for negative tokens.
        return ((token ^ 0x10477L) % 2L) == 0L;
    }

    public static String extractSearch(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            // Null elements are skipped; each kept element is trimmed and followed by the
            // separator, including the last.
            if (value != null) {
                out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same id that collectUpload later resolves to package, type and entry names.
        setContentView(2131428145);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // A view holds a single default tag, so this call replaces the value set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        collectUpload(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after the superclass so the activity has processed the intent before it is passed
        // to the tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
