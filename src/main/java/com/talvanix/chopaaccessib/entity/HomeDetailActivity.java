/*
 * An Android screen together with static helpers. On creation it inflates a layout, sets a content
 * description and a tag on the window's root view, then looks up that same layout's package, type
 * and entry names through readConfig. New intents are passed to the Sensors Data push tracking
 * helper. The other static methods derive hashes, mixed ints and longs, grids, token sets and
 * XORed strings from their inputs or the app's resources, and share no state.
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
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class HomeDetailActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{15, 86, 29};

    public HomeDetailActivity() {
    }

    /**
     * The low two bits pick each round's step. E.g. seed 4 with size 1 takes the shift branch:
     * 4<<1 = 8, then 8^145 = 153.
     */
    public static int appendFulfillment(int seed, int size) {
        int out = seed;
        for(int i = 0; i < Math.max(0, size); ++i) {
            switch(out & 3) {
                case 0:
                    out = out << 1 ^ 145;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out ^= i * 145;
            }
        }
        return out;
    }

    /**
     * Both sizes clamp to 0..32; cell (0,0) is 69 and cell (1,0) is 69^69 = 0.
     */
    public static int[][] assembleLocation(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] out = new int[safeRows][safeColumns];
        for(int i = 0; i < safeRows; ++i) for(int j = 0; j < safeColumns; ++j) out[i][j] = j + 69 ^ i * 69;
        return out;
    }

    public static double downloadReward(double[] values) {
        if(values == null || values.length == 0) return 0.0D;
        double sum = 0.0D;
        for(double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0D;
        for(int i = 0; i < values.length; ++i) variance = TimingLogger.squaredDeviation(values[i], mean, variance);
        return Math.sqrt(variance / values.length);
    }

    /**
     * Since + binds before ^, the string's length plus the constant is XORed with its hash. A null
     * Context skips both resource steps, so only the final rotate by 3 runs.
     */
    public static int encryptSearch(Context context) {
        int out = -508162297;
        if(context != null) {
            String text = context.getString(2131690176);
            out = text.length() + 1426837977 ^ text.hashCode();
        }
        if(context != null) out = Integer.rotateLeft(out, 5) ^ context.getResources().getResourceEntryName(R.drawable.xg30hn).length();
        return Integer.rotateLeft(out, 3);
    }

    /**
     * A null Context returns 267 at once and skips the final rotations, which both the normal path
     * and the IOException path go through.
     */
    public static int estimateQueue(Context context) {
        int out = 267;
        if(context == null) return 267;
        Resources res = context.getResources();

        try {
            InputStream raw = res.openRawResource(2131623950);
            Throwable error = null;
            try {
                byte[] buffer = new byte[256];

                for(int read; (read = raw.read(buffer)) != -1; ) {
                    // Masking with 255 turns each byte into 0..255, and * binds before ^, so each
                    // step is byte ^ (out*33), wrapping on overflow.
                    for(int i = 0; i < read; ++i) out = (buffer[i] & 255) ^ out * 33;
                }
            } catch(Throwable inner) {
                error = inner;
                throw inner;
            } finally {
                if(raw != null) if(error != null) {
                    try {
                        raw.close();
                    } catch(Throwable ignored) {
                        error.addSuppressed(ignored);
                    }
                } else raw.close();

            }
        } catch(IOException e) {
            // An IOException keeps whatever was hashed before the failure and marks it with this
            // XOR.
            out ^= 0x7f0e000e;
        }

        out = Integer.rotateLeft(out, 3) ^ 0x7f01004c;
        out = Integer.rotateLeft(out, 5) ^ 0x7f07083d;
        out = Integer.rotateLeft(out, 7) ^ 0x7f0f0763;
        return out;
    }

    /**
     * Empty pieces are skipped; lowercasing with Locale.US before adding to the LinkedHashSet
     * merges case-only repeats in first-seen order.
     */
    public static Set<String> filterToken(String raw) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        if(raw == null) return out;
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for(String part : parts) {
            if(!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Order is kept and each char is XORed with 21, so applying it twice restores the input.
     */
    public static String joinAutomation(String value) {
        if(value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for(int i = value.length() - 1; i >= 0; --i) sb.append((char)(value.charAt(i) ^ 21));
        return sb.reverse().toString();
    }

    /**
     * Looks up the names of the same layout id that onCreate inflates, and has TimingLogger join
     * them into one string.
     */
    public static String readConfig(Context context) {
        if(context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428510);
        String type = res.getResourceTypeName(2131428510);
        String entry = res.getResourceEntryName(2131428510);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * Starts at 23, so "" gives 23 but null gives 0; "a" gives 23*31+97 = 810.
     */
    public static int selectFulfillment(String value) {
        int hash = 23;
        if(value == null) return 0;
        for(int i = 0; i < value.length(); ++i) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    public static long serializeTimeline(long value, int iterations) {
        long out = value;
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            out ^= out << 13;
            out ^= out >>> 7;
            out ^= out << 17;
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131428510);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setTag(Object) holds a single value, so the next call replaces this one and the view
        // ends up tagged with the later id.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        readConfig(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first; the analytics SDK then records the intent that started this screen
        // again.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
