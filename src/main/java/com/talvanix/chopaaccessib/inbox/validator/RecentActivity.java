/*
 * An Activity that shows one layout, labels its window's decor view and then builds a name string
 * for that layout through enqueueContact, and that also passes each new intent to the push
 * auto-track helper. Alongside are standalone static helpers: a shift-and-XOR scrambler for longs,
 * single-byte XOR transforms for strings and byte arrays, a tokenizer into a lower-case set, a
 * resource-based score and a multiple-of-7 test.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class RecentActivity extends Activity {
    private static final int[] SEED_VALUES = {0x40, 0xa5, 0x19};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429001);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // With a single argument setTag holds one value, so this tag replaces the one set on the
        // line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // The returned string is discarded here.
        enqueueContact(this);
    }

    public static long balanceLink(long seed, int rounds) {
        long value = seed;
        // Each round is a 13/7/17 shift-XOR step, so seed 0 stays 0 and rounds of zero or less
        // return seed unchanged; seed 1 after one round becomes 8193, then 8257, then 1082269761.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static String bindFeed(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x08));
        }
        // Reading backwards and then reversing leaves the original order, so the net effect is a
        // per-char XOR with 0x08 ('a' becomes 'i'), and a second call restores the input.
        return builder.reverse().toString();
    }

    public static Set<String> checkSecurity(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        // split reads the decoded delimiter as a regex; empty tokens are dropped and the set keeps
        // the first occurrence's order.
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static byte[] createInventory(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        // Only the copy is XORed, so source stays unchanged, and XOR with 0x2d undoes itself.
        byte[] clone = Arrays.copyOf(source, source.length);
        for (int i = 0; i < clone.length; i++) {
            clone[i] = (byte) (clone[i] ^ 0x2d);
        }
        return clone;
    }

    public static int assembleContent(Context context) {
        int score;
        if (context != null) {
            String value = context.getString(2131689938);
            int salt = value.length() + 1423944468;
            score = value.hashCode() ^ salt;
        } else {
            // Without a context the fixed start value is used and the resource step below is
            // skipped.
            score = -508255636;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166347);
            score = Integer.rotateLeft(score, 5) ^ entry.length();
        }
        return Integer.rotateLeft(score, 3);
    }

    public static boolean registerSubscription(long value) {
        // Only values equal to 0xb05b plus a multiple of 7 give true.
        long local = value ^ 0xb05bL;
        return local % 7L == 0L;
    }

    public static String enqueueContact(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups use the layout id set in onCreate, and an id the resources lack makes
        // them throw Resources.NotFoundException.
        String pkg = resources.getResourcePackageName(2131429001);
        String type = resources.getResourceTypeName(2131429001);
        String name = resources.getResourceEntryName(2131429001);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, name);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, and then the same intent goes to the tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
