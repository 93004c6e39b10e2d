/*
 * Android Activity with static helpers that take no state from the instance: a resource-name
 * builder over the layout ID, a byte XOR copy, a modulo test on a long, and a loop that fills a
 * map through TimingLogger. onCreate sets the layout, gives the decor view a content description
 * and tag, then calls applyImport on itself and discards the string. onNewIntent forwards to
 * PushAutoTrackHelper after the superclass call.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class UserActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{68, 66, 37};

    /**
     * Returns empty for a null context; otherwise passes the package, type and entry names of the
     * layout ID that onCreate sets to the TimingLogger builder helpers in that order.
     */
    public static String applyImport(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(2131429495);
        final String typeName = resources.getResourceTypeName(2131429495);
        final String entryName = resources.getResourceEntryName(2131429495);
        final StringBuilder nameBuilder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, nameBuilder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, nameBuilder, entryName);
    }

    /**
     * Returns a copy with every byte XORed with 33, so a second call restores the input. Example:
     * 0x41 becomes 0x60. Null gives an empty array.
     */
    public static byte[] convertInventory(final byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        final byte[] result = Arrays.copyOf(value, value.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 33);
        }
        return result;
    }

    /**
     * True when value ^ 0x6949 is a multiple of 4, meaning its low two bits are zero.
     */
    public static boolean translateActivity(final long value) {
        return ((value ^ 0x6949L) % 4L) == 0L;
    }

    /**
     * Non-positive repeats gives an empty map. The loop relies on putEntryAndAdvance returning an
     * index that reaches repeats.
     */
    public static Map<String, Integer> weaveTracking(final String text, final int repeats) {
        final LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the loop step fills the map and yields the next index
        for (int index = 0; index < Math.max(0, repeats); index = TimingLogger.putEntryAndAdvance(index, 7,
                result,
                TimingLogger.buildKey(text, new StringBuilder(),
                index), index, 1)) {}
        return result;
    }

    /**
     * The later setTag overwrites the earlier one on the decor view.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429495);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        applyImport(this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
