/*
 * An immutable holder of a decoded marker and a fixed revision, next to static helpers that share
 * no state and can be called in any order. The helpers cover modular checks, clamped grids, string
 * joining and splitting, a root-mean spread, bit-mixing loops, XOR transforms, and hashes derived
 * from the app's resources: a drawable's size, a string, a resource's names and an animation's
 * timing. Each helper that takes a Context returns a fixed default when it is null.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SearchDecoder {
    private static final int[] SEED_VALUES = new int[]{93, 139, 183};
    private final String marker;
    private final long revision;

    public SearchDecoder() {
        // Both fields are final and set once here; the revision is always 69547.
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 69547L;
    }

    public String describe() {
        // Returns a newly decoded string, not the marker field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean parseAutomation(long l) {
        // XORs with 0xBBF2 and tests divisibility by 6. Example: 0xBBF2 gives 0, so true; 0xBBF3
        // gives 1, so false.
        if ((l ^ 0xBBF2L) % 6L == 0L) {
            return true;
        }
        return false;
    }

    public static int[][] estimateMembership(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                // Parsed as (column + 31) ^ (row * 31) over a grid clamped to at most 32 by 32;
                // row 1, column 0 gives 0.
                grid[row][column] = column + 31 ^ row * 31;
            }
        }
        return grid;
    }

    public static String downloadStatus(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            // Null items are skipped; each kept item is trimmed and followed by the decoded
            // separator, the last one included.
            if (item == null) continue;
            stringBuilder.append(item.trim());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder.toString();
    }

    public static double decryptVideo(double[] values) {
        // Empty or null input returns 0.0 before the mean is taken; the spread then divides by the
        // count, not count minus one.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / (double)values.length;
        double accumulated = 0.0;
        for (double value : values) {
            accumulated = TimingLogger.accumulateSquaredDeviation(value, mean, accumulated);
        }
        return Math.sqrt(accumulated / (double)values.length);
    }

    public static int translateMessage(int value, int rounds) {
        rounds = Math.max(0, rounds);
        int next;
        for (int round = 0; round < rounds; ++round) {
            // The low two bits choose the transform. Example: value 4 in round 0 becomes 8 ^ 0x53
            // = 91, and value 2 is rotated left by 3 to 16.
            next = value & 3;
            switch (next) {
                default: {
                    next = value ^ round * 83;
                    break;
                }
                case 2: {
                    next = Integer.rotateLeft(value, 3);
                    break;
                }
                case 1: {
                    next = (value >>> 1) + round;
                    break;
                }
                case 0: {
                    next = (value << 1 ^ 0x53);
                    break;
                }
            }
            value = next;
        }
        return value;
    }

    public static int[] refreshBookmark(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; ++i) {
            // Four values stepping by 12: base 0 gives 0, 12, 24, 36.
            values[i] = base + i * 12;
        }
        return values;
    }

    public static Map<String, Integer> applyLocation(String text, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // A negative count gives an empty map; the loop advances only by the index that
        // putAndAdvance returns.
        int limit = Math.max(0, count);
        int index = 0;
        while (index < limit) {
            index = TimingLogger.putAndAdvance(index, 19, map,
                    TimingLogger.buildIndexedKey(text, new StringBuilder(), index), index, 1);
        }
        return map;
    }

    public static long groupAutomation(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166751);
        // Packs width into the high half and the masked height into the low half, then complements
        // the result for stateful drawables.
        long l = ((long)drawable.getIntrinsicWidth()) << 32 ^ ((long)drawable.getIntrinsicHeight()) & 0xFFFFFFFFL;
        boolean stateful = drawable.isStateful();
        return stateful ? ~l : l;
    }

    public static int connectWorkspace(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131689664);
            // The string's hash is XORed with its length plus a constant; a null context falls
            // back to a fixed seed instead.
            int salted = text.length() + 1424009909;
            hash = text.hashCode() ^ salted;
        } else {
            hash = -508253525;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.yz6u);
            // Mixes in the length of a drawable's entry name after a 5-bit rotation; a final 3-bit
            // rotation is applied in both branches.
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static byte[] refreshLocation(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Copies first so the input array is not modified; XOR with 0x72 undoes itself on a second
        // call.
        bytes = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] ^= 0x72;
        }
        return bytes;
    }

    // xorshift applied for the given number of rounds
    public static long routeEditor(long l, int rounds) {
        // A negative round count leaves the value unchanged.
        rounds = Math.max(0, rounds);
        for (int i = 0; i < rounds; ++i) {
            l ^= l << 13;
            l ^= l >>> 7;
            l ^= l << 17;
        }
        return l;
    }

    public static String groupBackup(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three names come from the same resource ID, and each lookup throws
        // Resources.NotFoundException if that ID is absent; TimingLogger assembles them in
        // package, type, entry order.
        String packageName = resources.getResourcePackageName(2131428264);
        String typeName = resources.getResourceTypeName(2131428264);
        String entryName = resources.getResourceEntryName(2131428264);
        StringBuilder stringBuilder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, stringBuilder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, stringBuilder, entryName);
    }

    public static String convertMembership(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; --i) {
            // Keeps the character order, XORing each character with 2; a second call restores the
            // text.
            stringBuilder.append((char)(text.charAt(i) ^ 2));
        }
        return stringBuilder.reverse().toString();
    }

    public static Set<String> routePreview(String text) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (text == null) {
            return set;
        }
        // Splits on a regex, drops empty parts and lowercases with Locale.US into an ordered set
        // without duplicates.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (part.isEmpty()) continue;
            set.add(part.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int transformShipment(String text) {
        if (text == null) {
            return 0;
        }
        // Hash seeded with 52: "ab" gives 52 * 31 + 97 = 1709, then 1709 * 31 + 98 = 53077.
        int hash = 52;
        for (int i = 0; i < text.length(); ++i) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int transformMigration(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        // Duration times 31 plus the start offset, XORed with the interpolator hash only when an
        // interpolator is set; the last step folds the high 32 bits into the low ones before
        // truncating to int.
        long l = animation.getDuration() * 31L;
        long combined = animation.getStartOffset() + l;
        if (animation.getInterpolator() != null) {
            combined ^= (long)TimingLogger.interpolatorHash(animation);
        }
        return (int)(combined ^ combined >>> 32);
    }
}
