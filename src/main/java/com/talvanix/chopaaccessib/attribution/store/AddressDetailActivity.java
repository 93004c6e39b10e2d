/*
 * An Android activity that inflates one layout, sets a content description and a tag on its decor
 * view, and forwards new intents to the Sensors Analytics push helper. Its static helpers share no
 * state; each works from its arguments or, for the Context ones, from app resources. updateGallery
 * is the only helper the activity calls, at the end of onCreate, for the layout it has just set.
 */
package com.talvanix.chopaaccessib.attribution.store;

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

public class AddressDetailActivity extends Activity {
    private static final int[] WEIGHTS = {0x0D, 0x8E, 0x2F};

    public static boolean enqueueHistory(long value) {
        // True when value ^ 0x12295 is a multiple of 7, negatives included; value 0x12295 XORs to
        // 0 and gives true.
        return ((value ^ 0x12295L) % 7L) == 0L;
    }

    public static String updateGallery(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Passes the package, type and entry names of the layout inflated in onCreate, in that
        // order, to the TimingLogger builder helpers; a null context returns "" before any lookup.
        String packageName = resources.getResourcePackageName(2131428512);
        String typeName = resources.getResourceTypeName(2131428512);
        String entryName = resources.getResourceEntryName(2131428512);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int formatWorkspace(Context context) {
        int acc;
        if (context != null) {
            String label = context.getString(2131690822);
            int offset = label.length() + 1422452934;
            // The label's hashCode is mixed with its length plus a constant; with a null context
            // both lookups are skipped, and the final rotate by 3 still applies.
            acc = label.hashCode() ^ offset;
        } else {
            acc = -508303750;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xg6u30);
            acc = Integer.rotateLeft(acc, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public static Set<String> bindDatabase(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) {
            return out;
        }
        // Parts are lowercased with Locale.US before adding, so case variants collapse into one
        // entry, kept in first-seen order; empty parts are skipped.
        for (String part : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static int formatPlaylist(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 85;
        for (int i = 0; i < value.length(); i++) {
            // Seeded with 85 and wrapping on overflow: "" gives 85 and "A" gives 31*85+65 = 2700.
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    public static String calculateCamera(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // The separator follows every non-null trimmed part, the last one included.
                sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static byte[] mergeReport(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // A copy keeps the input untouched; XOR with 0x18 undoes itself, so 0x18 becomes 0x00.
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x18);
        }
        return out;
    }

    public static long scanAccount(long start, int rounds) {
        long x = start;
        int r = Math.max(0, rounds);
        // xorshift steps
        for (int i = 0; i < r; i++) {
            // Zero is a fixed point: a start of 0 returns 0 for any round count.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static int[] updateUpload(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Entries step by 5, so base 0 gives {0, 5, 10, 15}.
            values[i] = base + i * 5;
        }
        return values;
    }

    public static int reconcileDashboard(Context context) {
        if (context == null) {
            return 0x1b8;
        }
        Resources resources = context.getResources();
        int acc = 0x1b8;
        try (InputStream is = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Starting from 0x1b8 (440), a first byte 0x01 gives 440*33 ^ 1 = 14521.
                    acc = acc * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // The partial accumulator is flipped and still passes through the final rotations.
            acc ^= 0x7F0E0012;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(acc, 3) ^ 0x7F010047, 5) ^ 0x7F070962, 7)
                ^ 0x7F0F076D;
    }

    public static Map<String, Integer> resolveMigration(String seed, int count) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int rounds = Math.max(0, count);
        // The loop advances by putAndAdvance's return value; a count of zero or less returns an
        // empty map.
        for (int i = 0; i < rounds; i = TimingLogger.putAndAdvance(i, 12, out,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428512);
        getWindow().getDecorView().
                setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(R.raw.oq);

        // This call replaces the tag set just above.
        getWindow().getDecorView().setTag(2130772045);

        updateGallery(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The base class sees the new intent before the push helper does.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
