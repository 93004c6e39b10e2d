/*
 * An Activity that, on creation, inflates a layout by raw resource id and sets a content
 * description and tags on the window's decor view. It then builds a string from that layout's
 * resource package, type and entry names through PerfLogger helpers and discards the result. The
 * class also has static helpers: one XORs each character of a string with 12, and one splits a
 * payload into unique lower-cased tokens. New intents are passed to the analytics push helper
 * after the platform handles them.
 */
package com.talvanix.chopaaccessib.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class TrackingListActivity extends Activity {

    private static final int[] STATE_TABLE = {18, 188, 159};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429229);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) keeps one tag, so the next call replaces this one; both values are
        // boxed Integers, not resource lookups.
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772038);

        // The returned string is not used; the call still resolves the layout id's names, so it
        // throws Resources.NotFoundException if that id is absent.
        decryptShare(this);
    }

    /**
     * Returns an empty string for a null context; otherwise the package name seeds a builder, and
     * PerfLogger appends the type and entry names to produce the result.
     */
    public static String decryptShare(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131429229);
        String type = resources.getResourceTypeName(2131429229);
        String entry = resources.getResourceEntryName(2131429229);
        StringBuilder builder = PerfLogger.newBuilder(pkg);
        PerfLogger.append(new byte[]{}, new byte[]{}, builder, type);
        return PerfLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entry);
    }

    /**
     * Each character is XORed with 12 while walking backwards, and the final reverse restores the
     * original order. For example, 'a' (97) becomes 'm' (109); applying the method twice gives
     * back the input.
     */
    public static String filterShare(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 12));
        }
        return builder.reverse().toString();
    }

    /**
     * String.split treats the decoded separator as a regex; empty pieces are dropped and each
     * token is lower-cased with Locale.US. The LinkedHashSet keeps first-seen order and merges
     * duplicates, so "A" and "a" give one entry; a null payload gives an empty set.
     */
    public static Set<String> weaveCart(String payload) {
        Set<String> tokens = new LinkedHashSet<>();
        if (payload == null) {
            return tokens;
        }
        String[] parts = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String value : parts) {
            if (!value.isEmpty()) {
                tokens.add(value.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The platform call runs first, then the same intent goes to the push tracking helper.
        PushAutoTrackHelper.onNewIntent( this, intent);
    }



}
