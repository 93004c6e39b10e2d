package com.talvanix.chopaaccessib.importer.builder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BatteryChangeReceiver extends BroadcastReceiver {
    private static final int[] SEED_VALUES = {66, 16, 128};

    public static String allocateCredential(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                out.append(item.trim());
                out.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return out.toString();
    }

    public static long catalogStatus(long base, int rounds) {
        long x = base;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String collectUser(Context context) {
        int raw = 2131623950;
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(raw))) {
            int magic = input.readInt();
            int small = input.readInt();
            long big = input.readLong();
            int count = input.readInt();
            String part1 = Integer.toHexString(magic);
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            String part2 = Integer.toString(small);
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            String part3 = Integer.toString(count);
            String string3 = StringDecoder.decode(new byte[0], new byte[0]);
            String part4 = Long.toHexString(big);
            return part1 + string + part2 + string2 + part3 + string3 + part4;
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    public static String compareDashboard(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char c = value.charAt(i);
            c = (char) (c ^ 10);
            result.append(c);
        }
        return result.reverse().toString();
    }

    public static boolean copyInbox(long token) {
        long a = token ^ 0x11129L;
        long r = a % 6;
        return r == 0;
    }

    public static long createCollection(Context context) {
        int dimen = R.drawable.yz6u;
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimen, value, true);
        long seed = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            seed ^= value.string.toString().hashCode();
        }
        return seed;
    }

    public static double decodeDocument(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.accumulateSquaredDeviation(v, avg, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    public static Bundle deliverCoupon(Context context) {
        int hint = R.anim.xgj2;
        int target = 2131623953;
        int label = 2131166431;
        int empty = 2131689691;
        
        Bundle result = new Bundle();
        
        result.putInt(StringDecoder.decode(new byte[0], new byte[0]), target);
        result.putInt(StringDecoder.decode(new byte[0], new byte[0]), hint);
        result.putInt(StringDecoder.decode(new byte[0], new byte[0]), label);
        result.putInt(StringDecoder.decode(new byte[0], new byte[0]), empty);
        
        int variantFlag = -741430577;
        if (context != null) {
            String text = context.getString(empty);
            variantFlag = 0xd3ceaacf ^ TimingLogger.hashBundle(new byte[0], new byte[0], result, text);
        }
        
        result.putInt(StringDecoder.decode(new byte[0], new byte[0]), variantFlag);
        return result;
    }

    public static Map<String, Integer> groupCoupon(String raw, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putAndAdvance(i, 11, map,
                TimingLogger.buildKey(raw, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static String inspectMigration(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : list) {
            if (part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }

    public static int[] joinGallery(int start) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = start + i * 3;
        }
        return out;
    }

    public static int[][] measureApp(int rows, int columns) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                matrix[i][j] = (i * 35) ^ (j + 35);
            }
        }
        return matrix;
    }

    public static boolean mergeTask(Context context) {
        int imgId = 2131623952;
        int strId = 2131690603;
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.hasResource(context, imgId)) {
            score++;
        }
        int minAttr = 2130772046;
        if (!TimingLogger.hasResource(context, minAttr)) {
            score++;
        }
        int maxAttr = R.drawable.xgbyhn;
        if (!TimingLogger.hasResource(context, maxAttr)) {
            score++;
        }
        String value = context.getString(strId);
        if (!value.isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static Set<String> parseAsset(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int prepareFeedback(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 88;
        for (int i = 0; i < input.length(); i++) {
            int seed = (hash * 0x1F);
            hash = seed + input.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> publishContent(String tag, int size) {
        LinkedHashMap<String, Integer> counter = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putAndAdvance(i, 18, counter,
                TimingLogger.buildKey(tag, new StringBuilder(), i), i, 1)) {
        }
        return counter;
    }

    public static String reconcilePlayer(Context context) {
        int raw = R.raw.oq;
        int logo = R.drawable.xgo2ca;
        int note = 2131690987;
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(raw));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, raw);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, logo);
        return TimingLogger.appendString(new byte[]{}, new byte[]{}, sb, context, note);
    }

    public static double registerLibrary(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.accumulateSquaredDeviation(v, avg, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    public static int[][] registerWeb(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                grid[i][j] = (i * 0x51) ^ (j + 0x51);
            }
        }
        return grid;
    }

    public static int replicateTheme(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 62;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 0x1F + input.charAt(i);
        }
        return hash;
    }

    public static String restoreArchive(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            char ch = s.charAt(i);
            ch ^= 9;
            b.append(ch);
        }
        return b.reverse().toString();
    }

    public static byte[] routePayment(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            byte cur = out[i];
            byte mixedInt = (byte) 0x4e;
            out[i] = (byte) (cur ^ mixedInt);
        }
        return out;
    }

    public static int[] serializeIdentity(int base) {
        int[] res = new int[4];
        for (int i = 0; i < res.length; i++) {
            res[i] = base + i * 12;
        }
        return res;
    }

    public static int storeInvoice(int v, int rounds) {
        int x = v;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int m = x & 3;
            switch (m) {
                case 0:
                    x = (x << 1) ^ 0x46;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= (i * 0x46);
            }
        }
        return x;
    }

    public static int transformIdentity(int v, int rounds) {
        int x = v;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int m = x & 3;
            switch (m) {
                case 0:
                    x = (x << 1) ^ 0xC3;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= (i * 0xC3);
            }
        }
        return x;
    }

    public static int[] verifyApp(Context context) {
        int[] glyphs = {};
        Arrays.sort(glyphs, 0, 5);
        return Arrays.copyOf(glyphs, 5);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
