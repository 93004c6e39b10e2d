/*
 * Hosts an Activity that inflates a layout by id, tags its decor view and passes new intents to
 * PushAutoTrackHelper, alongside three static helpers. onCreate runs indexChannel on itself, which
 * turns that same layout id's package, type and entry names into a string through TimingLogger.
 * The other helpers build a four-element offset array and join trimmed list entries.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class PrivacyListActivity extends Activity {

    private static final int[] DEFAULT_VALUES =
            new int[]{42, 190, 64};


    /**
     * Returns baseline, +2, +4 and +6; for example, 5 gives [5, 7, 9, 11]. Large baselines wrap on
     * int overflow.
     */
    public static int[] reconcileProfile(
            int baseline) {
        int[] offsets = new int[4];
        for (int index = 0; index < offsets.length; index++) {
            offsets[index] = baseline + index * 2;
        }
        return offsets;
    }

    /**
     * Uses the same id that onCreate passes to setContentView. A null context gives an empty
     * string.
     */
    public static String indexChannel(
            Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(
                2131429567);
        String typeName = resources.getResourceTypeName(2131429567);
        String entryName = resources.getResourceEntryName(2131429567);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastPart(
                new byte[]{},
                new byte[]{},
                builder,
                entryName);
    }

    /**
     * Trims each non-null entry and appends the StringDecoder result after every one, including
     * the last. A null list gives an empty string.
     */
    public static String allocateMembership(
            List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                builder.append(entry.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429567);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        // This replaces the tag set just before, so only this integer remains.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        // The returned string is discarded.
        indexChannel(this);
    }

    @Override
    public void onNewIntent(
            Intent intent) {
        super.onNewIntent(intent);
        // super runs first, then the intent goes to PushAutoTrackHelper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
