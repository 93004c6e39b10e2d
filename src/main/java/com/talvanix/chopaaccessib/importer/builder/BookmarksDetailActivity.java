/*
 * Shows a screen that inflates one layout, and holds static helpers for XOR transforms, an
 * xorshift mixer, a checksum test, tag splitting, and values built from resource names and
 * strings. onCreate sets the layout and gives the window's decor view a content description and
 * tag. It then builds a resource path for that same layout through connectAddress. The static
 * helpers read no fields, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BookmarksDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{
        69, 124, 155
    };

    /**
     * Returns true when value XOR 0xD6C7 is a multiple of ten: 0xD6C7 itself gives a checksum of 0
     * and so true, while 0 gives 55015 and so false.
     */
    public static boolean applyTracking(final long value) {
        long checksum = value ^ 0xD6C7L;
        return checksum % 10L == 0L;
    }

    /**
     * A null value gives an empty set. Empty pieces are dropped, and the LinkedHashSet keeps
     * pieces in first-seen order while merging repeats after lowercasing.
     */
    public static Set<String> compareReward(final String value) {
        Set<String> tags = new LinkedHashSet<>();
        if (value == null) return tags;
        String[] parts = value.split(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        for (String part : parts) {
            if (!part.isEmpty()) tags.add(part.toLowerCase(Locale.US));
        }
        return tags;
    }

    public static String connectAddress(final Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        int id = R.layout.xg_55g;
        String packageName = resources.getResourcePackageName(id);
        String typeName = resources.getResourceTypeName(id);
        String entryName = resources.getResourceEntryName(id);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{
        }, new byte[]{
        }, builder, typeName);
        return TimingLogger.appendLastSegment(new byte[]{
        }, new byte[]{
        }, builder, entryName);
    }

    /**
     * Runs the given number of xorshift rounds with shifts of 13, 7 and 17. Zero or negative
     * rounds return value unchanged, and 0 stays 0 in every round.
     */
    public static long convertPermission(final long value, final int rounds) {
        long state = value;

        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    public static byte[] extractMessage(final byte[] bytes) {
        if (bytes == null) return new byte[0];
        // Works on a copy so the caller's array is untouched. XORing with 0x6A twice restores the
        // input.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);

        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x6A);
        }

        return copy;
    }

    /**
     * Walks the text backwards and then reverses the builder, so the characters keep their order.
     * Each character is XORed with 0x1F, so "A" becomes "^".
     */
    public static String reconcileMigration(final String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());

        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) ((text.charAt(index) ^ 0x1F)));
        }

        return builder.reverse().toString();
    }

    /**
     * With no context, the seed -508185480 is used and only the final left rotation by 3 applies.
     */
    public static int resolveReceipt(final Context context) {
        int hash;

        if (context != null) {
            String text = context.getString(R.string.xg_55l);
            hash = text.hashCode() ^ (text.length() + 1426119304);
        } else {
            hash = -508185480;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167586);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg_55g);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        connectAddress(this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
