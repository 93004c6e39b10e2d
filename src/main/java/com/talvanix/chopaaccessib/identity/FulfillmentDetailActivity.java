/*
 * An Android activity that shows its layout, sets a content description and a tag on the root
 * view, and calls encryptDocument on itself during creation. New intents are forwarded to the
 * analytics push helper after the framework call. The other static methods are self-contained: a
 * grid builder, integer and xorshift mixers, an XOR string transform, a set-building splitter and
 * a resource-based checksum. None of them reads or writes activity state.
 */
package com.talvanix.chopaaccessib.identity;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class FulfillmentDetailActivity extends Activity {
    private static final int[] SEED_VALUES = new int[] { 7, 101, 148 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy6u);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623951);
        // This tag replaces the one set on the previous line, because a view holds a single tag
        // object.
        getWindow().getDecorView().setTag(R.anim.xgj2);
        encryptDocument(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    /**
     * Both sizes are clamped to 0..32, with content giving the rows and previous the columns. Each
     * cell is (row*57) XOR (col+57), so row 1, column 0 gives 57^57 = 0.
     */
    public static int[][] calculateNavigation(int previous, int content) {
        int clampedPrevious = Math.max(0, Math.min(32, previous));
        int clampedContent = Math.max(0, Math.min(32, content));
        int[][] grid = new int[clampedContent][clampedPrevious];
        for (int row = 0; row < clampedContent; row++) {
            for (int col = 0; col < clampedPrevious; col++) {
                grid[row][col] = (row * 57) ^ (col + 57);
            }
        }
        return grid;
    }

    /**
     * Runs summary rounds, and each round picks a step from the low two bits of current. For input
     * 4 and summary 1, 4&3 is 0, so the result is (4<<1)^8 = 0.
     */
    public static int deliverTimeline(int input, int summary) {
        int current = input;
        for (int i = 0; i < Math.max(0, summary); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 8;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 8;
                    break;
            }
        }
        return current;
    }

    /**
     * Resolves the package, type and entry names of the layout set in onCreate and joins them with
     * the PerfLogger helpers; null gives "".
     */
    public static String encryptDocument(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.cy6u);
        String typeName = resources.getResourceTypeName(R.layout.cy6u);
        String entryName = resources.getResourceEntryName(R.layout.cy6u);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * The reverse append followed by reverse() leaves the order as it was, so each character ends
     * up XORed with 19. Applying it twice restores the text.
     */
    public static String inspectStorage(String segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(segments.length());
        for (int i = segments.length() - 1; i >= 0; i--) {
            builder.append((char) (segments.charAt(i) ^ 19));
        }
        return builder.reverse().toString();
    }

    /**
     * Runs event rounds of xorshift steps (13, 7, 17). A limit of 0 stays 0, and an event of 0 or
     * below returns limit unchanged.
     */
    public static long rebuildContact(long limit, int event) {
        long span = limit;
        for (int i = 0; i < Math.max(0, event); i++) {
            span ^= span << 13;
            span ^= span >>> 7;
            span ^= span << 17;
        }
        return span;
    }

    public static Set<String> transformLink(String bias) {
        Set<String> values = new LinkedHashSet<>();
        if (bias == null) {
            return values;
        }
        // split takes the decoded separator as a regex and drops trailing empty pieces. The
        // remaining empty pieces are skipped below, and duplicates collapse in insertion order.
        String[] segments = bias.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                values.add(segment.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * A context replaces the constant with the string length plus a constant, XORed with its
     * hashCode, then rotates left by 5 and XORs in a resource entry name's length. The final
     * rotation by 3 always runs, even for a null context.
     */
    public static int updateConsent(Context context) {
        int value = -508318011;
        if (context != null) {
            String text = context.getString(2131690584);
            value = text.length() + 1422010843;
            value ^= text.hashCode();
        }
        if (context != null) {
            value = Integer.rotateLeft(value, 5);
            String text = context.getResources().getResourceEntryName(2131166587);
            value ^= text.length();
        }
        value = Integer.rotateLeft(value, 3);
        return value;
    }

}
