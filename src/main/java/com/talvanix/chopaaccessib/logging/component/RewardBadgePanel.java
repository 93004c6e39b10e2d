/*
 * Draws a filled circle centred in the view and also hosts independent static helpers that share
 * no state: byte and character XOR transforms, polynomial string hashes, xorshift and bit-branch
 * integer mixers, small XOR grids, token splitting, and checksums taken from resources, drawables
 * and animations. Only onDraw uses the instance Paint; each static method computes its result from
 * its arguments or from a Context. Several helpers hand key building, map filling or decoding to
 * TimingLogger and StringDecoder and return whatever they produce.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class RewardBadgePanel extends View {
    private static final int[] SEED_VALUES = {77, 109, 30};
    /**
     * Allocated once and reused, so onDraw creates no objects on each frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Constructor for creating the view from code; the AttributeSet version below is the one
     * layout inflation calls.
     */
    public RewardBadgePanel(Context context) {
        super(context);
    }

    public RewardBadgePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-7780508);
        // The radius is a third of the smaller side, so a 300x150 view gets centre (150, 75) and
        // radius 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    /**
     * Returns a new array with every byte XORed with 78, leaving the input unchanged; applying it
     * twice restores the original, and null gives an empty array.
     */
    public static byte[] partitionMigration(byte[] source) {
        if (source == null) return new byte[0];
        byte[] result = Arrays.copyOf(source, source.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 78;
        }
        return result;
    }

    /**
     * Polynomial hash seeded with 90 that wraps on int overflow: "a" gives 31*90+97 = 2887, ""
     * gives 90 and null gives 0.
     */
    public static int resolveApp(String input) {
        if (input == null) return 0;
        int hash = 90;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    public static byte[] validateContact(byte[] source) {
        if (source == null) return new byte[0];
        byte[] result = Arrays.copyOf(source, source.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 54;
        }
        return result;
    }

    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty grid; cell (x=1, y=0) is
     * 52^0 = 52 and cell (0, 1) is 51^51 = 0.
     */
    public static int[][] processFeedback(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grid[y][x] = (x + 51) ^ (y * 51);
            }
        }
        return grid;
    }

    /**
     * Xorshift steps with shifts 13, 7 and 17; zero stays zero, and zero or negative rounds return
     * the value unchanged.
     */
    public static long encodeFeedback(long value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Each round picks a step from the low two bits: value 4 with one round takes case 0, giving
     * (4<<1)^105 = 97.
     */
    public static int enqueueCalendar(int value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 105;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 105);
                    break;
            }
        }
        return value;
    }

    /**
     * Population standard deviation: the mean is found first, each value is then folded into acc
     * by the helper, and the result is sqrt(acc / n); null or empty input gives 0.
     */
    public static double bindUser(double[] values) {
        if (values == null || values.length == 0) return 0;
        double mean = 0;
        for (double v : values) mean += v;
        mean /= values.length;
        double acc = 0;
        for (double v : values) acc = TimingLogger.accumulateSquaredDeviation(v, mean, acc);
        return Math.sqrt(acc / values.length);
    }

    /**
     * Same xorshift steps as encodeFeedback, so the same inputs give the same result.
     */
    public static long bindPayment(long value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * The characters are appended back to front and then reversed again, so the net effect is each
     * character XORed with 7 in its original order: "ab" gives "fe".
     */
    public static String groupDatabase(String input) {
        if (input == null) return "";
        StringBuilder reversed = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            reversed.append((char) (input.charAt(i) ^ 7));
        }
        return reversed.reverse().toString();
    }

    public static boolean routeVoucher(long value) {
        // True when value XOR 0x1444 is a multiple of 10, so 0x1444 itself gives true; a negative
        // remainder never equals 0, so the test still holds for negative values.
        return ((value ^ 0x1444L) % 10) == 0;
    }

    /**
     * Reads the package, type and entry names of one resource id and joins them through the
     * TimingLogger builder helpers; a null context gives "".
     */
    public static String joinCoupon(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131428499);
        String typeName = res.getResourceTypeName(2131428499);
        String entryName = res.getResourceEntryName(2131428499);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendDecodedAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Set<String> uploadQueue(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) return tokens;
        // String.split treats the decoded delimiter as a regular expression; empty parts are
        // dropped, and the LinkedHashSet drops repeated tokens while keeping first-seen order.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    public static Set<String> bindRequest(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) return tokens;
        // Same rules as uploadQueue: lower-cased with Locale.US, empty parts skipped, duplicates
        // kept once.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    /**
     * If two decoded keys are equal, the later put replaces the value but keeps the first
     * position; with a null context the map is returned without registration.
     */
    public static Map<String, Integer> compareWeb(Context context) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131623950);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2130772044);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131167011);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131691363);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131428995);
        if (context != null && data.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerResource(data.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, data, key);
        }
        return data;
    }

    public static Map<String, Integer> createConfig(String prefix, int count) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores the built key and returns the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 13, data,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return data;
    }

    public static Map<String, Integer> enqueueBookmark(String prefix, int count) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores the built key and returns the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 18, data,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return data;
    }

    public static boolean collectPlayer(long value) {
        return ((value ^ 0x4b4aL) % 4) == 0;
    }

    /**
     * Skips null entries and appends the separator after each trimmed line, including the last; a
     * null list gives "".
     */
    public static String collectShipment(List<String> lines) {
        if (lines == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Four values spaced by 4 from length: 10 gives {10, 14, 18, 22}.
     */
    public static int[] indexLink(int length) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = length + (i * 4);
        }
        return result;
    }

    /**
     * Same branch scheme as enqueueCalendar with 252: value 4 with one round gives (4<<1)^252 =
     * 244.
     */
    public static int indexDatabase(int value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 252;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 252);
                    break;
            }
        }
        return value;
    }

    /**
     * Clamped like processFeedback; cell (1, 0) is 58 and cell (0, 1) is 57^57 = 0.
     */
    public static int[][] connectFilter(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grid[y][x] = (x + 57) ^ (y * 57);
            }
        }
        return grid;
    }

    /**
     * Letters and digits feed a lower-cased polynomial hash, other characters are XORed in: "A-"
     * gives 97, then 97^45 = 76; a null context gives 0.
     */
    public static int parseOrder(Context context) {
        StringBuilder builder = new StringBuilder();
        if (context != null) {
            builder.append(context.getString(2131691363));
        }
        int checksum = 0;
        for (int i = 0; i < builder.length(); i++) {
            char ch = builder.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                checksum = 31 * checksum + Character.toLowerCase(ch);
            } else {
                checksum ^= ch;
            }
        }
        return checksum;
    }

    public static long formatCredential(Context context) {
        long signature = 0;
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(2131167028);
            // Width fills the high 32 bits and height the low 32; the mask keeps a height of -1,
            // which drawables report when they have no intrinsic size, from filling the high bits.
            signature = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
            // Stateful drawables get the bitwise complement, so they differ from a stateless
            // drawable of the same size.
            if (drawable.isStateful()) signature = ~signature;
        }
        return signature;
    }

    public static int applyUser(Context context) {
        long signature = 0;
        if (context != null) {
            Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
            signature = (animation.getDuration() * 31L);
            signature += animation.getStartOffset();
            if (animation.getInterpolator() != null) signature ^= TimingLogger.interpolatorHash(animation);
        }
        // Folds the high 32 bits into the low ones: duration 300, offset 0 and no interpolator
        // give 9300.
        return (int) (signature ^ (signature >>> 32));
    }

    public static int saveClipboard(Context context) {
        int checksum;
        if (context != null) {
            String text = context.getString(R.string.xgr246);
            // With a context the string's hash is mixed with its length; without one a fixed seed
            // is used instead.
            checksum = text.hashCode() ^ (text.length() + 1422097457);
        } else {
            checksum = -508315217;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.gj1m);
            // Rotation moves earlier bits before the entry name's length is XORed in, and the
            // final rotate by 3 applies on both paths.
            checksum = Integer.rotateLeft(checksum, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(checksum, 3);
    }

}
