/*
 * Activity that, on creation, shows layout 2131428525, sets a content description and tags on its
 * decor view, and reads that layout's package, type and entry names. New intents go to the
 * analytics push helper after the framework handles them. The static helpers are a remainder test,
 * XOR masking of bytes and an ordered map builder.
 */
package com.talvanix.chopaaccessib.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PaymentDetailActivity extends Activity {
    private static final int[] WEIGHTS = {16, 132, 196};

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static boolean decompressSubscription(long value) {
        // Java's % keeps the dividend's sign, so only an exact multiple of 9 after the XOR returns
        // true.
        return (value ^ 0x155daL) % 9L == 0L;
    }

    public static byte[] mapDevice(byte[] buffer) {
        if (buffer == null) return new byte[0];
        byte[] copy = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < copy.length; i++) {
            // XOR with 42 reverses itself, so 0x2A maps to 0 and back.
            copy[i] = (byte) (copy[i] ^ (byte) 42);
        }
        return copy;
    }

    public static String partitionDevice(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        // Each of these lookups throws Resources.NotFoundException if the id is unknown.
        String pkg = resources.getResourcePackageName(2131428525);
        String type = resources.getResourceTypeName(2131428525);
        String name = resources.getResourceEntryName(2131428525);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendName(new byte[]{}, new byte[]{}, sb, name);
    }

    public static Map<String, Integer> selectPreference(String seed, int rows) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper records the entry and returns the next index.
        for (int i = 0; i < Math.max(0, rows); i = TimingLogger.accumulateEntry(i, 9, result, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428525);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // A view holds one plain tag, so this call replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        partitionDevice(this);
    }
}
