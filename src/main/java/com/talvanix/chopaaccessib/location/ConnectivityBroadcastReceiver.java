/*
 * A broadcast receiver whose onReceive reports each broadcast to the Sensors Data push tracking
 * helper and passes any non-null intent to TimingLogger.handleIntent. The static helpers share no
 * state, and onReceive calls none of them. They cover integer and long bit mixing, small
 * coordinate grids, string and byte XOR transforms, a spread measure over doubles, token sets, and
 * values read from app resources. Each helper returns a neutral value (0, empty string, empty
 * array or empty collection) for null input before doing any work.
 */
package com.talvanix.chopaaccessib.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = {
            54,
            25,
            186
    };
    // Standard deviation of the values.
    public static double allocateConsent(double[] ds) {
        // Null and empty input both return 0.0, which avoids dividing by a zero length (0.0 / 0
        // would give NaN).
        if (ds == null) {
            return 0.0;
        }
        if (ds.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : ds) {
            sum += value;
        }
        double mean = sum / ds.length;
        double squaredSum = 0.0;
        for (double value : ds) {
            squaredSum = TimingLogger.accumulateSquaredDeviation(value, mean, squaredSum);
        }
        // Divides by the count n, not n - 1.
        return Math.sqrt(squaredSum / ds.length);
    }
    // Xorshift rounds.
    public static long archiveChannel(long l, int rounds) {
        // A non-positive round count returns l unchanged, and zero stays zero through any number
        // of rounds because each step only shifts and XORs the value with itself.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            l ^= l << 13;
            l ^= l >>> 7;
            l ^= l << 17;
        }
        return l;
    }
    public static int[][] assembleContact(int width, int height) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty array and 100 gives
        // 32.
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Row 0, col 0 gives 0 ^ 66 = 66; row 1, col 0 gives 66 ^ 66 = 0; row 2, col 1
                // gives 132 ^ 67 = 199.
                grid[row][col] = (row * 66) ^ (col + 66);
            }
        }
        return grid;
    }
    public static long bindArchive(long l, int rounds) {
        // Same shifts and round handling as archiveChannel, so both return the same result for the
        // same arguments.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            l ^= l << 13;
            l ^= l >>> 7;
            l ^= l << 17;
        }
        return l;
    }
    public static int compressAttachment(int i, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits choose the step for each round, and because i changes, the branch
            // can differ each round; e.g. i = 4, rounds = 2: mode 0 gives 8 ^ 106 = 98, then mode
            // 2 rotates 98 to 784.
            int mode = i & 3;
            if (mode == 0) {
                i = (i << 1) ^ 106;
            } else if (mode == 1) {
                i = (i >>> 1) + round;
            } else if (mode != 2) {
                // Reached for mode 3; in round 0 this XORs with 0 and leaves i unchanged.
                i ^= round * 106;
            } else {
                i = Integer.rotateLeft(i, 3);
            }
        }
        return i;
    }
    public static Map<String, Integer> connectMetadata(String str, int count) {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        // The helper stores each generated key and returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putKeyAndAdvance(index, 12,
                linkedHashMap,
                TimingLogger.buildKey(str, new StringBuilder(), index), index, 1)) {
        }
        return linkedHashMap;
    }
    public static int[][] decompressTheme(int width, int height) {
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Row 0, col 0 gives 0 ^ 92 = 92.
                grid[row][col] = (row * 92) ^ (col + 92);
            }
        }
        return grid;
    }
    public static Map<String, Integer> decryptWeb(Context context) {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        // If two decoded keys are equal, the later put overwrites the value but the key keeps its
        // first insertion position.
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131623954));
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(R.anim.xgj2));
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131167417));
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(R.string.xg_55l));
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131428313));
        // The extra registration runs only with a non-null context and a present key; the map is
        // returned in both cases.
        if (context != null && linkedHashMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerValue(linkedHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, linkedHashMap, decode);
        }
        return linkedHashMap;
    }
    public static int dispatchBookmark(Context context) {
        if (context == null) {
            return 0;
        }
        String string = context.getString(R.string.xg46no);
        int hash = 0;
        for (int index = 0; index < string.length(); index++) {
            char charAt = string.charAt(index);
            if (Character.isLetterOrDigit(charAt)) {
                // Letters and digits are lowercased and folded in with a 31 multiplier, other
                // characters are XORed in, and overflow wraps; e.g. "A-b": 97, then 97 ^ 45 = 76,
                // then 76 * 31 + 98 = 2454.
                hash = (hash * 31) + Character.toLowerCase(charAt);
            } else {
                hash ^= charAt;
            }
        }
        return hash;
    }
    public static long encodeCatalog(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xgbyhn);
        // Width in the high 32 bits, height in the low 32 bits.
        long packedSize = (drawable.getIntrinsicHeight() & 4294967295L) ^ ((long) drawable.getIntrinsicWidth() << 32);
        // Stateful drawables return the bitwise complement, so they never share a value with a
        // stateless drawable of the same size.
        return drawable.isStateful() ? ~packedSize : packedSize;
    }
    public static int estimateFulfillment(Context context) {
        if (context == null) {
            return 0;
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772044);
        // For a 300 ms duration with no start offset this is 9300; the final fold XORs the high
        // and low 32 bits into the int.
        long duration = (loadAnimation.getDuration() * 31) + loadAnimation.getStartOffset();
        if (loadAnimation.getInterpolator() != null) {
            duration ^= TimingLogger.animationHash(loadAnimation);
        }
        return (int) (duration ^ (duration >>> 32));
    }
    public static int foldShortcut(int i, int rounds) {
        // Same round structure as compressAttachment, with 240 in place of 106.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = i & 3;
            if (mode == 0) {
                i = (i << 1) ^ 240;
            } else if (mode == 1) {
                i = (i >>> 1) + round;
            } else if (mode != 2) {
                i ^= round * 240;
            } else {
                i = Integer.rotateLeft(i, 3);
            }
        }
        return i;
    }
    public static byte[] indexImport(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged; XOR with 37 undoes itself, so
        // applying this twice restores the input.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 37);
        }
        return copy;
    }
    public static Set<String> indexMigration(String str) {
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        if (str == null) {
            return linkedHashSet;
        }
        // split treats its argument as a regex and drops trailing empty strings; Locale.US keeps
        // lowercasing the same on every device locale, and duplicates collapse in first-seen
        // order.
        for (String part : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                linkedHashSet.add(part.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }
    public static Set<String> inspectConsent(String str) {
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        if (str == null) {
            return linkedHashSet;
        }
        // Same parsing as indexMigration.
        for (String part : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                linkedHashSet.add(part.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }
    public static String joinImport(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        // Walking backwards and then reversing leaves the characters in their original order, each
        // XORed with 17; "a" (97) becomes "p" (112), and a second pass restores it.
        for (int length = str.length() - 1; length >= 0; length--) {
            sb.append((char) (str.charAt(length) ^ 17));
        }
        return sb.reverse().toString();
    }
    public static int prepareOrder(Context context) {
        int hash;
        if (context != null) {
            String string = context.getString(2131691244);
            // With no context the seed is a fixed constant; otherwise it mixes the string length
            // and hashCode.
            hash = (string.length() + 1424985107) ^ string.hashCode();
        } else {
            hash = -508222067;
        }
        if (context != null) {
            // getResourceEntryName throws Resources.NotFoundException if the id is not in the
            // app's resources.
            hash = context.getResources().getResourceEntryName(2131166102).length() ^ Integer.rotateLeft(hash, 5);
        }
        return Integer.rotateLeft(hash, 3);
    }
    public static double publishReward(double[] values) {
        if (values == null) {
            return 0.0;
        }
        if (values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double squaredSum = 0.0;
        for (double value : values) {
            squaredSum = TimingLogger.accumulateSquaredDeviation(value, mean, squaredSum);
        }
        return Math.sqrt(squaredSum / values.length);
    }
    public static int rebuildStatus(String str) {
        int i = 0;
        if (str == null) {
            return 0;
        }
        // Seeded with 36 instead of 0, so "" returns 36 while null returns 0; "a" gives 36 * 31 +
        // 97 = 1213.
        int hash = 36;
        while (i < str.length()) {
            hash = (hash * 31) + str.charAt(i);
            i++;
        }
        return hash;
    }
    public static String replicateCertificate(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            // Null entries are skipped, and each kept entry is trimmed and followed by the
            // separator, including the last one.
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
    public static String scheduleImage(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups use the same id, and each throws NotFoundException if it is missing.
        String resourcePackageName = resources.getResourcePackageName(2131428373);
        String resourceTypeName = resources.getResourceTypeName(2131428373);
        String resourceEntryName = resources.getResourceEntryName(2131428373);
        StringBuilder sb = TimingLogger.startBuilder(resourcePackageName);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }
    public static String storeTracking(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            // Same transform as joinImport with key 28.
            sb.append((char) (str.charAt(length) ^ 28));
        }
        return sb.reverse().toString();
    }
    public static int[] updatePreference(int i) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            // Four values spaced 12 apart: i = 5 gives {5, 17, 29, 41}; values near
            // Integer.MAX_VALUE wrap.
            values[index] = i + (index * 12);
        }
        return values;
    }
    public static boolean writeShare(long value) {
        // Java's % keeps the sign of the dividend, but a zero remainder still counts, so negative
        // XOR results that are multiples of 10 also return true; 62806 itself gives 0 and true.
        return (value ^ 62806) % 10 == 0;
    }
    @Override 
    public void onReceive(Context context, Intent intent) {
        // Tracking runs for every broadcast, even with a null intent; only the handler below needs
        // a non-null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
