/*
 * An Activity that, when created, shows its layout, sets a content description and tag on the
 * window's decor view, and builds a name string for that layout. New intents are passed on to the
 * Sensors Analytics push tracking helper after the framework handles them. The remaining static
 * helpers are standalone transforms on bytes, numbers, strings and resources, sharing no state
 * with the activity or each other.
 */
package com.talvanix.chopaaccessib.background.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class InventoryDetailActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{44, 158, 77};

    public InventoryDetailActivity() {
    }

    /**
     * XORs a copy of each byte with 28, so the input array is untouched; null gives an empty
     * array.
     */
    public static byte[] serializeDashboard(byte[] input) {
        if (input == null) {
            return new byte[0];
        } else {
            byte[] buffer = Arrays.copyOf(input, input.length);

            for(int i = 0; i < buffer.length; ++i) {
                buffer[i] = (byte)(buffer[i] ^ 28);
            }

            return buffer;
        }
    }

    public static boolean writeLocation(long key) {
        // True when key ^ 4235 is a multiple of 10, e.g. key 4235 gives 0; a negative remainder
        // other than 0 counts as false.
        return (key ^ 4235L) % 10L == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131429325);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Overwritten by the next setTag, so only 2130772045 remains as the tag.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        // The built string is not used.
        observePreference(this);
    }

    public static int deduplicateContact(Context context) {
        int profile = -508301702;
        // Each step applies only with a context; null returns the seed rotated left by 3. Parsed
        // as (length + 1422516422) ^ hashCode.
        if (context != null) {
            String message = context.getString(2131691347);
            profile = message.length() + 1422516422 ^ message.hashCode();
        }

        if (context != null) {
            String edition = context.getResources().getResourceEntryName(2131166955);
            profile = Integer.rotateLeft(profile, 5) ^ edition.length();
        }

        return Integer.rotateLeft(profile, 3);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Four values stepping by 4, e.g. rounds 0 gives {0, 4, 8, 12}.
     */
    public static int[] appendMigration(int rounds) {
        int[] values = new int[4];

        for(int i = 0; i < values.length; ++i) {
            values[i] = i * 4 + rounds;
        }

        return values;
    }

    public static Map<String, Integer> weaveReward(String token, int seed) {
        LinkedHashMap bucket = new LinkedHashMap();
        int i = 0;

        // A negative seed gives an empty map; progress depends on TimingLogger.stepIndex.
        for(int size = Math.max(0, seed); i < size; ) {
            StringBuilder builder = new StringBuilder();
            String idea = TimingLogger.buildKey(token, builder, i);
            i = TimingLogger.stepIndex(i, 12, bucket, idea, i, 1);
        }

        return bucket;
    }

    /**
     * Joins the package, type and entry names of the layout from onCreate through TimingLogger; an
     * unknown id throws Resources.NotFoundException.
     */
    public static String observePreference(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources application = context.getResources();
            String domain = application.getResourcePackageName(2131429325);
            String topic = application.getResourceTypeName(2131429325);
            String note = application.getResourceEntryName(2131429325);
            StringBuilder builder = TimingLogger.startBuilder(domain);
            TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, topic);
            return TimingLogger.appendEntryAndFinish(new byte[]{}, new byte[]{}, builder, note);
        }
    }

    /**
     * Drops null elements, trims the others and follows each, the last one too, with a
     * StringDecoder separator; null list gives "".
     */
    public static String weaveCollection(List<String> state) {
        if (state == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator source = state.iterator();

            while(true) {
                String item;
                do {
                    if (!source.hasNext()) {
                        return builder.toString();
                    }

                    item = (String)source.next();
                } while(item == null);

                String trimmed = item.trim();
                builder.append(trimmed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
