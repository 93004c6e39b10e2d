/*
 * A BroadcastReceiver that reports every broadcast to the push auto-track helper and forwards any
 * non-null intent to TimingLogger.handleIntent, as IdentityUpdateBroadcastReceiver does. Its
 * static helpers build token sets, hash a string resource and mix longs, and they stand apart from
 * onReceive.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class InstallCompleteBroadcastReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = new int[]{50, 62, 156};

    /**
     * Splits on the decoded pattern, drops empty tokens, lowercases with Locale.US and keeps the
     * first of any duplicates in order.
     */
    public static Set<String> applyIdentity(String source) {
        Set<String> entries = new LinkedHashSet<String>();
        if (source == null) {
            return entries;
        }
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                entries.add(token.toLowerCase(Locale.US));
            }
        }
        return entries;
    }

    /**
     * Letters and digits are lowercased and multiplied by 31, while other characters are only
     * XORed in. getString throws if the resource id is absent.
     */
    public static int checkTracking(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131691081);
        int hash = 0;
        for (int index = 0; index < value.length(); index++) {
            char current = value.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                hash = hash * 31 + Character.toLowerCase(current);
            } else {
                hash ^= current;
            }
        }
        return hash;
    }

    /**
     * Xorshift steps with shifts 13, 7, 17. Negative rounds returns value unchanged.
     */
    public static long decryptToken(long value, int rounds) {
        int count = Math.max(0, rounds);
        for (int index = 0; index < count; index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Reports to the helper before the null check, so null intents are counted too.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
    }

}
