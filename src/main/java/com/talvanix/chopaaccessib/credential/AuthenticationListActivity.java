/*
 * Provides an Activity whose onCreate inflates a layout, labels and tags the window's decor view,
 * and then runs connectLocation without keeping its result. onNewIntent forwards each new intent
 * to the push auto-track helper after the framework call. The remaining static helpers repeat the
 * patterns in AttachmentFactory and are not called by the lifecycle methods.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AuthenticationListActivity extends Activity {

    private static final int[] STATE_TABLE = {47,130,107};

    /**
     * Splits on the decoded separator, drops empty tokens, and lowercases the rest with Locale.US.
     * Insertion order is kept, and case-only duplicates collapse into one entry.
     */
    public static Set<String> applyChannel(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text == null) {
            return out;
        }
        String[] parts = text.split(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static byte[] translateEditor(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The input array is copied and left intact. XOR with 0x5d is self-inverse.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x5d);
        }
        return out;
    }

    public static String connectLocation(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // All three lookups use the same id and throw Resources.NotFoundException if it is
        // unknown.
        String pkg = res.getResourcePackageName(2131428733);
        String type = res.getResourceTypeName(2131428733);
        String name = res.getResourceEntryName(2131428733);
        StringBuilder sb = unnamed.TimingLogger.newBuilder(pkg);
        unnamed.TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return unnamed.TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static int routeDevice(Context context) {
        int seedA;
        if (context != null) {
            String idA = context.getString(2131690251);
            // An empty string has hash 0 and length 0, so it gives seedA = 1423412229.
            seedA = idA.hashCode() ^ (idA.length() + 1423412229);
        } else {
            // Without a context the entry-name step is skipped as well, so the result is
            // rotateLeft(-508272805, 3).
            seedA = -508272805;
        }

        int seedB = seedA;
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167057);
            seedB = Integer.rotateLeft(seedB, 5) ^ entry.length();
        }

        int seedC = Integer.rotateLeft(seedB, 3);
        return seedC;
    }

    public static long deliverUser(long seed, int rounds) {
        // A negative rounds count is clamped to zero, and a zero seed never changes.
        int r = Math.max(0, rounds);
        // xorshift64 步进
        for (int i = 0; i < r; i++) {
            long x = seed;
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
            seed = x;
        }
        return seed;
    }

    public static String compressDownload(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());

        for (int i = text.length() - 1; i >= 0; i--) {
            // Reversed traversal followed by reverse() keeps the original order, so only the XOR
            // 0x1F remains.
            sb.append((char) (text.charAt(i) ^ 0x1F));
        }
        return sb.reverse().toString();
    }

    public static Map<String, Integer> assembleFulfillment(String sql, int limit) {
        LinkedHashMap<String, Integer> found = new LinkedHashMap<>();

        int max = Math.max(0, limit);
        // 辅助方法写入映射并返回下一个下标
        for (int i = 0; i < max; i = unnamed.TimingLogger.putAndAdvance(i, 16, found,
                unnamed.TimingLogger.buildKey(sql, new StringBuilder(), i), i, 1)) {
        }
        return found;
    }

    public static int sortDownload(Context context) {
        int checksum = 0x81;

        if (context == null) return checksum;
        Resources res = context.getResources();
        try (InputStream in = res.openRawResource(2131623946)) {
            byte[] buf = new byte[256];
            int n;
            // read may fill fewer than 256 bytes, so only the first n bytes of each chunk are
            // hashed.
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // The 0xFF mask turns a byte such as -1 into 255 instead of a negative int.
                    checksum = (checksum * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // 读取失败时混入固定值
            checksum ^= 0x7F0E000A;
        }

        int v = checksum;
        v = Integer.rotateLeft(v, 3) ^ 0x7F01004B;
        v = Integer.rotateLeft(v, 5) ^ 0x7F070703;
        v = Integer.rotateLeft(v, 7) ^ 0x7F0F0670;
        return v;
    }

    public static boolean formatEvent(long a) {
        // True only when a^0x109e2 is a multiple of 6.
        return ((a ^ 0x109e2L) % 6L) == 0L;
    }

    public static int[] writeInvoice(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed + i * 2;
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call, and the framework throws SuperNotCalledException
        // without it.
        super.onCreate(savedInstanceState);
        setContentView(2131428733);
        getWindow().getDecorView().setContentDescription(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // setTag(Object) holds a single value, so this replaces the tag set on the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        // The returned string is discarded, but the lookups still run and throw if the layout id
        // cannot be resolved.
        connectLocation(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super so the framework's handling of the intent happens first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
