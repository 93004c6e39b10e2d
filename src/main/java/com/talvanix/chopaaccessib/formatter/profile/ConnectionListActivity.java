/*
 * An Activity that, when created, shows a layout, sets a content description and a tag on its
 * decor view, and calls archiveIdentity. The class also holds many independent static helpers.
 * They mix integers and longs with shift, rotate, XOR and multiply steps, sometimes seeded from
 * resources. Others split, join, reverse or XOR strings, bytes and number arrays. No method reads
 * or writes shared state, and onCreate calling archiveIdentity is the only call from one member to
 * another.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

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

public class ConnectionListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {11, 87, 119};

    // ================= Main lifecycle =================

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(2131428867);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0],new byte[0]));

        View root = getWindow().getDecorView();
        // View.setTag(Object) holds a single tag, so the next line replaces this value and only
        // the second integer stays on the decor view.
        root.setTag(Integer.valueOf(2131623949));
        root.setTag(Integer.valueOf(2130772041));

        archiveIdentity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed to the Sensors Data analytics SDK's push tracking helper after
        // the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static String archiveIdentity(Context context) {
        // A null context yields an empty string. An id unknown to Resources makes the three
        // lookups below throw Resources.NotFoundException.
        if (context == null) return "";
        Resources r = context.getResources();
        String pkg = r.getResourcePackageName(2131428867);
        String type = r.getResourceTypeName(2131428867);
        String nameOfId = r.getResourceEntryName(2131428867);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[0], new byte[0], builder, type);
        return TimingLogger.appendAndBuild(new byte[0], new byte[0], builder, nameOfId);
    }

    public static Bundle readQueue(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), 2131166281);
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), 2131689747);
        // The fallback -735120739 is 0xD42EF29D read as an int. So with no context the stored
        // value equals what the context branch gives when putAndHash returns 0.
        int hash = -735120739;
        if (context != null) {
            String str = context.getString(2131689747);
            hash = 0xD42EF29D ^ TimingLogger.putAndHash(new byte[0], new byte[0], bundle, str);
        }
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), hash);
        return bundle;
    }

    public static double decompressUser(double[] values) {
        // Null or empty input gives 0.0, which also avoids dividing by a zero length below.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        // The mean is computed in a first pass so that the second pass can fold every value
        // against it through TimingLogger.addSquaredDeviation. The total is divided by the count,
        // not the count minus one.
        double avg = total / values.length;
        double sum = 0.0D;
        for (double value : values) {
            sum = TimingLogger.addSquaredDeviation(value, avg, sum);
        }
        double variance = sum / values.length;
        return Math.sqrt(variance);
    }

    public static boolean serializePermission(long input) {
        // 0x12981 is odd, so the XOR flips only the lowest bit. The result is therefore true
        // exactly when input is odd, for negative values too. For example, 3 becomes 0x12982,
        // which is even.
        return (input ^ 0x12981L) % 2 == 0;
    }

    public static Set<String> createNavigation(String string) {
        Set<String> set = new LinkedHashSet<>();
        if (string == null) {
            return set;
        } else {
            String[] seg;
            // String.split reads the separator as a regular expression. Empty pieces are skipped
            // below, and the LinkedHashSet keeps the first-seen order while dropping repeats that
            // match after lowercasing.
            int len = (seg = string.split(StringDecoder.decode(new byte[0],new byte[0]))).length;

            for(int k = 0; k < len; ++k) {
                String str = seg[k];
                if (!str.isEmpty()) {
                    set.add(str.toLowerCase(Locale.US));
                }
            }

            return set;
        }
    }

    // xorshift rounds
    public static long partitionDocument(long seed, int n) {
        // Zero or negative n returns seed unchanged. A seed of 0 stays 0 for any count, because
        // every shifted XOR of 0 is 0.
        for (int i = 0; i < Math.max(0, n); i++) {
            seed ^= (seed << 13);
            seed ^= (seed >>> 7);
            seed ^= (seed << 17);
        }
        return seed;
    }

    public static int refreshInventory(int value, int rounds)
    {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value choose each round's step. For example, value 4
            // with one round takes case 0: (4 << 1) ^ 0x50 = 8 ^ 80 = 88. Shift binds tighter than
            // XOR.
            switch (value & 0x3) {
                case 0: value = value << 1 ^ 0x50; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= i * 80;
            }
        }
        return value;
    }

    public static int rebuildInbox(Context context) {
        // A null context returns 0x1B8 directly and skips the rotation steps applied below.
        if (context == null) return 0x1B8;

        Resources res = context.getResources();
        int state = 0x1B8;
        try (InputStream is = res.openRawResource(2131623945)) {
            byte[] buf = new byte[256];
            int read;
            // The stream is read in 256-byte chunks, and only the first read bytes of each chunk
            // are mixed. Multiplication binds before XOR, and the int product wraps on overflow.
            while ((read = is.read(buf)) != -1) {
                for (int i = 0; i < read; i++) {
                    state = state * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // On a read error the partial state is kept and marked with this XOR. A missing
            // resource raises Resources.NotFoundException from openRawResource, which this catch
            // does not cover.
            state ^= 0x7F0E0009;
        }

        state = Integer.rotateLeft(state, 3) ^ 0x7F010049;
        state = Integer.rotateLeft(state, 5) ^ 0x7F07050F;
        state = Integer.rotateLeft(state, 7) ^ 0x7F0F01A7;
        return state;
    }

    public static String evaluateReceipt(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        // Null items are skipped. Each kept item is trimmed and followed by the separator, the
        // last one included.
        for (String str : list) {
            if (str != null) {
                sb.append(str.trim()).append(StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
        return sb.toString();
    }

    public static String storeBackup(String s)
    {
        if (s != null)
        {
            StringBuilder builder = new StringBuilder(s.length());
            // The chars are walked backwards and then reversed again, so the output keeps the
            // input order with each char XORed by 0xD. For example, 'A' (0x41) becomes 'L' (0x4C).
            // Applying the method twice gives the input back.
            for (int i = s.length() - 1; i >= 0; --i) {
                builder.append((char) (s.charAt(i) ^ 0xD));
            }
            return builder.reverse().toString();
        }
        return "";
    }

    public static String bindClipboard(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            // Same scheme as storeBackup but with 0xC, so 'A' (0x41) becomes 'M' (0x4D).
            sb.append((char)(s.charAt(i) ^ 0xC));
        }
        return sb.reverse().toString();
    }

    public static byte[] saveTimeline(byte[] input) {
        if (input == null) return new byte[0];
        // The XOR works on a copy, so the caller's array is left unchanged.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x4A;
        }
        return out;
    }

    public static String copyCalendar(Context context) {
        if (context == null) return "";
        Resources r = context.getResources();
        int typeId = R.raw.oq;
        int namResId = 2131690732;
        int brief = 2131166119;
        StringBuilder sb = new StringBuilder();
        // The type name of the raw resource comes first, and the TimingLogger calls append to the
        // same builder in this order. Unknown ids throw Resources.NotFoundException.
        sb.append(r.getResourceTypeName(typeId));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, r, typeId);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, r, brief);
        return TimingLogger.appendContextResource(new byte[0], new byte[0], sb, context, namResId);
    }

    public static Set<String> measureMessage(String string) {
        Set<String> set = new LinkedHashSet<>();
        if (string == null) {
            return set;
        } else {
            String[] parts;
            // Same splitting, filtering and lowercasing as createNavigation.
            int count = (parts = string.split(StringDecoder.decode(new byte[0],new byte[0]))).length;

            for(int k = 0; k < count; ++k) {
                String str = parts[k];
                if (!str.isEmpty()) {
                    set.add(str.toLowerCase(Locale.US));
                }
            }

            return set;
        }
    }

    public static int downloadPlaylist(String s) {
        if (s == null) return 0;
        Integer hash = 83;
        // This is String.hashCode with a start of 83 instead of 0, wrapping on overflow. For
        // example, "a" gives 83 * 31 + 97 = 2670.
        for (int i = 0; i < s.length(); i++) {
            Integer ch = Integer.valueOf(s.charAt(i));
            hash = Integer.valueOf(hash * 31 + ch);
        }
        return hash;
    }

    public static Map<String, Integer> createEvent(String prefix, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        if (count < 0) {
            count = 0;
        }
        // The loop body is empty. The counter advances only through the value that putAndAdvance
        // returns, so termination depends on that return.
        for (int i = 0; i < count; i = TimingLogger.putAndAdvance(i, 12, map,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static int[] createDevice(int base)
    {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // The values step by 9. For example, base 1 gives {1, 10, 19, 28}.
            values[i] = (base + i * 9);
        }
        return values;
    }

    public static int[][] indexDatabase(int row, int col)
    {
        // Both sizes are clamped to 0..32. The outer dimension is col and the inner one is row.
        row = Math.max(0, Math.min(32, row));
        col = Math.max(0, Math.min(32, col));
        int[][] grid = new int[col][row];
        for (int i = 0; i < col; i++) {
            for (int j = 0; j < row; j++) {
                // The operators group as (i * 81) ^ (j + 81). So cell [0][0] is 81 and cell [1][0]
                // is 81 ^ 81 = 0.
                grid[i][j] = (i * 81 ^ j + 81);
            }
        }
        return grid;
    }

    public static int[][] updateShare(int row, int col)
    {
        row = Math.max(0, Math.min(32, row));
        col = Math.max(0, Math.min(32, col));
        int[][] grid = new int[col][row];
        for (int i = 0; i < col; i++) {
            for (int j = 0; j < row; j++) {
                // Grouping is (i * 9) ^ (j + 9), so cell [1][0] is 9 ^ 9 = 0.
                grid[i][j] = (i * 9 ^ j + 9);
            }
        }
        return grid;
    }

    public static long validateSubscription(long seed, int rounds) {
        // Same xorshift rounds as partitionDocument, with the same handling of zero rounds and a
        // zero seed.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    public static int encryptDocument(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(2131690665);
            int lengthSalt = label.length() + 1427222501;
            hash = label.hashCode() ^ lengthSalt;
        } else {
            // With no context both resource steps are skipped, and only the final rotate by 3 is
            // applied to this constant.
            hash = -508149893;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xg_5sc);
            // The entry name's length is mixed in after a 5-bit rotation, so the order of the two
            // steps changes the result.
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }
}
