/*
 * Activity that sets its layout on creation, gives the window's decor view a content description
 * and tags, and looks up the layout resource's names. New intents are passed to the Sensors
 * Analytics push helper after the default handling. Its static helpers take all their input as
 * arguments and share no state with the activity or with each other.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class CartPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {95, 112, 40};

    /**
     * Polynomial hash with multiplier 31 and starting value 51, so "" gives 51 and null gives 0.
     * For example, "a" gives 51 * 31 + 97 = 1678; longer strings wrap on int overflow.
     */
    public static int createAutomation(String text) {
        int index = 0;
        if (text == null) return 0;
        int hash = 51;
        for (; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    /**
     * Fetches the package, type and entry names of the activity's layout id and passes them, in
     * that order, through TimingLogger's builder calls. A null context returns an empty string; an
     * id with no name makes the Resources lookups throw NotFoundException.
     */
    public static String mergePermission(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131429393);
        String resourceTypeName = resources.getResourceTypeName(2131429393);
        String resourceEntryName = resources.getResourceEntryName(2131429393);
        StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
        byte[] emptyType = new byte[0];
        TimingLogger.appendPart(new byte[0], emptyType, builder, resourceTypeName);
        byte[] emptyName = new byte[0];
        return TimingLogger.finishBuilder(new byte[0], emptyName, builder, resourceEntryName);
    }

    /**
     * Each non-null item is trimmed and then followed by the decoded separator, so the separator
     * also comes after the last item. Null items are skipped and a null list yields an empty
     * string.
     */
    public static String storeFilter(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                byte[] separator = new byte[0];
                builder.append(StringDecoder.decode(separator, new byte[0]));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131429393);
        byte[] description = new byte[0];
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(description, new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        // View.setTag replaces the previous tag, so only this second value remains on the decor
        // view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        // The returned string is discarded; the call still throws if the layout id has no resource
        // name.
        mergePermission(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
