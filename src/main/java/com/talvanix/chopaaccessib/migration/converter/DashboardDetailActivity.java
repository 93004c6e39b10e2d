/*
 * Hosts a screen that shows a fixed layout and forwards new intents to the PushAutoTrackHelper
 * analytics helper, alongside static helpers that each stand alone. The helpers read resource
 * metadata, split and join strings, apply XOR masks, build small matrices and offsets, and mix
 * integers through repeated bit operations. None of the helpers keeps state between calls. Only
 * deduplicateAttachment is called from within the activity, and its result is discarded there.
 */
package com.talvanix.chopaaccessib.migration.converter;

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

public class DashboardDetailActivity extends Activity {
    private static final int[] SEED_VALUES = {56, 108, 250};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428439);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode
                        (new byte[]{  }, new byte[]{  }));
        getWindow().getDecorView().setTag(Integer.valueOf
                (2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf
                (2130772044));
        // The returned string is not used here.
        deduplicateAttachment(this);
        }

        @Override
        public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Passes the new intent to the analytics helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


    /**
     * 拼接布局资源的包名、类型名和条目名。
     */
    public static String deduplicateAttachment
        (final Context context) {

        // A null context yields the empty string, so there are no resources to read.
        if (context == null) {
            return "";
        }

        Resources res = context.getResources();

        String packageName = res.getResourcePackageName(2131428439);
        String typeName = res.getResourceTypeName(2131428439);
        String entryName = res.getResourceEntryName(2131428439);

        // The builder starts with the package name; the type and entry names are then handed to
        // TimingLogger helpers, and the final call's return value is the result.
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{  }, new byte[]{  }, builder, typeName);

        return TimingLogger.appendSegmentAndBuild(new byte[]{  }, new byte[]{  }, builder, entryName);
    }

    public static Set<String> readWorkspace(String str) {
        // A LinkedHashSet keeps tokens in first-seen order and drops repeats, so "A" and "a"
        // collapse into one entry.
        Set<String> tagSet = new LinkedHashSet<>();
        if (str == null) {
            return tagSet;
        }
        // String.split treats its argument as a regular expression, and any empty tokens it
        // produces are skipped below.
        String[] parts = str.split(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US keeps the result independent of the device locale.
                tagSet.add(part.toLowerCase(Locale.US));
            }
        }
        return tagSet;
    }

    /**
     * 对原始资源内容逐字节做乘 33 异或哈希。
     */
    public static int mapDownload(Context context) {
        if (context == null) {
            return 407;
        }
        Resources resources = context.getResources();
        // The seed 407 is also the result for a null context, which skips the final rotations.
        int hash = 407;
        try (InputStream inputStream = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // Each unsigned byte is mixed in after multiplying by 33, and overflow simply
                    // wraps; for a single byte 0x01 the value goes from 407 to 13431 ^ 1 = 13430.
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure still returns a value, with a fixed mask folded into whatever was
            // hashed so far.
            hash ^= 0x7f0e000e;
        }
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004d;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f070897;
        return Integer.rotateLeft(hash, 7) ^ 0x7F0F012B;
    }

    public static Map<String, Integer> mapNavigation(String str, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty: TimingLogger.putEntryAndAdvance fills the map and returns the
        // next index, and a size of zero or less leaves the map empty.
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putEntryAndAdvance(i, 6, map,
                TimingLogger.buildKey(str, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static byte[] rebuildEvent(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The caller's array is left untouched, and XORing the copy with 0x0B twice restores the
        // input; for example 0x0F becomes 0x04.
        byte[] result = Arrays.copyOf(data, data.length);
        final byte SEED = 0xb;
        for (int i = 0; i < result.length; i++) {
            result[i] ^= SEED;
        }
        return result;
    }

    /**
     * xorshift 迭代指定轮数。
     */
    public static long dispatchFeed(long n, int rounds) {
        long state = n;
        // A non-positive round count returns n unchanged, and n = 0 stays 0 for any number of
        // rounds.
        for (int i = 0, l = Math.max(0, rounds); i < l; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * 按低两位选择每轮的位运算。
     */
    public static int syncCertificate(int n, int rounds) {
        int state = n;
        for (int i = 0, l = Math.max(0, rounds); i < l; i++) {
            // Each round picks its step from the current low two bits; for example, n = 4 with one
            // round takes case 0 and gives 8 ^ 0xD5 = 221.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0xD5;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (i * 213);
                    break;
            }
        }
        return state;
    }

    public static boolean reconcileMembership(long n) {
        // 0x973c has its low two bits clear, so the result is true exactly when n is a multiple of
        // 4; for example, 8 gives true.
        long x = n ^ 0x973cL;
        return x % 4L == 0;
    }

    public static String copyNotification(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                // The separator follows every part, including the last one, while null parts are
                // skipped entirely.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * 将每个字符与 1 异或。
     */
    public static String verifyPlaylist(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(s.length());
        // The string is walked backwards and then reversed, so character order is kept; for
        // example, 'a' becomes '`'.
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            c ^= 1;
            b.append(c);
        }
        return b.reverse().toString();
    }

    public static int[][] compareImage(int w, int h) {
        // Both sizes are clamped to 0 through 32; for example, cell [1][2] holds 71 ^ 73 = 14.
        int W = Math.max(0, Math.min(32, w));
        int H = Math.max(0, Math.min(32, h));
        int[][] mat = new int[H][W];
        for (int y = 0; y < H; y++) for (int x = 0; x < W; x++) mat[y][x] = (y * 71) ^ (x + 71);
        return mat;
    }

    public static int[] formatNavigation(int i) {

        int[] result = new int[4];
        for (int step = 0; step < 4; step++) {
            // The result holds four values spaced 12 apart; for example, i = 5 gives {5, 17, 29,
            // 41}.
            result[step] = step * 12 + i;
        }

        return result;
    }

    // 混合字符串资源和资源条目名的哈希
    public static int loadEditor(Context context) {

        int hash = -508260378;
        if (context != null) {
            String text = context.getString(R.string.djca);
            hash = text.hashCode() ^ (text.length() + 1423797466);
        }
        // With a null context both blocks are skipped, and only the seed rotated left by 3 is
        // returned.
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166138);
            hash = Integer.rotateLeft(hash, 5);
            hash ^= name.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;

    }

}
