/*
 * Hosts a few static helpers: a remainder test on a long, an arithmetic series of four ints,
 * resource names joined into one string, and an index-driven map fill delegated to TimingLogger.
 * onCreate inflates the layout, sets a description and tags on the decor view, then calls
 * formatStorage on itself and ignores the result. onNewIntent forwards to the analytics push
 * helper after the superclass.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShareListActivity extends Activity {

    private static final int[] WEIGHTS = new int[]{
        11, 77, 77
    };

    /**
     * True when the XOR result is divisible by 3; Java's % keeps the sign of a negative dividend,
     * which still yields 0 on multiples.
     */
    public static boolean collectToken(long value) {
        return ((value ^ 0x11D69L) % 3L) == 0L;
    }

    /**
     * Returns seed, seed+3, seed+6 and seed+9, wrapping on overflow.
     */
    public static int[] enqueueLink(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = seed + i * 3;
        }
        return values;
    }

    /**
     * Joins one resource's package, type and entry names through TimingLogger; null context
     * returns "", and an absent id throws.
     */
    public static String formatStorage(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String packageName = r.getResourcePackageName(2131429297);
        String typeName = r.getResourceTypeName(2131429297);
        String entryName = r.getResourceEntryName(2131429297);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * The empty-bodied loop advances by putAndAdvance's return value, with 7 as the constant;
     * non-positive depth gives an empty map.
     */
    public static Map<String, Integer> measureRequest(String text, int depth) {
        Map<String, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 7, result, TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429297);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // This tag replaces the one set on the line above, since a view holds one untagged-key
        // tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        formatStorage(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
