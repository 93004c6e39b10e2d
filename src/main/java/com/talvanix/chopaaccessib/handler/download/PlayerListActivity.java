/*
 * Defines an Activity that shows a layout, marks its root view and forwards new intents to a
 * push-tracking helper. The rest of the class is independent static helpers. They fold strings,
 * resource data or numbers into hashes, lists, sets, arrays or bundles, and none of them shares
 * any state. Several hand their work to MixingUtils or take separators and keys from
 * StringDecoder. onCreate calls only weaveGallery, and no helper depends on another being called
 * first.
 */
package com.talvanix.chopaaccessib.handler.download;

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

import unnamed.MixingUtils;
import unnamed.StringDecoder;

public class PlayerListActivity extends Activity {
    private static final int[] WEIGHTS = {25, 191, 169};

    /**
     * Polynomial hash seeded with 25, with int overflow wrapping silently. For example, "a" gives
     * 25*31+97 = 872. Null returns 0, and an empty string returns the seed 25.
     */
    public static int aggregateChannel(String url) {
        if (url == null) return 0;
        int hash = 25;
        for (int i = 0; i < url.length(); i++) {
            hash = hash * 31 + url.charAt(i);
        }
        return hash;
    }

    /**
     * XORs every char with 30. The loop reads from the end, and the final reverse() restores the
     * original order, so position i of the result matches position i of the input. For example,
     * 'A' (65) becomes '_' (95). Applying it twice returns the input, and null yields "".
     */
    public static String aggregatePreview(String raw) {
        if (raw == null) return "";
        StringBuilder sb = new StringBuilder(raw.length());
        for (int i = raw.length() - 1; i >= 0; i--) {
            sb.append((char) (raw.charAt(i) ^ 30));
        }
        return sb.reverse().toString();
    }

    /**
     * Returns "" for a null context. Otherwise it starts from the type name of one resource and
     * lets MixingUtils append entries for two resources and a string resource, which produces the
     * final text.
     */
    public static String allocateReport(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();

        sb.append(res.getResourceTypeName(2131623949));

        MixingUtils.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623949);
        MixingUtils.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166163);
        return MixingUtils.appendContextString(new byte[]{}, new byte[]{}, sb, ctx, R.string.xg_55l);
    }

    public static Map<String, Integer> appendFeedback(String seed, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        int index = 0;

        // The loop ends only because stepFeedback returns the next index. A zero or negative count
        // leaves the map empty, and LinkedHashMap keeps entries in insertion order.
        while (index < Math.max(0, count)) {
            index = MixingUtils.stepFeedback(index, 19, map,
                    MixingUtils.appendIndex(seed, new StringBuilder(), index), index, 1);
        }
        return map;
    }

    /**
     * Each non-null entry is trimmed and followed by the decoded separator, so the result also
     * ends with a separator. Null entries are skipped, and a null list gives "".
     */
    public static String connectArchive(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static double createBackup(double[] readings) {
        // Null or empty input returns 0 before any division by the length can happen.
        if (readings == null || readings.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : readings) {
            sum += value;
        }
        double mean = sum / readings.length;
        double diffSquaredSum = 0.0d;
        for (double value : readings) {
            diffSquaredSum = MixingUtils.accumulateSquare(value, mean, diffSquaredSum);
        }
        // Divides by the full count rather than count minus one.
        return Math.sqrt(diffSquaredSum / ((double) readings.length));
    }

    /**
     * Builds the same way as connectArchive: trimmed non-null entries, each followed by the
     * decoded separator.
     */
    public static String decompressAsset(List<String> assets) {
        if (assets == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String asset : assets) {
            if (asset != null) {
                sb.append(asset.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Set<String> downloadCertificate(String tags) {
        Set<String> set = new LinkedHashSet<>();
        if (tags == null) return set;
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty pieces. The check below removes any empty pieces that remain.
        String[] parts = tags.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercases with Locale.US so results do not change with the device locale. The
                // LinkedHashSet drops duplicates and keeps first-seen order.
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int extractActivity(Context ctx) {
        // A null context returns the bare seed 243 and skips the mixing rounds below.
        if (ctx == null) return 243;
        Resources res = ctx.getResources();
        int hash = 243;

        try (InputStream is = res.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiply-by-33 then XOR hash. Masking with 0xFF makes each byte count as 0
                    // to 255 instead of a negative value.
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure folds a constant into the partial hash instead of throwing, and the
            // mixing rounds still run.
            hash ^= 0x7f0e0011;
        }

        // Final mixing rounds
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004e;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f0703ac;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7f0f042a;

        return hash;
    }

    public static byte[] inspectAccount(byte[] token) {
        if (token == null) return new byte[0];
        // Works on a copy, so the caller's array stays unchanged. XOR with 82 undoes itself, so a
        // second call restores the token.
        byte[] out = Arrays.copyOf(token, token.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 82);
        }
        return out;
    }

    public static int[][] mapPlaylist(int rows, int cols) {
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        // The outer dimension is cols, so callers index the result as [col][row]. For example,
        // in[1][2] = 91 ^ 93 = 6. Both sizes are clamped to 0 through 32 first.
        int[][] in = new int[cols][rows];
        for (int i = 0; i < cols; i++) {
            for (int j = 0; j < rows; j++) {
                in[i][j] = (i * 91) ^ (j + 91);
            }
        }
        return in;
    }

    public static int observeMedia(Context ctx) {
        int hash;
        if (ctx != null) {
            String type = ctx.getString(2131690176);
            int hash1 = type.length() + 1422336715;
            hash = type.hashCode() ^ hash1;
        } else {
            // A null context uses this fixed seed and skips the resource step. Only the final
            // rotate is applied.
            hash = -508307499;
        }
        if (ctx != null) {
            Resources res = ctx.getResources();
            String key = res.getResourceEntryName(2131167852);
            hash = Integer.rotateLeft(hash, 5) ^ key.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static int publishCollection(String gate) {
        if (gate == null) return 0;
        // Same polynomial hash as aggregateChannel, but seeded with 84.
        int hash = 84;
        for (int i = 0; i < gate.length(); i++) {
            hash = hash * 31 + gate.charAt(i);
        }
        return hash;
    }

    public static Bundle publishPreference(Context ctx) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgtuec);

        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690651);
        // Starts from a fixed constant and mixes in the hashInto result only when a context
        // exists. The final value is stored last.
        int hashB = 0xD3CF1F6A;

        if (ctx != null) {
            String in = ctx.getString(2131690651);
            hashB ^= MixingUtils.hashInto(new byte[]{}, new byte[]{}, b, in);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hashB);

        return b;
    }

    public static long replicateNavigation(long seed, int n) {
        long x = seed;
        // Xorshift with shifts 13, 7 and 17. A seed of 0 stays 0, and n of zero or less returns
        // the seed unchanged.
        for (int i = 0; i < Math.max(0, n); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static int restoreAuth(int seed, int n) {
        int x = seed;
        for (int i = 0; i < Math.max(0, n); i++) {
            // The low two bits pick each step's operation. For example, seed 0 with n=1 takes case
            // 0 and returns 198.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 198; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 198); break;
            }
        }
        return x;
    }

    public static int[] translateReader(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Step of 5. For example, base 10 gives {10, 15, 20, 25}.
            values[i] = base + i * 5;
        }
        return values;
    }

    public static int[] uploadActivity(int anchor) {
        int[] queue = new int[4];
        for (int i = 0; i < 4; i++) {
            // Step of 4. For example, anchor 0 gives {0, 4, 8, 12}.
            queue[i] = anchor + i * 4;
        }
        return queue;
    }

    public static boolean verifyFilter(long threshold) {
        // Java's remainder takes the sign of the dividend, but a zero result still means divisible
        // for negative values. For example, 5608 XOR 5608 = 0, which returns true.
        return ((threshold ^ 5608) % 5) == 0;
    }

    public static String weaveGallery(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();

        // Uses the same layout ID that onCreate passes to setContentView. It joins that layout's
        // package, type and entry names through MixingUtils.
        String pkg = res.getResourcePackageName(2131428083);
        String type = res.getResourceTypeName(2131428083);
        String entry = res.getResourceEntryName(2131428083);

        StringBuilder sb = MixingUtils.newBuilder(pkg);
        MixingUtils.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return MixingUtils.appendEntryAndFinish(new byte[]{}, new byte[]{}, sb, entry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the window's decor view is used.
        super.onCreate(savedInstanceState);
        setContentView(2131428083);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // View.setTag holds a single object, so this second call replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        weaveGallery(this);
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass so the tracking helper sees the intent once the Activity has
        // handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
