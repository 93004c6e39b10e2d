/*
 * An Activity that, on creation, inflates its layout, sets a decor view description and tag, and
 * calls convertConsent with the same layout id. It forwards new intents to PushAutoTrackHelper.
 * The other two static helpers mask text by XOR and split text into a lowercase, deduplicated set.
 */
package com.talvanix.chopaaccessib.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PrivacyActivity extends Activity {

    /**
     * The backward walk followed by reverse() keeps the original order, so each char is just XORed
     * with 0x1A. For example, 'A' (65) becomes '[' (91). Applying the method twice restores the
     * text, and null gives "".
     */
    public static String bindMessage(String text) {

        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = (char) (text.charAt(i) ^ 0x1A);
            builder.append(c);
        }
        return builder.reverse().toString();

    }

    /**
     * Joins the package, type and entry names of the id given to setContentView. A missing id
     * throws NotFoundException, and a null context returns "".
     */
    public static String convertConsent(Context context) {

        if (context == null) {
            return "";
        }

        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428262);
        String type = res.getResourceTypeName(2131428262);
        String name = res.getResourceEntryName(2131428262);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.buildResourcePath(new byte[]{}, new byte[]{}, sb, name);

    }

    /**
     * Drops empty parts, lowercases with Locale.US, and keeps each part once in first-seen order;
     * null gives an empty set.
     */
    public static java.util.Set<String> prepareSubscription(String input) {

        java.util.Set<String> set = new java.util.LinkedHashSet<>();
        if (input == null) {
            return set;
        }

        String[] parts = input.split(StringDecoder.inverse(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(java.util.Locale.US));
            }

        }
        return set;

    }

    /**
     * The second setTag call replaces the first, and the string returned by convertConsent is not
     * used.
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(2131428262);
        getWindow().getDecorView().setContentDescription(StringDecoder.inverse(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623950);
        getWindow().getDecorView().setTag(2130772043);
        convertConsent(this);

    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);

    }

    private static final int[] SEED_VALUES = {59, 118, 81};

}
