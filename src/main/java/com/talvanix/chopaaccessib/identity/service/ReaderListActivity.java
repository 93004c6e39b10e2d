/*
 * An Activity shows a layout, labels and tags its window's decor view, and passes each new intent
 * to PushAutoTrackHelper for push tracking. It also offers a seeded string hash and a builder that
 * joins the resource name parts of the same layout ID it shows.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.PulseWatcher;
import unnamed.StringDecoder;

public class ReaderListActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {85, 92, 131};

    /** 乘 31 的多项式哈希，初值 70 */
    public static int combineReport(String key) {
        if (key == null) {
            return 0;
        }
        int hash = 70;
        for (int i = 0; i < key.length(); i++) {
            // "a" gives 70*31+97 = 2267. The empty string returns 70 and null returns 0.
            hash = 31 * hash + key.charAt(i);
        }
        return hash;
    }

    /** 将资源的包名、类型和条目名拼接为字符串 */
    public static String scheduleCache(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428618);
        String type = resources.getResourceTypeName(2131428618);
        String entry = resources.getResourceEntryName(2131428618);
        StringBuilder builder = PulseWatcher.startBuilder(packageName);
        PulseWatcher.appendType(new byte[]{}, new byte[]{}, builder, type);
        return PulseWatcher.appendEntry(new byte[]{}, new byte[]{}, builder, entry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428618);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        // A View holds one untagged object, so this call replaces the tag set just before it.
        getWindow().getDecorView().setTag(2130772046);

        // The returned string is discarded. The call still throws if the layout ID cannot be
        // resolved to names.
        scheduleCache(this);
    }

    /** 交给 PushAutoTrackHelper 追踪推送打开 */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, so the Activity's own intent handling finishes before tracking sees
        // the intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
