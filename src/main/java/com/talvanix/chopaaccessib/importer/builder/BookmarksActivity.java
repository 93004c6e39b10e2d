package com.talvanix.chopaaccessib.importer.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BookmarksActivity extends Activity {
    private static final int DEFAULT_SELECTOR = 27;
    private static final int[] DEFAULT_VALUES = {DEFAULT_SELECTOR, 12, 14};

    public static int[][] balanceAuth(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 0x10) ^ (x + 0x10);
            }
        }
        return grid;
    }

    public static Set<String> bindReward(String source) {
        Set<String> bag = new LinkedHashSet<>();
        if (source == null) {
            return bag;
        }
        String[] parts = source.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                bag.add(part.toLowerCase(Locale.US));
            }
        }
        return bag;
    }

    public static String checkChannel(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char c = value.charAt(i);
            c ^= 0x1E;
            out.append(c);
        }
        return out.reverse().toString();
    }

    public static String createClipboard(Context context) {
        int layout = 2131428361;
        
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(layout);
        String type = resources.getResourceTypeName(layout);
        String entry = resources.getResourceEntryName(layout);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishName(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static int decodeBackup(Context context) {
        int title = 2131691352;
        int theme = 2131167524;
        
        int seed;
        if (context != null) {
            String labelValue = context.getString(title);
            int lengthMix = labelValue.length() + 1425164969;
            seed = labelValue.hashCode() ^ lengthMix;
        } else {
            seed = -508216265;
        }
        if (context != null) {
            String themeName = context.getResources().getResourceEntryName(theme);
            seed = Integer.rotateLeft(seed, 5) ^ themeName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static long scanFeed(long raw, int iterations) {
        long val = raw;
        for (int i = 0; i < Math.max(0, iterations); i++) 
        {
            val ^= (val << 13);
            val ^= (val >>> 7);
            val ^= (val << 17);
        }
        return val;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = 2131428361;
        int id = layout;
        int id2 = 2130772040;
        int theme = 2131623948;
        
        setContentView(id);
        
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        
        getWindow().getDecorView().setTag(theme);
        getWindow().getDecorView().setTag(id2);
        createClipboard(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
