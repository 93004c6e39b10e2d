/*
 * An Android activity that inflates one layout, sets a content description and a tag on its decor
 * view, and hands each new intent to the Sensors Analytics push helper. composeImport builds a
 * string from the names of that same layout resource through the TimingLogger helpers, and
 * translateRequest joins trimmed strings with a separator.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BillingDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {0x0F, 0x0D, 0xD2};

    public static String composeImport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The package, type and entry names are passed in that order; a null context returns ""
        // before any lookup.
        String packageName = resources.getResourcePackageName(2131429124);
        String typeName = resources.getResourceTypeName(2131429124);
        String entryName = resources.getResourceEntryName(2131429124);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static String translateRequest(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // Null entries are skipped, and each kept part is trimmed and followed by the
                // separator, the last part included.
                sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429124);
        getWindow().getDecorView().
                setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(2131623952);

        // setTag(Object) replaces the earlier tag, so this value is the one that remains.
        getWindow().getDecorView().setTag(2130772046);

        composeImport(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
