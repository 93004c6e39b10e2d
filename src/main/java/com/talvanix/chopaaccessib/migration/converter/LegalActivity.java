/*
 * Shows a fixed layout, forwards new intents to PushAutoTrackHelper, and on creation calls
 * archiveMigration, ignoring its result. The remaining static helpers stand alone and hold no
 * state. They join resource names, fill a map through TimingLogger, hash a string resource, run
 * xorshift rounds, XOR bytes, test residues and join trimmed strings.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LegalActivity extends Activity
{
    private static final int[] SEED_VALUES = {32, 113, 114};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131428120);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{  },
               new byte[]{  }));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        archiveMigration(this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * 拼接布局资源的包名、类型名和条目名。
     */
    public static String archiveMigration(final Context context) {

        // A null context yields the empty string.
        if (context == null) {
            return "";
        }

        Resources res = context.getResources();

        String packageName = res.getResourcePackageName(2131428120);
        String typeName = res.getResourceTypeName(2131428120);
        String entryName = res.getResourceEntryName(2131428120);

        // The package name starts the builder; the TimingLogger calls add the type and entry
        // names, and the last call returns the finished string.
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{  }, new byte[]{  }, builder, typeName);

        return TimingLogger.appendSegmentAndBuild(new byte[]{  }, new byte[]{  }, builder, entryName);

    }

    public static Map<String, Integer> syncFeedback(String str, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The empty body is deliberate, because putEntryAndAdvance fills the map and returns the
        // next index; a size of zero or less returns an empty map.
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putEntryAndAdvance(i, 14, map,
                TimingLogger.buildKey(str, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    // 混合字符串资源和资源条目名的哈希
    public static int encryptNotification(Context ctx) {

        int h = -508228755;
        if (ctx != null) {
            String s = ctx.getString(2131690918);
            // The string's hashCode is XORed with its length plus a constant, so equal strings
            // always give the same starting value.
            h = s.hashCode() ^ (s.length() + 1424777779);
        }
        if (ctx != null) {
            String en = ctx.getResources().getResourceEntryName(2131166502);
            h = Integer.rotateLeft(h, 5);
            h ^= en.length();
        }
        // A null context skips both blocks, leaving only the seed rotated left by 3.
        h = Integer.rotateLeft(h, 3);
        return h;
    }

    // xorshift 迭代指定轮数
    public static long parseImport(long n, int rounds) {
        long state = n;
        // Rounds of zero or less return n as is, and zero stays zero.
        for (int i = 0, l = Math.max(0, rounds); i < l; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static boolean decodeDatabase(long n) {
        // The result is true only when n ^ 0x9432 is a multiple of 7; for example, n = 0x9432
        // gives x = 0 and true, while n = 0 gives 37938 % 7 = 5 and false.
        long x = n ^ 0x9432L;
        return x % 7L == 0;
    }

    public static int[] resolveShortcut(int i) {
        int[] result = new int[4];
        for (int step = 0; step < 4; step++) {
            // The offsets are spaced 2 apart; for example, i = 3 gives {3, 5, 7, 9}.
            result[step] = step * 2 + i;
        }
        return result;
    }

    /**
     * 将每个字节与固定值异或，返回副本。
     *
     * @param input 原始字节数组
     * @return 异或后的字节数组，输入为 null 时返回空数组
     */
    public static byte[] createChannel(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        // XORing with 0x79 twice restores the input, and a byte equal to 0x79 becomes 0.
        final byte SEED = 0x79;
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ SEED);
        }
        return output;
    }

    public static String checkSession(List<String> value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : value) {
            if (segment != null) {
                builder.append(segment.trim());
                // The separator is appended after each non-null trimmed segment, the last one
                // included.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

}
