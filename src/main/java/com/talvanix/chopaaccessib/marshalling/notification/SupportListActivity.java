package com.talvanix.chopaaccessib.marshalling.notification;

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

public class SupportListActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428046);
        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772043);
        restoreShipment(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static int bindFeedback(Context context) {
        int hash = 0xd6;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        try {
            InputStream stream = resources.openRawResource(2131623954);
            try {
                byte[] buffer = new byte[256];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    for (int i = 0; i < read; i++) {
                        hash = (hash * 33) ^ (buffer[i] & 0xff);
                    }
                }
                stream.close();
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } catch (IOException ex) {
            hash ^= 0x7f0e0012;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004e, 5) ^ 0x7f0707a9, 7) ^ 0x7f0f027a;
    }


    public static Bundle calculateRequest(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166273);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691363);
        int i = -741553743;
        if (context != null) {
            String string = context.getString(2131691363);
            i = -741553743 ^ TimingLogger.hashInto(new byte[]{}, new byte[]{}, bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        return bundle;
    }

    private static final int[] SEED_VALUES = { 79, 138, 69 };

    public static String syncMedia(List<String> input) {
        if (input==null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : input) {
            if (s != null) sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static Set<String> processHistory(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input==null) return set;
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) set.add(token.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] createFeedback(int seed) {
        int[] out = new int[4];
        for (int i=0;i<4;i++) out[i] = seed + i*10;
        return out;
    }

    // The outer dimension comes from cols, the inner from rows, each clamped to 0..32
    public static int[][] routeCertificate(int rows, int cols) {
        int h = Math.max(0, Math.min(32, rows));
        int w = Math.max(0, Math.min(32, cols));
        int[][] m = new int[w][h];
        for (int r=0;r<w;r++) for (int c=0;c<h;c++) m[r][c] = ((r*48) ^ (c+48));
        return m;
    }

    public static String assembleDatabase(List<String> raw) {
        if (raw==null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : raw) {
            if (s != null) sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int sortGallery(int state, int n) {
        int k = state;
        for (int i = 0; i < Math.max(0, n); i++) {
            int log = (k & 3);
            switch (log) {
                case 0: k = (k << 1) ^ 0xD3; break;
                case 1: k = (k >>> 1) + i; break;
                case 2: k = Integer.rotateLeft(k, 3); break;
                default: k ^= (i * 0xD3);
            }
        }
        return k;
    }

    public static Map<String, Integer> extractHistory(String src, int n) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (int i=0;i<Math.max(0,n);i = TimingLogger.advance(i, 4, m, TimingLogger.collect(src, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    public static double balanceGallery(double[] arr) {
        if (arr == null || arr.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : arr) mean += v;
        mean /= arr.length;
        double sq = 0.0;
        for (double v : arr) sq = TimingLogger.squaredDeviation(v, mean, sq);
        return Math.sqrt(sq / arr.length);
    }

    public static boolean catalogDevice(long timestamp) {
        return ((timestamp ^ 0x1767L) % 4L) == 0L;
    }

    public static int appendCollection(Context context) {
        int seed;
        if (context != null) {
            String label = context.getString(2131690133);
            seed = label.hashCode() ^ (label.length() + 1423052660);
        } else {
            seed = -508284404;
        }
        if (context != null) {
            Resources resources = context.getResources();
            seed = Integer.rotateLeft(seed, 5) ^ resources.getResourceEntryName(R.drawable.xgtuec).length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static int restoreVoucher(String key) {
        if (key==null) return 0;
        int h = 0x43;
        for (int i=0;i<key.length();i++) h = h*31 + key.charAt(i);
        return h;
    }

    // xorshift steps, repeated for the given number of rounds
    public static long replicateCache(long k, int r) {
        long x = k;
        for (int i = 0; i < Math.max(0, r); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static byte[] downloadActivity(byte[] src) {
        if (src==null) return new byte[0];
        byte[] x = Arrays.copyOf(src, src.length);
        for (int i=0;i<x.length;i++) x[i] ^= 0x3E;
        return x;
    }

    public static String restoreShipment(Context context) {
        if (context==null) return "";
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428046);
        String type = resources.getResourceTypeName(2131428046);
        String name = resources.getResourceEntryName(2131428046);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, sb, name);
    }

    public static String translateLocation(String src) {
        if (src==null) return "";
        StringBuilder sb = new StringBuilder(src.length());
        for (int i=src.length()-1;i>=0;i--) sb.append((char) (src.charAt(i) ^ 0x10));
        return sb.reverse().toString();
    }
}
