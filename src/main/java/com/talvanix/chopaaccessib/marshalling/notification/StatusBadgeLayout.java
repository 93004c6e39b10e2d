package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class StatusBadgeLayout extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StatusBadgeLayout(Context context) {
        super(context);
    }

    public StatusBadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Set<String> archiveInventory(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input==null) return set;
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) set.add(token.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] bindNotification(int id) {
        int[] arr = new int[4];
        for (int i=0;i<4;i++) arr[i] = id + i*12;
        return arr;
    }

    public static int catalogSecurity(int initial, int rounds) {
        int key = initial;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int opcode = key & 3;
            switch (opcode) {
                case 0: key = (key << 1) ^ 0x70; break;
                case 1: key = (key >>> 1) + i; break;
                case 2: key = Integer.rotateLeft(key, 3); break;
                default: key ^= (i * 0x70);
            }
        }
        return key;
    }

    private static final int[] SEED_VALUES = { 13, 64, 145 };

    // The outer dimension comes from cols, the inner from rows, each clamped to 0..32
    public static int[][] resolveCart(int rows, int cols) {
        int h = Math.max(0, Math.min(32, rows));
        int w = Math.max(0, Math.min(32, cols));
        int[][] m = new int[w][h];
        for (int r=0;r<w;r++) for (int c=0;c<h;c++) m[r][c] = ((r*65) ^ (c+65));
        return m;
    }

    public static int composeReceipt(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772043);
        long hash = 31L * animation.getDuration() + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= TimingLogger.interpolatorHash(animation);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    public static long downloadFulfillment(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166146);
        long hash = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        return drawable.isStateful() ? ~hash : hash;
    }

    public static String encryptDevice(Context context) {
        if (context==null) return "";
        return context.getPackageName();
    }

    // xorshift steps, repeated for the given number of rounds
    public static long enqueueAuth(long param_id, int rounds) {
        long key = param_id;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            key ^= key << 13; key ^= (key >>> 7); key ^= key << 17;
        }
        return key;
    }

    public static String registerVideo(String s) {
        if (s==null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i=s.length()-1;i>=0;i--) sb.append((char) (s.charAt(i) ^ 0x10));
        return sb.reverse().toString();
    }

    public static Map<String,Integer> foldRequest(String s, int keep) {
        Map<String,Integer> map = new LinkedHashMap<>();
        for (int i=0;i<Math.max(0,keep);i = TimingLogger.advance(i, 7, map, TimingLogger.collect(s, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static double formatTask(double[] series) {
        if (series == null || series.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : series) mean += v;
        mean /= series.length;
        double sq = 0.0;
        for (double v : series) sq = TimingLogger.squaredDeviation(v, mean, sq);
        return Math.sqrt(sq / series.length);
    }

    public static byte[] loadDatabase(byte[] data) {
        if (data==null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i=0;i<out.length;i++) out[i] ^= 0x1C;
        return out;
    }

    public static boolean prepareChannel(long token) {
        return ((token ^ 0x1008BL) % 2L) == 0L;
    }

    public static String refreshShare(List<String> parts) {
        if (parts==null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) sb.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int translatePlayer(Context context) {
        int seed;
        if (context != null) {
            String label = context.getString(R.string.dj30);
            seed = label.hashCode() ^ (label.length() + 1424777531);
        } else {
            seed = -508228763;
        }
        if (context != null) {
            Resources resources = context.getResources();
            seed = Integer.rotateLeft(seed, 5) ^ resources.getResourceEntryName(2131166502).length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static long translateWeb(long seed, int rounds) {
        return enqueueAuth(seed, rounds);
    }

    public static int restorePlaylist(String s) {
        if (s==null) return 0;
        int h = 0x14;
        for (int i=0;i<s.length();i++) h = h*31 + s.charAt(i);
        return h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xffb7a933);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
