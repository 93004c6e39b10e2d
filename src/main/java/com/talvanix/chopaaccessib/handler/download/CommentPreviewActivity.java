/*
 * Shows a screen from a fixed layout resource and marks its window decor with a content
 * description and a tag. A static helper builds text from the package, type and entry names of
 * that same resource id, and a string hash helper sits beside it. New intents delivered to a
 * running instance are passed to a push-tracking hook after the framework handles them.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CommentPreviewActivity extends Activity {
    private static final int[] WEIGHTS = { 92, 161, 247 };

    public static int decompressGallery(String s) {
        // The hash starts at 64 and wraps on overflow. For example, "a" gives 64*31 + 97 = 2081.
        if (s == null) return 0;
        int h = 64;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    public static String extractInventory(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        int id = 2131428153;
        // Package, type and entry name are read in that order and joined by the TimingLogger
        // helpers, which also return the final string. An empty string comes back for a null
        // context.
        String pkg = res.getResourcePackageName(id);
        String type = res.getResourceTypeName(id);
        String name = res.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This layout id is the same one extractInventory resolves into names.
        setContentView(2131428153);

        android.view.Window w = getWindow();
        android.view.View decor = w.getDecorView();
        decor.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A view holds one plain tag, so the second setTag call replaces this value.
        decor.setTag(Integer.valueOf(2131623950));
        decor.setTag(Integer.valueOf(2130772042));
        extractInventory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
