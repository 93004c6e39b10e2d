/*
 * An Activity whose onCreate inflates a layout, sets a content description and tag on the window's
 * decor view, then runs decryptReport on itself. onNewIntent passes each new intent to the
 * analytics PushAutoTrackHelper. The other methods are static helpers that keep no state and can
 * be called in any order. They build integer sequences and grids, compute a mean-based deviation,
 * xor strings and bytes, and mix hashes from arguments or app resources, some through TimingLogger
 * and StringDecoder.
 */
package com.talvanix.chopaaccessib.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DownloadActivity extends Activity {
    private static final int[] SEED_VALUES = {0x41, 0x9e, 0x10};

    /**
     * Returns four values stepping by 11 from seed; seed 5 gives {5, 16, 27, 38}, and large seeds
     * wrap on int overflow.
     */
    public static int[] aggregateConsent(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * 11);
        }
        return values;
    }

    /**
     * Null tokens are skipped, and a null list gives an empty string; each kept token is trimmed
     * and followed by the decoded separator, so the result ends with that separator.
     */
    public static String assembleCheckout(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token != null) {
                builder.append(token.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[][] checkCart(int cols, int rows) {
        // Both sizes are clamped into 0..32, so a negative size yields an empty array instead of a
        // NegativeArraySizeException; note that the first parameter is the column count.
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Multiplication and addition bind tighter than xor, so this is (r*47) ^ (c+47);
                // r=1, c=0 gives 47^47 = 0, and r=0, c=1 gives 48.
                grid[r][c] = r * 47 ^ c + 47;
            }
        }
        return grid;
    }

    /**
     * Null or empty input returns 0; otherwise one pass finds the mean, a second folds each value
     * against it through the helper, and the result is the square root of that total over n.
     */
    public static double checkWorkspace(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        sum = 0.0;
        for (double v : values) {
            sum = TimingLogger.accumulateSquaredDiff(v, mean, sum);
        }
        return Math.sqrt(sum / values.length);
    }

    public static String decodeTimeline(String data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length());
        // Walking backwards and then reversing the builder leaves the characters in their original
        // order, so the net effect is an xor of each char with 0x0E; 'a' becomes 'o', and applying
        // it twice restores the input.
        for (int i = data.length() - 1; i >= 0; i--) {
            builder.append((char) (data.charAt(i) ^ 0x0E));
        }
        return builder.reverse().toString();
    }

    public static String decryptReport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The three name lookups throw Resources.NotFoundException if this id does not exist in
        // the app's resources.
        String pkg = resources.getResourcePackageName(2131428332);
        String type = resources.getResourceTypeName(2131428332);
        String name = resources.getResourceEntryName(2131428332);
        StringBuilder builder = TimingLogger.createBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, name);
    }

    public static Set<String> enqueueActivity(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        // split treats the decoded separator as a regex; empty pieces are dropped, Locale.US keeps
        // lowercasing independent of the device locale, and the LinkedHashSet keeps first-seen
        // order while merging "A" and "a".
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                result.add(item.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int extractLibrary(Context context) {
        int hash = 180;
        if (context == null) {
            // A null context returns 180 directly and skips the final mixing that the read path
            // applies.
            return 180;
        }
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                for (int i = 0; i < count; i++) {
                    // Rolling hash: multiply by 33 and xor in each byte as unsigned 0..255, so
                    // only the count bytes actually read in each pass are used.
                    hash = (buffer[i] & 0xff) ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            // A read failure keeps whatever hash was built so far and marks it with this xor.
            hash ^= 0x7f0e000c;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010046, 5) ^ 0x7f070962, 7)
                ^ 0x7f0f01c8;
    }

    public static int joinMedia(int input, int iterations) {
        int value = input;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Branches on the low two bits each round; input 4 with one iteration takes case 0,
            // giving 8 ^ 0xE7 = 239.
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0xE7;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 231;
                    break;
            }
        }
        return value;
    }

    public static byte[] replicateCredential(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged; xoring with 0x79 twice gives back
        // the input.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x79;
        }
        return copy;
    }

    public static int scheduleTimeline(Context context) {
        int hash;
        if (context != null) {
            String title = context.getString(2131689994);
            hash = title.hashCode() ^ (title.length() + 1426205856);
        } else {
            // Without a context only this constant and the final rotate are used, and neither
            // resource lookup runs.
            hash = -508182688;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166124);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static int validateReward(String value) {
        if (value == null) {
            return 0;
        }
        int state = 0x50;
        for (int i = 0; i < value.length(); i++) {
            // Same polynomial as String.hashCode but seeded with 0x50; "a" gives 80*31+97 = 2577,
            // and an empty string returns 80.
            state = state * 31 + value.charAt(i);
        }
        return state;
    }

    public static long validateVideo(long seed, int iterations) {
        long state = seed;
        // Each round is a 13/7/17 xorshift on the long; zero iterations return the seed unchanged,
        // and a seed of 0 stays 0.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428332);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623950);
        // View.setTag replaces the earlier tag, so only this value remains on the decor view.
        getWindow().getDecorView().setTag(2130772042);
        // The returned string is not kept.
        decryptReport(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after super so the activity has already handled the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
