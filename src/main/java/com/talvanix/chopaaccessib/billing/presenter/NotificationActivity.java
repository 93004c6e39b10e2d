/*
 * An activity that inflates one layout when created, sets a content description and a tag on its
 * window's decor view, and passes each new intent to a push tracking helper. Alongside it are
 * static helpers that hash resource strings, test a long against a modulus, join trimmed list
 * entries, build small arithmetic arrays, XOR bytes with a fixed key, and fill a map through
 * TimingLogger. None of them keeps state, and onCreate calls only registerProduct.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NotificationActivity extends Activity {
    private static final int[] SEED_VALUES = {60, 65, 236};

    /**
     * With no context, the hash starts from a fixed constant and skips the second mixing step, so
     * a null context still gets a result: that constant rotated left by 3.
     */
    public static int appendFilter(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690936);
            int offset = text.length() + 1424633474;
            hash = text.hashCode() ^ offset;
        } else {
            hash = -508233410;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167039);
            hash = Integer.rotateLeft(hash, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static boolean compareWorkspace(long value) {
        // Only multiples of 9 give zero, including for negative inputs. For example, value 0x10611
        // XORs to 0 and returns true.
        return (value ^ 0x10611L) % 9L == 0L;
    }

    /**
     * Null entries are skipped. Each other entry is trimmed and then followed by the text
     * StringDecoder returns, so a non-empty result also ends with that text.
     */
    public static String decodePayment(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                builder.append(s.trim());
                builder.append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Returns seed, seed+7, seed+14 and seed+21. For seed 3 that is 3, 10, 17 and 24, and a very
     * large seed wraps on overflow.
     */
    public static int[] mergeCamera(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            values[index] = index * 7 + seed;
        }
        return values;
    }

    public static String registerProduct(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Uses the package, type and entry names of the same layout that onCreate inflates, joined
        // in that order through TimingLogger.
        String resourcePackageName = resources.getResourcePackageName(R.layout.skp7);
        String resourceTypeName = resources.getResourceTypeName(R.layout.skp7);
        String resourceEntryName = resources.getResourceEntryName(R.layout.skp7);
        StringBuilder builder = TimingLogger.startBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, resourceTypeName);
        return TimingLogger.buildEntry(new byte[]{}, new byte[]{}, builder, resourceEntryName);
    }

    public static byte[] scanTimeline(byte[] bytes) {
        int index = 0;
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left unchanged. XOR with 0x1c undoes itself,
        // so applying this twice restores the input.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (; index < copy.length; index++) {
            copy[index] ^= 0x1c;
        }
        return copy;
    }

    public static Map<String, Integer> storeCatalog(String s, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty because TimingLogger.stepEntry both fills the map and returns the
        // next index, so the iteration count depends on what it returns. A negative count runs no
        // iterations.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.stepEntry(index, 12,
                map,
                TimingLogger.fillKey(s, new StringBuilder(),
                index), index, 1)) {}
        return map;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.skp7);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        // setTag replaces the earlier tag, so only this second value stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        registerProduct(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each intent delivered to this already running activity also goes to the push helper,
        // after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
