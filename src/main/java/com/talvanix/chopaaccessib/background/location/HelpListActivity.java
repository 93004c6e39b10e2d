/*
 * An Activity that, when created, shows a fixed layout, sets a content description and tag on the
 * window's decor view, and builds a name string for that layout. New intents go to the Sensors
 * Analytics push tracking helper after the framework handles them. The other static helpers stand
 * alone and share no state with the activity.
 */
package com.talvanix.chopaaccessib.background.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class HelpListActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{11, 45, 61};

    public HelpListActivity() {
    }

    /**
     * True when seed ^ 98173 is a multiple of 9, e.g. seed 98173 gives 0.
     */
    public static boolean decompressAsset(long seed) {
        return (seed ^ 98173L) % 9L == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131428597);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second setTag replaces this one, so only 2130772043 stays as the decor view's tag.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        // The built string is discarded here.
        aggregateCatalog(this);
    }

    public static Map<String, Integer> estimateConsent(String token, int index) {
        LinkedHashMap bucket = new LinkedHashMap();
        int i = 0;

        // A negative index gives an empty map; the loop advances only by what
        // TimingLogger.stepIndex returns.
        for(int size = Math.max(0, index); i < size; ) {
            StringBuilder builder = new StringBuilder();
            String idea = TimingLogger.buildKey(token, builder, i);
            i = TimingLogger.stepIndex(i, 12, bucket, idea, i, 1);
        }

        return bucket;
    }

    /**
     * XORs a copy of each byte with 54; applying it twice restores the input, and null gives an
     * empty array.
     */
    public static byte[] bindImport(byte[] source) {
        if (source == null) {
            return new byte[0];
        } else {
            byte[] result = Arrays.copyOf(source, source.length);

            for(int i = 0; i < result.length; ++i) {
                result[i] = (byte)(result[i] ^ 54);
            }

            return result;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Reads the package, type and entry names of the layout shown in onCreate and joins them
     * through TimingLogger; null context gives "".
     */
    public static String aggregateCatalog(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources application = context.getResources();
            String domain = application.getResourcePackageName(2131428597);
            String topic = application.getResourceTypeName(2131428597);
            String note = application.getResourceEntryName(2131428597);
            StringBuilder builder = TimingLogger.startBuilder(domain);
            TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, topic);
            return TimingLogger.appendEntryAndFinish(new byte[]{}, new byte[]{}, builder, note);
        }
    }
}
