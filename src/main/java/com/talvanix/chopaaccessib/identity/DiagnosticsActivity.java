/*
 * An Android activity that shows its layout, sets a content description and a tag on the root
 * view, and calls weaveBookmark on itself during creation. New intents are passed to the framework
 * and then to the analytics push helper. storeChannel is a standalone string transform that
 * touches no activity state.
 */
package com.talvanix.chopaaccessib.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class DiagnosticsActivity extends Activity {
    private static final int[] WEIGHTS = new int[] { 80, 101, 243 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428199);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // setTag(Object) keeps one tag, so this value replaces the one set just before it.
        getWindow().getDecorView().setTag(2130772045);
        weaveBookmark(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    /**
     * Characters are appended in reverse and then reversed back, so each one is XORed with 18 in
     * its original position. Calling it twice restores the input, and null gives "".
     */
    public static String storeChannel(String entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder reversed = new StringBuilder(entries.length());
        for (int i = entries.length() - 1; i >= 0; i--) {
            reversed.append((char) (entries.charAt(i) ^ 18));
        }
        return reversed.reverse().toString();
    }

    /**
     * Reads the package, type and entry names of the layout id used in onCreate and joins them
     * through PerfLogger helpers; a null context gives "".
     */
    public static String weaveBookmark(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428199);
        String typeName = resources.getResourceTypeName(2131428199);
        String entryName = resources.getResourceEntryName(2131428199);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }
}
