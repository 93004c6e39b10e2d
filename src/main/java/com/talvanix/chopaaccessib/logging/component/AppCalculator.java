/*
 * Groups standalone static helpers that turn integers, strings, byte arrays, lists and Android
 * resources into derived numbers, arrays, sets, maps and joined strings. No method writes a field
 * of this class, so the helpers can be called in any order. The Context-based methods read
 * resource IDs and return a fixed fallback when the Context is null. String joining, map filling
 * and the deviation sum are delegated to TimingLogger and StringDecoder. An instance only carries
 * a marker and a revision fixed in the constructor, and describe ignores both.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AppCalculator {
    private static final int[] SEED_VALUES = {29, 71, 182};
    private final String marker;
    private final long revision;

    public AppCalculator() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 89814L;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32 bits, then
     * inverts every bit for a stateful drawable; width 24 and height 16 give 0x0000001800000010.
     */
    public static long mergeBilling(final Context context) {
        if (context == null) {
            return 0L;
        }
        final Drawable drawable = context.getResources().getDrawable(2131166979);
        final long n = (long)drawable.getIntrinsicHeight();
        final long n2 = (long)drawable.getIntrinsicWidth() << 32;
        // Masking keeps a negative height, such as -1 for no intrinsic size, from sign-extending
        // into the width half.
        final long n3 = n & 0xFFFFFFFFL;
        return drawable.isStateful() ? (~(n3 ^ n2)) : (n3 ^ n2);
    }

    /**
     * Runs n2 rounds of the 13/7/17 shift-and-XOR mix; a zero or negative n2 returns n unchanged,
     * and a zero seed stays zero.
     */
    public static long registerPermission(long n, final int n2) {
        for (int i = 0; i < Math.max(0, n2); ++i) {
            n ^= n << 13;
            n ^= n >>> 7;
            n ^= n << 17;
        }
        return n;
    }

    /**
     * Returns n, n+4, n+8 and n+12, so 5 gives [5, 9, 13, 17]; sums near Integer.MAX_VALUE wrap.
     */
    public static int[] reconcilePermission(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            array[i] = n + i * 4;
        }
        return array;
    }

    public static boolean translateDatabase(final long n) {
        // The low two bits of 0x13C28 are zero, so this is true exactly when n is a multiple of 4:
        // 8 gives true and 6 gives false.
        return ((n ^ 0x13C28L) & 0x3L) == 0x0L;
    }

    /**
     * Null elements are skipped, and the decoded string is appended after every kept element, the
     * last one included; a null list gives an empty string.
     */
    public static String validateConfig(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (final String value : list) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[] syncSearch(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            array[i] = n + i * 4;
        }
        return array;
    }

    /**
     * Works on a copy, so the caller's array is untouched, and applying it twice restores the
     * input.
     */
    public static byte[] collectProduct(final byte[] array) {
        if (array == null) {
            return new byte[0];
        }
        final byte[] copy = Arrays.copyOf(array, array.length);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= 0x3A;
        }
        return copy;
    }

    /**
     * Letters and digits are lowercased and folded in as c + 31n, while any other char is XORed
     * in; "A-b" gives 97, then 97 ^ 45 = 76, then 98 + 76*31 = 2454, and long strings wrap.
     */
    public static int formatClipboard(final Context context) {
        if (context == null) {
            return 0;
        }
        final String string = context.getString(2131689859);
        int n = 0;
        for (int i = 0; i < string.length(); ++i) {
            final char char1 = string.charAt(i);
            if (Character.isLetterOrDigit(char1)) {
                n = Character.toLowerCase(char1) + n * 31;
            }
            else {
                n ^= char1;
            }
        }
        return n;
    }

    /**
     * Walking backwards and then reversing keeps the original order, so the net effect is each
     * char XORed with 0x15; "A" becomes "T".
     */
    public static String groupUpload(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            sb.append((char)(s.charAt(i) ^ 0x15));
        }
        return sb.reverse().toString();
    }

    /**
     * Equals 78 * 31^length + s.hashCode() with int wraparound, so the empty string gives 78.
     */
    public static int filterPermission(final String s) {
        if (s == null) {
            return 0;
        }
        int n = 78;
        for (int i = 0; i < s.length(); ++i) {
            n = n * 31 + s.charAt(i);
        }
        return n;
    }

    /**
     * Each round picks a step from the low two bits: 0 shifts left and XORs 0xB2, 1 shifts right
     * unsigned and adds the round index, 2 rotates left by 3, and 3 XORs in index*178. For n=4 and
     * n2=2: 8 ^ 0xB2 = 186, whose low bits are 2, so the result is 1488.
     */
    public static int refreshCheckout(int n, final int n2) {
        for (int i = 0; i < Math.max(0, n2); ++i) {
            final int n3 = n & 0x3;
            if (n3 != 0) {
                if (n3 != 1) {
                    if (n3 != 2) {
                        n ^= i * 178;
                    }
                    else {
                        n = Integer.rotateLeft(n, 3);
                    }
                }
                else {
                    n = (n >>> 1) + i;
                }
            }
            else {
                n = (n << 1 ^ 0xB2);
            }
        }
        return n;
    }

    /**
     * The empty loop body leaves all work to the update clause, and the LinkedHashMap keeps
     * entries in index order; a zero or negative n returns an empty map.
     */
    public static Map<String, Integer> applyAccount(final String s, final int n) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        // the helper stores the entry for the indexed key and returns the next index
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.putHashedAndAdvance(i, 3,
                linkedHashMap,
                TimingLogger.buildIndexedKey(s, new StringBuilder(), i), i, 1)) {}
        return linkedHashMap;
    }

    public static int foldNavigation(final String s) {
        if (s == null) {
            return 0;
        }
        int n = 70;
        for (int i = 0; i < s.length(); ++i) {
            n = n * 31 + s.charAt(i);
        }
        return n;
    }

    /**
     * Joins the package, type and entry names of one resource ID through TimingLogger; an ID that
     * is not defined makes the Resources lookups throw Resources.NotFoundException.
     */
    public static String indexAuth(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String resourcePackageName = resources.getResourcePackageName(2131429567);
        final String resourceTypeName = resources.getResourceTypeName(2131429567);
        final String resourceEntryName = resources.getResourceEntryName(2131429567);
        final StringBuilder sb = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }

    /**
     * Empty tokens are dropped, and lowercasing under Locale.US keeps results independent of the
     * device locale. The linked set keeps first-seen order and merges tokens that differ only in
     * case.
     */
    public static Set<String> allocatePayment(final String s) {
        final LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        for (final String s2 : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!s2.isEmpty()) {
                set.add(s2.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int[][] groupEditor(final int n, final int n2) {
        // Both sizes are clamped to 0..32, with n2 as rows and n as columns; cell (1,0) is 17 ^ 17
        // = 0 and cell (0,3) is 20.
        final int max = Math.max(0, Math.min(32, n));
        final int max2 = Math.max(0, Math.min(32, n2));
        final int[][] array = new int[max2][max];
        for (int i = 0; i < max2; ++i) {
            for (int j = 0; j < max; ++j) {
                array[i][j] = (j + 17) ^ i * 17;
            }
        }
        return array;
    }

    /**
     * Makes two passes, first the mean and then a per-element value from TimingLogger accumulated
     * against that mean. It divides the total by the length, not by length - 1, and takes the
     * root; an empty or null array returns 0.0 before any division.
     */
    public static double balanceBackup(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double n = 0.0;
        for (final double n2 : array) {
            n += n2;
        }
        final double n3 = n / array.length;
        double n4 = 0.0;
        for (final double n5 : array) {
            n4 = TimingLogger.addSquaredDeviation(n5, n3, n4);
        }
        return Math.sqrt(n4 / array.length);
    }

    /**
     * With a null Context both steps are skipped and the result is the fixed seed rotated left by
     * 3. Otherwise the string's length and hash replace the seed, and the resource entry name's
     * length is XORed into a 5-bit rotation of it.
     */
    public static int checkWorkspace(final Context context) {
        int n = -508247052;
        if (context != null) {
            final String string = context.getString(2131690651);
            n = ((string.length() + 1424210572) ^ string.hashCode());
        }
        int n2 = n;
        if (context != null) {
            final String resourceEntryName = context.getResources().getResourceEntryName(2131167417);
            n2 = (resourceEntryName.length() ^ Integer.rotateLeft(n, 5));
        }
        return Integer.rotateLeft(n2, 3);
    }

    /**
     * Folds duration*31 + start offset into 32 bits the way Long.hashCode does, mixing in the
     * interpolator hash only when an interpolator is set.
     */
    public static int publishFulfillment(final Context context) {
        if (context == null) {
            return 0;
        }
        final Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        long n = animation.getDuration() * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            n ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int)(n ^ n >>> 32);
    }

    /**
     * Same rule as validateConfig: null elements are skipped and the decoded string follows every
     * trimmed element.
     */
    public static String publishCheckout(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (final String value : list) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Decodes anew on each call and reads neither field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
