/*
 * An Activity that, when created, sets its layout, gives its decor view a description and a tag,
 * and builds a text from resource names of the layout id; new intents are passed to
 * PushAutoTrackHelper. It also carries static helpers with no shared state: a score built from
 * resources, a fixed-step array, an even-parity test, xorshift mixing, a byte XOR transform and a
 * map filled through TimingLogger.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class OnboardingDetailActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{
            84,
            175,
            15};

    /**
     * The score starts from the label's hash XORed with its length plus a constant, or from a
     * fixed constant when there is no context. With a context, it is rotated left by 5 and XORed
     * with the length of a resource entry name, and it is always rotated left by 3 at the end.
     */
    public static int observeLink(Context context) {
        int score;
        if (context != null) {
            String label = context.getString(
                    2131691099);
            int offset = label.length() + 1423645473;
            score = label.hashCode() ^ offset;
        } else {
            score = -508265281;
        }
        if (context != null) {
            String entry = context.getResources()
                    .getResourceEntryName(
                            2131166895);
            score = Integer.rotateLeft(score, 5)
                    ^ entry.length();
        }
        return Integer.rotateLeft(score,
                3);
    }

    public static int[] mergeAttachment(int seed) {
        int[] output = new int[4];
        for (int i = 0; i < 4; i++) {
            // Produces seed, seed + 10, seed + 20 and seed + 30.
            output[i] = seed + i * 10;
        }
        return output;
    }

    public static boolean estimateReward(long value) {
        // An odd value gives a remainder of 1 or -1, so only even XOR results return true,
        // whatever their sign.
        return (value ^ 0x5B51L) % 2 == 0L;
    }

    /**
     * The index advances only through TimingLogger.step with tag 13; a width of zero or less
     * returns an empty map.
     */
    public static Map<String, Integer> filterShare(String raw, int width) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        // the helper works on the map and yields the next index
        for (int i = 0; i < Math.max(0, width); i = TimingLogger.step(i,
                13,
                output,
                TimingLogger.buildKey(
                        raw,
                        new StringBuilder(),
                        i),
                i,
                1)) {
        }
        return output;
    }

    /**
     * Xorshift rounds (13, 7, 17) repeated once per step; negative steps count as zero.
     */
    public static long connectFeed(long seed, int steps) {
        for (int i = 0; i < Math.max(0, steps); i++) {
            seed ^= (seed << 13);
            seed ^= (seed >>> 7);
            seed ^= (seed << 17);
        }
        return seed;
    }

    public static byte[] compressMessage(byte[] rawData) {
        if (rawData == null) {
            return new byte[0];
        }
        // Copies the input and XORs each byte with 0x3e; applying it twice gives back the original
        // bytes.
        byte[] output = Arrays.copyOf(rawData, rawData.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x3e;
        }
        return output;
    }

    public static String appendEvent(Context context) {
        if (context == null) {
            return "";
        }
        // The package, type and entry names all come from the id used as the layout in onCreate,
        // and they are joined in that order by the TimingLogger builder helpers.
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428371);
        String type = resources.getResourceTypeName(2131428371);
        String name = resources.getResourceEntryName(2131428371);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(
                new byte[]{},
                new byte[]{},
                builder,
                type);
        return TimingLogger.appendAndFinish(
                new byte[]{},
                new byte[]{},
                builder,
                name);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131428371);
        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        // View.setTag(Object) holds a single tag, so the boxed id set here is replaced by the next
        // call.
        getWindow().getDecorView().setTag(
                2131623950);
        getWindow().getDecorView().setTag(
                2130772042);
        // The built text is discarded.
        appendEvent(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded after the framework call; Activity.onNewIntent does not replace getIntent(),
        // so the activity keeps its original intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
