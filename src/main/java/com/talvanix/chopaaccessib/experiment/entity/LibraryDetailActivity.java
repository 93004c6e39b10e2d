/*
 * An Activity that inflates a layout by numeric id, sets a content description and a tag on its
 * window's root view, and passes new intents to PushAutoTrackHelper. Alongside it sit static
 * helpers for XOR grids, character masks, xorshift, token sets, and resource-based hashes and
 * names. onCreate calls restoreNotification with the same id it passed to setContentView, and
 * discards the text it returns.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LibraryDetailActivity extends Activity {
    private static final int[] WEIGHTS = {63, 145, 249};

    public static int[][] catalogAuth(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty array.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] bucket = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // Row 0, col 0 gives 92, and row 1, col 0 gives 92 ^ 92 = 0.
                bucket[row][col] = (row * 92) ^ (col + 92);
            }
        }
        return bucket;
    }

    public static String copyDevice(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        while (cursor >= 0) {
            // After the final reverse(), each char is XORed with 0x1E in its original position, so
            // 'a' (0x61) becomes 0x7F.
            builder.append((char) (payload.charAt(cursor) ^ 0x1E));
            cursor--;
        }
        return builder.reverse().toString();
    }

    public static long dispatchHistory(long seed, int rounds) {
        int current = 0;
        // This is the 13/7/17 xorshift: rounds at or below zero return seed, and seed 0 stays 0.
        while (current < Math.max(0, rounds)) {
            long pivot = seed;
            pivot ^= pivot << 13;
            pivot ^= pivot >>> 7;
            pivot ^= pivot << 17;
            seed = pivot;
            current++;
        }
        return seed;
    }

    public static int groupLink(Context context) {
        int accumulator;
        // This follows the same scheme as InboxExpander.allocateShipment with a different string,
        // entry name and constants; a null Context skips both lookups, and only the rotate by 3
        // applies.
        if (context != null) {
            String label = context.getString(R.string.title_textview_notification_importance);
            accumulator = label.hashCode() ^ (label.length() + 1427189858);
        } else {
            accumulator = -508150946;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String slug = resources.getResourceEntryName(R.dimen.custom_forget_action_layout_width);
            accumulator = Integer.rotateLeft(accumulator, 5) ^ slug.length();
        }
        accumulator = Integer.rotateLeft(accumulator, 3);
        return accumulator;
    }

    public static String restoreNotification(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same id that onCreate passes to setContentView, resolved into its package,
        // type and entry names.
        String pkg = resources.getResourcePackageName(2131428405);
        String kind = resources.getResourceTypeName(2131428405);
        String name = resources.getResourceEntryName(2131428405);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, kind);
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, builder, name);
    }

    public static Set<String> serializeShipment(String token) {
        Set<String> bucket = new LinkedHashSet<>();
        if (token == null) {
            return bucket;
        }
        // The delimiter is a regular expression; empty chunks are dropped, and lowercasing with
        // Locale.US merges case variants in first-seen order.
        String[] chunks = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                bucket.add(chunk.toLowerCase(Locale.US));
            }
        }
        return bucket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428405);

        // Accessibility services read the decor view's content description as the label of the
        // window's root.
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        // View.setTag(Object) holds a single object, so this replaces the previous tag and the
        // view keeps the second value.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        // Runs after the layout is set; its string result is not kept.
        LibraryDetailActivity.restoreNotification(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super, so the tracker receives the activity and the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
