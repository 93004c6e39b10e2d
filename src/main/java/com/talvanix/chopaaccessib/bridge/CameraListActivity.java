/*
 * An activity that shows one layout and decorates its root view, plus static helpers that mask
 * strings, hash raw resources and strings, join resource names, and build integer grids and walks.
 * onCreate sets the layout before touching the decor view, then runs collectHistory on the same
 * layout id. onNewIntent forwards each new intent to the push auto-track helper after the platform
 * call. The static helpers share no state with each other or with the activity.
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
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CameraListActivity extends Activity {
    private static final int[] SEED_VALUES = {74, 156, 66};

    public CameraListActivity() {
    }

    public static String compressMessage(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // The chars are appended in reverse and reversed back, so each char ends up XORed with
            // 0x10 in its original order, and applying this twice restores the input.
            out.append((char) (value.charAt(i) ^ 0x10));
        }
        return out.reverse().toString();
    }

    public static int inspectPreference(Context context) {
        int out = 0x00000124;
        if (context == null) return out;
        Resources resources = context.getResources();
        try (InputStream in = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Each unsigned byte of the raw resource is folded as out*33 ^ b. An
                    // IOException keeps the partial hash and XORs in a constant, while a missing
                    // resource throws an uncaught Resources.NotFoundException.
                    out = (out * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            out = out ^ 0x7f0e000a;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(out, 3) ^ 0x7f010048, 5) ^ 0x7f07095b, 7)
                ^ 0x7f0f03d0;
    }

    public static Set<String> encodeMetadata(String value) {
        LinkedHashSet<String> out = new LinkedHashSet<String>();
        if (value == null) return out;
        // The decoded text is a regex for String.split. Empty pieces are dropped, the rest are
        // lowercased with Locale.US, and repeats are removed in first-seen order.
        for (String part : value.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static long copyApp(long value, int depth) {
        long out = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // One xorshift round with shifts 13, 7 and 17, repeated depth times. Zero stays zero,
            // and a depth of zero or less returns the input.
            out ^= out << 13;
            out ^= out >>> 7;
            out ^= out << 17;
        }
        return out;
    }

    public static String collectHistory(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(R.layout.xgp7by);
        String type = resources.getResourceTypeName(R.layout.xgp7by);
        String entry = resources.getResourceEntryName(R.layout.xgp7by);
        // The package, type and entry names of the layout are combined by the helpers in that
        // order. A null context gives an empty string.
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[0], new byte[0], sb, type);
        return TimingLogger.appendAndBuild(new byte[0], new byte[0], sb, entry);
    }

    public static int resolveUpload(String value) {
        if (value == null) return 0;
        int out = 48;
        for (int i = 0; i < value.length(); i++) {
            // This is a polynomial hash seeded with 48 that wraps on overflow, so "a" gives 48*31
            // + 97 = 1585.
            out = (out * 31) + value.charAt(i);
        }
        return out;
    }

    public static int observePlaylist(Context context) {
        int out;
        if (context != null) {
            String text = context.getString(2131689747);
            // The string hash is XORed with its length plus a constant, then rotated by 5 and
            // mixed with the length of a resource entry name. Without a context, only the fallback
            // and the final rotate by 3 apply.
            out = text.hashCode() ^ (text.length() + 1423345672);
        } else {
            out = -508274952;
        }
        if (context != null) {
            out = Integer.rotateLeft(out, 5) ^ context.getResources().getResourceEntryName(2131166062).length();
        }
        return Integer.rotateLeft(out, 3);
    }

    public static int restoreTimeline(int value, int depth) {
        int out = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // The low two bits choose each step. With value 4 and depth 1, case 0 gives 8 ^ 206 =
            // 198.
            switch (out & 3) {
                case 0:
                    out = (out << 1) ^ 206;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out ^= i * 206;
                    break;
            }
        }
        return out;
    }

    public static double dispatchResponse(double[] values) {
        if (values == null || values.length == 0) return 0.0D;
        double mean = 0.0D;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double var = 0.0D;
        for (double v : values) {
            // accumulate folds each value against the mean from the first pass. The square root of
            // that total over the count is returned, and null or empty input gives 0.
            var = TimingLogger.accumulate(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static int[][] readExport(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // This evaluates as (x + 48) ^ (y * 48) over dimensions clamped to 0..32, so cell
                // (1,1) is 49 ^ 48 = 1.
                out[y][x] = x + 48 ^ y * 48;
            }
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before the decor view is changed below.
        setContentView(R.layout.xgp7by);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));

        getWindow().getDecorView().setTag(2131623945);
        // View.setTag holds a single tag, so this call replaces the one set just above.
        getWindow().getDecorView().setTag(2130772043);
        collectHistory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The platform handler runs first, then the same activity and intent are passed on to the
        // push auto-track helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
