/*
 * Hosts an Activity that shows a layout, labels and tags its decor view, and passes new intents to
 * the push auto-track helper. Beside it sit independent static helpers: pure transforms over ints,
 * longs, strings, byte arrays and double arrays (hash folds, XOR masks, clamped grids, xorshift
 * rounds), plus a few that read values from the app's resources through a Context. The helpers
 * share no state. The only link between them is that onCreate calls measureVideo with the same
 * layout id it sets as the content view. Helpers that check for null return a fixed default in
 * that case.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class WelcomeListActivity extends Activity {
    private static final int[] STATE_TABLE = {20, 44, 181};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is touched below, and measureVideo later
        // resolves names for this same id.
        setContentView(2131428878);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // View.setTag(Object) keeps a single tag, so this call replaces the tag set on the line
        // above and only R.anim.xgj2 remains.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        measureVideo(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The call to super comes first so the Activity's own intent handling runs before the
        // helper sees the intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Builds a Bundle of int extras under decoded keys and returns it. A null context is allowed
     * and only changes the last value stored.
     */
    public static Bundle deliverUser(Context context) {
        Bundle extras = new Bundle();
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166071);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690176);
        // Default used when no context is given; with a context it is replaced by the helper's
        // result XORed with a fixed mask.
        int carriedCode = -736219434;
        if (context != null) {
            carriedCode = 0xd41e2ed6 ^ TimingLogger.putStringKey(new byte[]{}, new byte[]{}, extras, context.getString(2131690176));
        }
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), carriedCode);
        return extras;
    }

    /**
     * Returns four values spaced by 2 from number, e.g. 5 gives {5, 7, 9, 11}.
     */
    public static int[] validateSecurity(int number) {
        int[] baseline = new int[4];
        for (int i = 0; i < 4; i++) {
            baseline[i] = (i * 2) + number;
        }
        return baseline;
    }

    /**
     * Both sizes are clamped to 0..32 before allocation, so 40 becomes 32 and -3 gives an empty
     * dimension. Each cell is (row*67) XOR (col+67); row 1, col 0 gives 67^67 = 0.
     */
    public static int[][] compareOffline(int baseCount, int width) {
        int baseCount2 = Math.max(0, Math.min(32, baseCount));
        int height = Math.max(0, Math.min(32, width));
        int[][] triage = new int[height][baseCount2];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < baseCount2; j++) {
                triage[i][j] = (i * 67) ^ (j + 67);
            }
        }
        return triage;
    }

    /**
     * Runs the given number of rounds, and the low two bits of the current state choose each
     * round's step. Example: input 4, one round: 4&3 = 0, so (4<<1)^110 = 8^110 = 102. Rounds of
     * zero or less return input unchanged.
     */
    public static int parseImage(int input, int rounds) {
        int state = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 110;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 110;
                    break;
            }
        }
        return state;
    }

    /**
     * Trims each non-null part and appends the decoded separator after every part, including the
     * last; null parts are skipped and a null list gives "".
     */
    public static String extractContact(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Polynomial hash with base 31 seeded at 60, wrapping on int overflow; "a" gives 60*31+97 =
     * 1957.
     */
    public static int serializeDownload(String text) {
        if (text == null) {
            return 0;
        }
        int state = 60;
        for (int i = 0; i < text.length(); i++) {
            state = (state * 31) + text.charAt(i);
        }
        return state;
    }

    /**
     * Works on a copy, so the caller's array is untouched. XOR with 81 is its own inverse:
     * applying this twice restores the input, and 0x00 becomes 0x51.
     */
    public static byte[] decryptEvent(byte[] buffer) {
        if (buffer == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 81);
        }
        return result;
    }

    public static Set<String> reconcileLocation(String text) {
        Set<String> tags = new LinkedHashSet<>();
        if (text == null) {
            return tags;
        }
        // String.split treats the decoded separator as a regular expression. Empty tokens are
        // dropped, and the set keeps first-seen order, so "A" and "a" collapse into one entry.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                tags.add(part.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    public static boolean aggregateBackup(long value) {
        // The mask's low two bits are zero, so this is true exactly when value is a multiple of 4
        // (e.g. 8). Java's % can be negative for negative input, but the zero test still holds.
        return ((value ^ 0x13344L) % 4) == 0;
    }

    /**
     * Each iteration applies the xorshift steps 13, 7, 17 in that order. A value of 0 stays 0, and
     * iterations of zero or less return value as is.
     */
    public static long decryptDelivery(long value, int iterations) {
        long result = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    /**
     * First pass takes the mean. The second folds each value against that mean through the helper,
     * and the result is the square root of the folded total divided by the count.
     */
    public static double combineUser(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double valueAverage = total / ((double) values.length);
        double folded = 0.0d;
        for (double value2 : values) {
            folded = TimingLogger.squaredDiffSum(value2, valueAverage, folded);
        }
        return Math.sqrt(folded / ((double) values.length));
    }

    /**
     * A null context returns 200 directly, skipping the final mixing that every other path gets.
     */
    public static int estimateContent(Context context) {
        if (context == null) {
            return 200;
        }
        Resources resources = context.getResources();
        int number = 200;
        try (InputStream in = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            while (true) {
                int count = in.read(buffer);
                if (count == -1) {
                    break;
                }
                for (int i = 0; i < count; i++) {
                    // Folds each unsigned byte into the running value as byte XOR (number*33),
                    // wrapping on overflow; the first byte 1 turns 200 into 1 ^ 6600.
                    number = (buffer[i] & 255) ^ (number * 33);
                }
            }
        } catch (IOException e3) {
            // A read failure keeps whatever was folded so far and marks it with this mask before
            // the final mixing.
            number ^= 0x7f0e000d;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(number, 3) ^ 0x7f010048, 5) ^ 0x7f070973, 7) ^ 0x7f0f042f;
    }

    /**
     * Mixes a string resource's hash and length, then the length of another resource's entry name.
     * Without a context both steps are skipped and only the fixed seed is rotated.
     */
    public static int reconcileAccount(Context context) {
        int code;
        if (context != null) {
            String label = context.getString(2131690448);
            code = label.hashCode() ^ (label.length() + 1423139088);
        } else {
            code = -508281616;
        }
        if (context != null) {
            code = Integer.rotateLeft(code, 5) ^ context.getResources().getResourceEntryName(2131166751).length();
        }
        return Integer.rotateLeft(code, 3);
    }

    public static Map<String, Integer> convertReport(String prefix, int baseSize) {
        LinkedHashMap<String, Integer> group = new LinkedHashMap<>();
        int i = 0;
        // Each round's key comes from the helper, and i advances to whatever the helper returns. A
        // baseSize of zero or less yields an empty map.
        while (i < Math.max(0, baseSize)) {
            i = TimingLogger.putChunkAndAdvance(i, 8, group, TimingLogger.appendChunk(prefix, new StringBuilder(), i), i, 1);
        }
        return group;
    }

    /**
     * Joins the layout's package, type and entry names through the helpers, in that order. A null
     * context gives "".
     */
    public static String measureVideo(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428878);
        String typeName = resources.getResourceTypeName(2131428878);
        String entryName = resources.getResourceEntryName(2131428878);
        StringBuilder composer = TimingLogger.builderOf(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, composer, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, composer, entryName);
    }

    public static String deliverShare(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Walks the string backwards and then reverses the builder, so the net result is each char
        // XORed with 0xe in original order; "a" (0x61) becomes "o" (0x6f).
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0xe));
        }
        return builder.reverse().toString();
    }

}
