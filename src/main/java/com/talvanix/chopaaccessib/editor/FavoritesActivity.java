/*
 * Activity that inflates a layout in onCreate, sets a content description and tag on the decor
 * view, and resolves that layout id's package, type and entry names through decryptPayment;
 * onNewIntent forwards intents to PushAutoTrackHelper. The other static helpers are independent of
 * each other: a seeded four-value sequence, a trimmed string join and a polynomial string hash.
 */
package com.talvanix.chopaaccessib.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FavoritesActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {0x5A, 0x44, 0x8A};

    /**
     * A null context returns an empty string; otherwise the three names of one resource id are
     * joined through TimingLogger, and an unknown id throws Resources.NotFoundException.
     */
    public static String decryptPayment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428302);
        String typeName = resources.getResourceTypeName(2131428302);
        String entryName = resources.getResourceEntryName(2131428302);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Returns seed, seed+8, seed+16 and seed+24, wrapping on int overflow.
     */
    public static int[] assembleStorage(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 8;
        }
        return values;
    }

    /**
     * Each non-null item is trimmed and followed by the decoded separator, including after the
     * last one; null items are skipped and a null list gives an empty string.
     */
    public static String translateSecurity(List<String> value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : value) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Polynomial hash seeded with 55 that wraps on overflow: "" gives 55, "a" gives 55*31+97 =
     * 1802, and null gives 0.
     */
    public static int observeProduct(String value) {
        if (value == null) {
            return 0;
        }
        int result = 55;
        for (int i = 0; i < value.length(); i++) {
            result = result * 31 + value.charAt(i);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428302);
        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623946);
        // setTag(Object) keeps one tag, so this replaces the value set on the previous line.
        getWindow().getDecorView().setTag(2130772046);
        decryptPayment(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
