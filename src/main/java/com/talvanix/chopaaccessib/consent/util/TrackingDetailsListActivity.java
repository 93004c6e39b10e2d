/*
 * An Android Activity that inflates its layout, tags its decor view, resolves the layout's
 * package, type and entry names via TimingLogger, and forwards new intents to the Sensors
 * Analytics push helper after super. A static helper XORs each character of a string with 9,
 * keeping the characters in their original order.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TrackingDetailsListActivity extends Activity {
    private static final int[] SEED_VALUES = new int[] { 22, 33, 60 };

    public static String compressLocation(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // The backward loop plus reverse() keeps the input order, so 'a' (0x61) becomes 'h' (0x68)
        // in place, and applying it twice restores the string. Null gives "".
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 9));
        return sb.reverse().toString();
    }
    public static String evaluateMigration(Context ctx) {
        // Returns "" for a null Context. The same layout id passed to setContentView is resolved
        // to its package, type and entry names.
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        String pkg = r.getResourcePackageName(2131428935);
        String type = r.getResourceTypeName(2131428935);
        String entry = r.getResourceEntryName(2131428935);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, sb, entry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428935);

        View decor = getWindow().getDecorView();
        decor.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // This second setTag replaces the first, leaving only this Integer on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        evaluateMigration(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        PushAutoTrackHelper.onNewIntent(TrackingDetailsListActivity.this, intent);

    }

}
