/*
 * An Activity that shows one layout, sets a content description and a tag on the window's decor
 * view, and resolves that same layout's package, type and entry names through convertQueue, whose
 * result it discards. New intents pass on to the push tracking helper. The static helpers hash
 * strings and resources, build offset arrays, compute a divide-by-n spread and join trimmed
 * strings; none depends on instance state.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class AppearanceActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {0x48, 0x6b, 0x9b};

    public static int filterVideo(String value) {
        if (value == null) return 0;
        int h = 0x27;
        for (int i = 0; i < value.length(); i++) {
            // The hash starts at 39 and wraps on overflow: "a" gives 39*31+97 = 1306, and null
            // gives 0.
            h = (h * 31) + value.charAt(i);
        }
        return h;
    }

    public static int[] saveProduct(int base) {
        int[] a = new int[4];
        for (int i = 0; i < a.length; i++) {
            // Base 5 gives [5, 13, 21, 29].
            a[i] = base + (i * 8);
        }
        return a;
    }

    public static double compressWeb(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double mean = 0d;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double sum = 0d;
        for (double v : values) {
            sum = TimingLogger.addSquaredDeviation(v, mean, sum);
        }
        return Math.sqrt(sum / values.length);
    }

    public static int compressPlaylist(Context ctx) {
        int h;
        if (ctx != null) {
            String value = ctx.getString(2131689674);
            // With a Context, the string's hash is mixed with its length plus a constant; without
            // one, only the fixed constant is rotated by 3.
            h = value.hashCode() ^ (value.length() + 1424813305);
        } else {
            h = -508227609;
        }
        if (ctx != null) {
            // getResourceEntryName throws Resources.NotFoundException if this id is missing, so
            // the string lookup above must also succeed first.
            String entry = ctx.getResources().getResourceEntryName(2131166291);
            h = Integer.rotateLeft(h, 5) ^ entry.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    public static String scheduleCredential(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // As in the other join helpers, a separator follows every element, the last one
                // included.
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String convertQueue(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        // All three name parts come from the layout id that onCreate passes to setContentView.
        String packageName = res.getResourcePackageName(2131428325);
        String typeName = res.getResourceTypeName(2131428325);
        String entryName = res.getResourceEntryName(2131428325);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428325);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The single-argument setTag replaces the previous tag, so only the next value remains on
        // the view.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        convertQueue(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
