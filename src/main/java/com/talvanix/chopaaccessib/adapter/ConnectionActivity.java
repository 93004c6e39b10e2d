/*
 * Screen that shows one layout, sets a content description and tags on the decor view, and passes
 * new intents to PushAutoTrackHelper. Its static helpers XOR a byte array, test a seed and build a
 * string from the layout's resource names through TimingLogger.
 */
package com.talvanix.chopaaccessib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ConnectionActivity extends Activity {

    private static final int[] SEED_VALUES = {0x5E, 0x79, 0x25};

    /**
     * XORs every byte of a copy with 0x73, so the input is left unchanged and a second call
     * restores it; null yields an empty array.
     */
    public static byte[] inspectFile(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= (byte) 0x73;
        }
        return result;
    }

    /**
     * Joins the package, type and entry names of the layout used by onCreate, in that order,
     * through TimingLogger's builder helpers.
     */
    public static String publishCalendar(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428164);
        String typeName = resources.getResourceTypeName(2131428164);
        String entryName = resources.getResourceEntryName(2131428164);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * True when seed XOR 0x158AA is a multiple of 5; seed 1 gives 88235 = 5*17647, so true, while
     * seed 0 gives 88234, so false.
     */
    public static boolean writeApp(long seed) {
        return ((seed ^ 0x000158AAL) % 5L) == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428164);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772040);
        publishCalendar(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
