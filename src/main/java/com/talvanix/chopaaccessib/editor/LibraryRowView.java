/*
 * Provides a custom View that paints one filled circle, plus a set of independent static helpers
 * that share no state with each other or with the view. The helpers mix integers and longs in
 * loops, XOR bytes or characters, fill small grids, build string sets and maps, and derive
 * checksums from app resources, strings and an animation. The only instance state is the Paint,
 * which onDraw reuses. The static methods need no call order; each result depends only on its
 * arguments and the resources it reads.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.InlineHelpers;
import unnamed.StringDecoder;

public class LibraryRowView extends View {
    private static final int[] SEED_VALUES = {0x51, 0x48, 0xdf};
    /**
     * Created once with anti-aliasing and reused by every onDraw call, so drawing allocates no
     * Paint; only its color is set per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LibraryRowView(Context context) {
        super(context);
    }

    public LibraryRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int calculateProfile(Context context) {
        int value = 0x1c5;
        // A null context returns the seed unchanged and skips the rotate and XOR steps below.
        if (context == null) return value;
        Resources resources = context.getResources();
        int resId = 2131623951;
        // Hashes the raw resource bytes; a read failure folds the resource id into the value instead.
        try (InputStream stream = resources.openRawResource(resId)) {
            byte[] buffer = new byte[256];
            int len;
            while ((len = stream.read(buffer)) != -1) {
                for (int i = 0; i < len; i++) {
                    // Multiplication binds before XOR, so each step is value*33 XOR the unsigned
                    // byte. An empty resource leaves 0x1c5 for the mixing below.
                    value = (buffer[i] & 0xff) ^ value * 0x21;
                }
            }
        } catch (IOException e) {
            // Any bytes hashed before the failure are kept, and the constant is XORed on top.
            value ^= 0x7f0e000f;
        }
        // Three rotate and XOR rounds run on every non-null path, whether the read succeeded or
        // failed.
        value = Integer.rotateLeft(value, 3) ^ 0x7f010047;
        value = Integer.rotateLeft(value, 5);
        value = value ^ 0x7f070393;
        value = Integer.rotateLeft(value, 7);
        value ^= 0x7f0f05a7;
        return value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF032C0B);
        // The circle is centered in the view with a radius of one third of the shorter side, so it
        // fits whatever the aspect ratio.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public static int[][] foldBackup(int width, int height) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array and large input
        // stops at 32x32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] outerArr = new int[safeHeight][safeWidth];
        for (int i = 0; i < safeHeight; i++) {
            for (int j = 0; j < safeWidth; j++) {
                // Addition binds before XOR, so the cell is (i*42) XOR (j+42). For example, i=1,
                // j=0 gives 42^42=0, and i=0, j=1 gives 43.
                outerArr[i][j] = i * 42 ^ j + 42;
            }
        }
        return outerArr;
    }

    public static double downloadCheckout(double[] arr) {
        // Null or empty input returns 0.0 before the division by length can run.
        if (arr == null || arr.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : arr) mean += v;
        mean /= arr.length;
        double variance = 0.0;
        for (double v : arr) variance = InlineHelpers.addSquaredDeviation(v, mean, variance);
        // The accumulated total is divided by the element count n, not n-1, before the square root
        // is taken.
        return Math.sqrt(variance / arr.length);
    }

    public static long verifyFile(long n, int iter) {
        long result = n;
        // A negative iteration count runs no rounds and returns n as given.
        for (int i = 0; i < Math.max(0, iter); i++) {
            // These are xorshift rounds with shifts 13, 7 and 17. A zero input stays zero. From
            // n=1, one round gives 0x2001, then 0x2041, then 0x40822041.
            result = result ^ (result << 13);
            result = result ^ (result >>> 7);
            result = result ^ (result << 17);
        }
        return result;
    }

    public static int prepareOffline(int n, int iter) {
        int result = n;
        for (int i = 0; i < Math.max(0, iter); i++) {
            // The low two bits pick each round's operation. From n=0, round 0 gives 0x73; its low
            // bits are 3, so round 1 XORs with 1*0x73 and returns 0.
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0x73;
                    break;
                case 1:
                    // The unsigned shift clears the sign bit before the round index is added.
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (i * 0x73);
                    break;
            }
        }
        return result;
    }

    public static int mapLocation(Context context) {
        if (context == null) return 0;
        // loadAnimation throws Resources.NotFoundException if the resource is missing; only a null
        // context is handled.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        long duration = animation.getDuration() * 31L;
        long offset = animation.getStartOffset() + duration;
        if (animation.getInterpolator() != null) {
            offset ^= (long) InlineHelpers.interpolatorHash(animation);
        }
        // The high 32 bits of the long are folded into the low bits before narrowing, so large
        // durations still affect the result.
        return (int) (offset >>> 32 ^ offset);
    }

    public static String compareLink(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.xg2q_5);
        String typeName = resources.getResourceTypeName(R.layout.xg2q_5);
        String entryName = resources.getResourceEntryName(R.layout.xg2q_5);
        // The result is built from the layout's package name, type name and entry name, in that
        // order.
        StringBuilder builder = InlineHelpers.newBuilder(packageName);
        InlineHelpers.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return InlineHelpers.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static String joinReport(String request) {
        if (request == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(request.length());
        // The loop walks backwards and the builder is reversed afterwards, so the result keeps the
        // input's order with each char XORed with 0xF. Applying it twice returns the original.
        for (int i = request.length() - 1; i >= 0; i--) {
            sb.append((char) (request.charAt(i) ^ 0xF));
        }
        return sb.reverse().toString();
    }

    public static boolean processMedia(long num) {
        // Java's remainder keeps the sign of the dividend, so a negative XOR result passes only
        // when it is an exact multiple of 5.
        return (num ^ 0x4897L) % 5L == 0L;
    }

    public static Bundle transformTelemetry(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167806);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690421);
        // Without a context the seed constant is stored as is. Otherwise it is XORed with the
        // helper's result for the loaded string.
        int hash = 0xd41497a8;
        if (context != null) {
            String s = context.getString(2131690421);
            hash = 0xd41497a8 ^ InlineHelpers.putStringHash(new byte[]{}, new byte[]{}, bundle, s);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static Set<String> uploadAccount(String s) {
        Set<String> seen = new LinkedHashSet<>();
        if (s == null) return seen;
        // String.split treats the decoded delimiter as a regular expression. Empty tokens are
        // dropped, and the LinkedHashSet keeps the first-seen order of the lowercased words.
        for (String w : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!w.isEmpty()) {
                seen.add(w.toLowerCase(Locale.US));
            }
        }
        return seen;
    }

    public static String groupShortcut(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim());
                // A separator follows every non-null part, including the last. Null entries add
                // nothing.
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[] readCamera(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // Produces offset, offset+3, offset+6 and offset+9, with int overflow wrapping.
            result[i] = i * 3 + offset;
        }
        return result;
    }

    public static byte[] scheduleLocation(byte[] src) {
        if (src == null) return new byte[0];
        // The input array is copied, never changed. XORing again with 0x55 restores the original
        // bytes.
        byte[] result = Arrays.copyOf(src, src.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x55;
        }
        return result;
    }

    public static String composeDatabase(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts with the first resource's type name, then the helpers append more resource data
        // and the string resource.
        sb.append(res.getResourceTypeName(2131623946));
        InlineHelpers.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623946);
        InlineHelpers.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131166194);
        return InlineHelpers.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131689674);
    }

    public static int readEditor(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // This has the same round structure as prepareOffline with 0xbb. From 0, two rounds
            // give 0xbb, then 0xbb^0xbb=0.
            switch (value & 0x3) {
                case 0:
                    value = value << 1 ^ 0xbb;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 0xbb;
                    break;
            }
        }
        return value;
    }

    public static byte[] registerQueue(byte[] src) {
        if (src == null) return new byte[0];
        byte[] result = Arrays.copyOf(src, src.length);
        for (int i = 0; i < result.length; i++) {
            // This is the same copy-then-XOR as scheduleLocation, with key 0x4e.
            result[i] ^= 0x4e;
        }
        return result;
    }

    public static int[][] normalizeOrder(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] outerArr = new int[safeHeight][safeWidth];
        for (int i = 0; i < safeHeight; i++) {
            for (int j = 0; j < safeWidth; j++) {
                // Evaluated as (i*48) XOR (j+48), so cell [1][0] is 0.
                outerArr[i][j] = i * 48 ^ j + 48;
            }
        }
        return outerArr;
    }

    public static long reconcileCatalog(long state, int iter) {
        long result = state;
        for (int i = 0; i < Math.max(0, iter); i++) {
            // This uses the same xorshift round as verifyFile, and a negative count returns the
            // state unchanged.
            result = result ^ (result << 13);
            result = result ^ (result >>> 7);
            result = result ^ (result << 17);
        }
        return result;
    }

    public static Map<String, Integer> resolveSubscription(String s, int maxEntries) {
        // The loop body is empty; all of the work happens in the update expression. The
        // LinkedHashMap keeps keys in insertion order.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores each built key and returns the next index.
        for (int i = 0; i < Math.max(0, maxEntries); i = InlineHelpers.putEntryAndAdvance(i, 8,
                out,
                InlineHelpers.buildKey(s, new StringBuilder(),
                i), i, 1)) {
        }
        return out;
    }

    public static String processGallery(String request) {
        if (request == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(request.length());
        for (int i = request.length() - 1; i >= 0; i--) {
            // This is the same walk-and-reverse as joinReport, so order is kept and each char is
            // XORed with 0xA.
            sb.append((char) (request.charAt(i) ^ 0xA));
        }
        return sb.reverse().toString();
    }

    public static int readCollection(String key) {
        if (key == null) return 0;
        int accum = 86;
        for (int i = 0; i < key.length(); i++) {
            // This is a polynomial hash like String.hashCode but seeded with 86. An empty key
            // gives 86, and "a" gives 86*31+97=2763.
            accum = accum * 31 + key.charAt(i);
        }
        return accum;
    }

    public static int validateEvent(Context ctx) {
        int checksum;
        if (ctx != null) {
            // getString throws Resources.NotFoundException for a missing id.
            String target = ctx.getString(2131690774);
            int lengthSeed = target.length() + 1425376513;
            checksum = target.hashCode() ^ lengthSeed;
        } else {
            // Without a context only the final rotate by 3 applies to this constant.
            checksum = -508209441;
        }
        if (ctx != null) {
            String other = ctx.getResources().getResourceEntryName(2131166291);
            // The rotate spreads the earlier bits before the entry name's length is XORed into the
            // low bits.
            checksum = Integer.rotateLeft(checksum, 5) ^ other.length();
        }
        return Integer.rotateLeft(checksum, 3);
    }

    public static Set<String> mapSession(String s) {
        Set<String> res = new LinkedHashSet<>();
        if (s == null) return res;
        // This behaves like uploadAccount: regex split, empty parts skipped, and parts lowercased
        // with Locale.US and deduplicated in first-seen order.
        for (String part : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                res.add(part.toLowerCase(Locale.US));
            }
        }
        return res;
    }
}
