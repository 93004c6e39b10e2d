/*
 * Shows a preview screen. It inflates a layout resource, attaches a content description and tags
 * to the window's decor view, and hands each new intent to the analytics SDK's push tracking
 * helper. Static helpers next to it mix a long with repeated shift-XOR steps, XOR-mask a byte
 * array, and build text from a resource's package, type and entry names.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class InventoryPreviewActivity extends Activity {

    private static final int[] SEED_VALUES = new int[]{77, 125, 73};

    // xorshift step applied stages times
    public static long observeCamera(final long payload, final int stages) {
        long value = payload;
        // Negative stages run no steps. Zero stays zero for any number of steps.
        for (int index = 0; index < Math.max(0, stages); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String writeAccount(final Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups use the same id as the layout set in onCreate. An unknown id throws
        // Resources.NotFoundException.
        String packageName = resources.getResourcePackageName(2131428923);
        String type = resources.getResourceTypeName(2131428923);
        String entryName = resources.getResourceEntryName(2131428923);
        StringBuilder builder = TimingLogger.createBuilder(packageName);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static byte[] normalizeContact(final byte[] aggregate) {
        if (aggregate == null) {
            return new byte[0];
        }
        // The input is copied and left untouched. Masking the output again with 115 restores the
        // original bytes.
        byte[] result = Arrays.copyOf(aggregate, aggregate.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 115;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428923);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        // A view holds a single plain tag, so this value replaces the one set on the previous
        // line.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        InventoryPreviewActivity.writeAccount(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, so the activity's intent handling happens before the push helper
        // records the intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
