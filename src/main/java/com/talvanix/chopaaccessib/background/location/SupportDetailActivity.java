/*
 * Hosts an activity that inflates a layout, tags its decor view and forwards any intent delivered
 * to an existing instance to a push auto-track helper. Alongside it sits a set of unrelated static
 * helpers that hash, transform or list values derived from strings, numbers, byte arrays and app
 * resources. Of these, only archiveMessage runs as part of the activity lifecycle, called from
 * onCreate after the content view is set. The helpers share no mutable state, and the three matrix
 * builders rely on the MAX_MATRIX cap declared near the bottom of the class.
 */
package com.talvanix.chopaaccessib.background.location;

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

public class SupportDetailActivity extends Activity {

    private static final int[] SEED_VALUES = {23, 132, 223};

    /**
     * Returns base, base + 2, base + 4 and base + 6, wrapping on int overflow.
     */
    public static int[] appendDevice(int base) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = base + index * 2;
        }
        return values;
    }

    /**
     * Looks up the package, type and entry names of the same layout id that onCreate inflates.
     * Each lookup throws if that id does not exist.
     */
    public static String archiveMessage(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder builder = TimingLogger.newBuilder(resources.getResourcePackageName(2131428024));
        TimingLogger.appendSegment(new byte[0], new byte[0], builder, resources.getResourceTypeName(2131428024));
        return TimingLogger.appendEntry(new byte[0], new byte[0], builder, resources.getResourceEntryName(2131428024));
    }

    /**
     * Without a context the seed stays fixed and only the final rotate by 3 applies. With a
     * context, the string's hash is mixed with its length, then rotated by 5 and mixed with the
     * resource entry name's length before that rotate.
     */
    public static int bindCatalog(Context context) {
        int seed;
        if (context != null) {
            String text = context.getString(R.string.mvqq);
            seed = text.hashCode() ^ (text.length() + 1424871709);
        } else {
            seed = -508225725;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167623);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * The builder starts with the resource type name, and the two helper calls then append to that
     * same builder in order, so the order of the calls shapes the text passed to the final string
     * lookup.
     */
    public static String bindInventory(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResource(new byte[0], new byte[0], builder, resources, 2131623954);
        TimingLogger.appendResource(new byte[0], new byte[0], builder, resources, 2131167586);
        return TimingLogger.resolveString(new byte[0], new byte[0], builder, context, 2131691468);
    }

    /**
     * Uses a String.hashCode-style fold seeded with 54. Empty input returns 54, and "a" gives 54 *
     * 31 + 97 = 1771.
     */
    public static int combineEditor(String input) {
        if (input == null) return 0;
        int hash = 0x0036;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * The low two bits choose each round's step, as in the other state walkers. For seed 4 and one
     * round, (4 << 1) ^ 0x5B = 8 ^ 91 = 83. A negative rounds value returns the seed unchanged.
     */
    public static int decryptStatus(int seed, int rounds) {
        int state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) switch (state & 0x03) {
            case 0:
                state = (state << 1) ^ 0x00005B;
                break;
            case 1:
                state = (state >>> 1) + index;
                break;
            case 2:
                state = Integer.rotateLeft(state, 3);
                break;
            default:
                state ^= 0x00005B * index;
                break;
        }
        return state;
    }

    /**
     * The size cap is a static field declared further down the class, which Java allows. For row
     * 1, col 2 the cell is (2 + 54) ^ 54 = 56 ^ 54 = 14.
     */
    public static int[][] deduplicateConsent(int x, int y) {
        int width = Math.max(0, Math.min(MAX_MATRIX, x));
        int height = Math.max(0, Math.min(MAX_MATRIX, y));

        int[][] values = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                values[row][col] = col + 54 ^ row * 54;
            }
        }
        return values;
    }

    /**
     * Reversing twice keeps character order. Each character is XORed with 0x1A, and null gives an
     * empty string.
     */
    public static String downloadCatalog(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x1A));
        }
        return builder.reverse().toString();
    }

    /**
     * Behaves like the other fold loops but passes 17 to the step. A non-positive length returns
     * an empty map.
     */
    public static Map<String, Integer> enqueueBookmark(String source, int length) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the fold step returns the next index
        for (int index = 0; index < Math.max(0, length); ) {
            String key = TimingLogger.buildKey(source, new StringBuilder(), index);
            index = TimingLogger.foldStep(index, 17, result, key, index, 1);
        }
        return result;
    }

    /**
     * Character order is kept and each character is XORed with 0x02, so "a" (97) becomes "c" (99).
     */
    public static String formatReward(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x02));
        }
        return builder.reverse().toString();
    }

    /**
     * Because 0xC9E7 is odd, the XOR flips the low bit, so the method returns true exactly when
     * value is odd. This holds for negative values too, since % 2 yields 0 only for even numbers.
     */
    public static boolean joinEvent(long value) {
        return ((value ^ 0xC9E7L) % 2) == 0;
    }

    /**
     * A null context returns 331 directly, without the final rotate-and-XOR mixing.
     */
    public static int parseResponse(Context context) {
        if (context == null) return 331;
        int hash = 331;
        Resources resources = context.getResources();

        // The stream is read in 256-byte chunks and closed by try-with-resources. Masking with
        // 0xFF folds bytes in as 0..255, and the * binds before ^. An IOException keeps whatever
        // was hashed so far and XORs in a fixed value, while a missing resource throws instead.
        try (InputStream stream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) for (int i = 0; i < read; i++) {
                hash = 33 * hash ^ (buffer[i] & 0xFF);
            }
        } catch (IOException exception) {
            hash ^= 0x7F0E000F;
        }

        hash = Integer.rotateLeft(hash, 3) ^ 0x7F01004C;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7F07073F;
        hash = Integer.rotateLeft(hash, 7);
        return hash ^ 0x7F0F0369;
    }

    /**
     * Splits on a regex separator, skips empty pieces, lowercases with Locale.US and drops
     * duplicates in first-seen order.
     */
    public static Set<String> refreshReport(String source) {
        Set<String> set = new LinkedHashSet<>();
        if (source == null) return set;
        String separator = StringDecoder.decodeText(new byte[0], new byte[0]);
        for (String item : source.split(separator)) {
            if (item.isEmpty()) continue;
            set.add(item.toLowerCase(Locale.US));
        }
        return set;
    }

    /**
     * For row 1, col 2 the cell is (2 + 33) ^ 33 = 35 ^ 33 = 2. Sizes outside 0..32 are clamped.
     */
    public static int[][] resolveInbox(int x, int y) {
        int width = Math.max(0, Math.min(MAX_MATRIX, x));
        int height = Math.max(0, Math.min(MAX_MATRIX, y));

        int[][] values = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                values[row][col] = col + 33 ^ row * 33;
            }
        }
        return values;
    }

    /**
     * The four resource ids are stored before the callback is computed, so the bundle hash sees
     * them but not the callback entry added last. A null context stores the fixed default instead.
     */
    public static Bundle saveActivity(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2131623948);
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2130772042);
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2131167107);
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2131691363);
        int callback = -739289661;
        if (context != null) {
            callback = 0xD3EF55C3 ^ TimingLogger.hashBundle(new byte[0], new byte[0], bundle, context.getString(2131691363));
        }
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), callback);
        return bundle;
    }

    /**
     * Applies xorshift with shifts of 13, 7 and 17, i times. Zero input stays zero.
     */
    public static long scheduleLink(long value, int i) {
        long result = value;
        for (int index = 0; index < Math.max(0, i); index++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    /**
     * Computes the mean first, then folds each element against it. The sum is divided by n, not n
     * - 1, and null or empty input gives 0.
     */
    public static double transformTelemetry(double[] input) {
        if (input == null || input.length == 0) return 0d;
        double total = 0d;
        for (double value : input) total += value;
        double average = total / input.length;
        double variance = 0d;
        for (double e : input) {
            variance = TimingLogger.accumulateSquare(e, average, variance);
        }
        return Math.sqrt(variance / input.length);
    }

    /**
     * Applies the same split, skip, lowercase and dedupe rules as refreshReport.
     */
    public static Set<String> validateCollection(String source) {
        Set<String> set = new LinkedHashSet<>();
        if (source == null) return set;
        String separator = StringDecoder.decodeText(new byte[0], new byte[0]);
        for (String item : source.split(separator)) {
            if (item.isEmpty()) continue;
            set.add(item.toLowerCase(Locale.US));
        }
        return set;
    }

    /**
     * Returns a copy XORed with 0x52. Applying it twice restores the original, and null gives an
     * empty array.
     */
    public static byte[] weaveMigration(byte[] input) {
        if (input == null) return new byte[0];
        byte[] result = Arrays.copyOf(input, input.length);

        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x52;
        }
        return result;
    }

    /**
     * Each non-null item is trimmed and followed by the separator, so the separator also trails
     * the last item. Null items add nothing, and a null or empty list gives an empty string.
     */
    public static String writeComment(List<String> parts) {
        if (parts == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : parts) {
            if (item == null) continue;
            builder.append(item.trim());
            byte[] marker = new byte[0];
            byte[] state = new byte[0];
            String separator = StringDecoder.decodeText(marker, state);
            builder.append(separator);
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the decor view is used and before archiveMessage, which looks up this
        // same layout id.
        setContentView(2131428024);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        archiveMessage(this);
    }

    /**
     * Caps both dimensions of deduplicateConsent and resolveInbox.
     */
    private static final int MAX_MATRIX = 32;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super so an intent delivered to an already running instance is also passed to
        // the tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
