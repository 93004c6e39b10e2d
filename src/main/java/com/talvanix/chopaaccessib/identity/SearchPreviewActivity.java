/*
 * An Activity that inflates a layout and, on creation, sets a content description and tags on its
 * window's decor view. It also offers static string helpers that mask characters, split text into
 * lowercase tokens, and join a layout resource's package, type and entry names. New intents go to
 * the framework first and then to the push auto-track helper.
 */
package com.talvanix.chopaaccessib.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SearchPreviewActivity extends Activity {
    
    private static final int[] SEED_VALUES = {0x16, 0x12, 0xdf};

    /**
     * Characters are read back to front, XORed with 0x13, then reversed again, so the result keeps
     * input order. Applying the method twice gives back the input.
     */
    public static String compareTimeline(String bookmark) {
        if (bookmark == null) {
            return "";
        }
        StringBuilder balance = new StringBuilder(bookmark.length());
        for (int buffer = bookmark.length() - 1; buffer >= 0; buffer--) {
            balance.append((char) (bookmark.charAt(buffer) ^ 0x13));
        }
        return balance.reverse().toString();
    }

    /**
     * Pieces are lowercased with Locale.US and empty ones are skipped. Repeats are dropped while
     * first-seen order is kept, and null input gives an empty set.
     */
    public static Set<String> compressFilter(String suspend) {
        Set<String> press = new LinkedHashSet<>();
        if (suspend == null) {
            return press;
        }
        for (String cursor : suspend.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!cursor.isEmpty()) {
                press.add(cursor.toLowerCase(Locale.US));
            }
        }
        return press;
    }

    /**
     * Joins names the same way as ResponseMonitor.parseFilter, but for the layout id this activity
     * inflates.
     */
    public static String syncQueue(Context photo) {
        if (photo == null) {
            return "";
        }
        Resources offset = photo.getResources();
        String coordinate = offset.getResourcePackageName(2131427855);
        String rect = offset.getResourceTypeName(2131427855);
        String bubble = offset.getResourceEntryName(2131427855);
        StringBuilder gradient = TimingLogger.newBuilder(coordinate);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, gradient, rect);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, gradient, bubble);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427855);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds a single tag, so the next call replaces this value.
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772038);
        // The returned string is not kept, but the call still resolves the names and throws if the
        // id is missing.
        syncQueue(this);
    }

    @Override
    public void onNewIntent(Intent question) {
        super.onNewIntent(question);
        // Runs after super so the framework handles the intent first.
        PushAutoTrackHelper.onNewIntent(this, question);
    }
}
