/*
 * Standalone static helpers in the same style as TokenExpander, but with their own constants: XOR
 * masking of strings and bytes, modulus tests, xorshift-style mixing, resource-derived values,
 * token splitting and small integer sequences. The methods share no state and never call each
 * other. The constructor only fills the two final fields, which the static methods do not read.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class UserSanitizer {
    private static final int[] SEED_VALUES = new int[]{44, 114, 236};

    private final String marker;

    private final long revision;

    public UserSanitizer() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 44955L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String writeTracking(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            // Reading backwards and then reversing keeps the character order, and only each char
            // is XORed with 31. Two passes restore the input.
            stringBuilder.append((char) (str.charAt(length) ^ 31));
        }
        return stringBuilder.reverse().toString();
    }

    // Population standard deviation
    public static double transformPlayer(double[] dArr) {
        // Null or empty input returns 0 rather than dividing by zero, and the final division is by
        // n.
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        int length = dArr.length;
        int i = 0;
        double d = 0.0d;
        for (int i2 = 0; i2 < length; i2++) {
            d += dArr[i2];
        }
        d /= (double) dArr.length;
        double d2 = 0.0d;
        length = dArr.length;
        while (i < length) {
            d2 = PerfLogger.addSquaredDeviation(dArr[i], d, d2);
            i++;
        }
        return Math.sqrt(d2 / ((double) dArr.length));
    }

    public static boolean mergeCatalog(long j) {
        // Example: j = 0x5369 XORs to 0 and returns true. Negative multiples of 9 also pass, since
        // % keeps the sign.
        return ((j ^ 0x5369L) % 9L) == 0L;
    }

    public static Map<String, Integer> publishAttachment(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            // This matches TokenExpander.decryptInventory except that 18 is passed instead of 16.
            // The returned index drives the loop toward the clamped bound.
            i2 = PerfLogger.putAndAdvance(i2, 18, linkedHashMap, PerfLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    public static long collectApp(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131166119, typedValue, true);
        long j = ((long) typedValue.type) << 32;
        long j2 = j ^ (((long) typedValue.data) & 4294967295L);
        // The type is placed in the high word and data, masked as unsigned, in the low word. The
        // optional string hash is XORed in. A null context gives 0.
        return typedValue.string == null ? j2 : j2 ^ ((long) typedValue.string.toString().hashCode());
    }

    public static int[][] measurePreview(int i, int i2) {
        // Both sizes are clamped to 0..32. For example, row 1, column 2 gives 84 ^ 86 = 2.
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (i2 = 0; i2 < max2; i2++) {
            for (i = 0; i < max; i++) {
                iArr[i2][i] = (i2 * 84) ^ (i + 84);
            }
        }
        return iArr;
    }

    public static byte[] normalizeCredential(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // A copy is masked, so the caller's array is unchanged. XOR with 38 undoes itself, and
        // null yields an empty array.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 38);
        }
        return copyOf;
    }

    public static String appendNavigation(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder stringBuilder = new StringBuilder();
        // The resource type name comes first. PerfLogger appends two names and a string, and its
        // last return value becomes the result.
        stringBuilder.append(resources.getResourceTypeName(2131623953));
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, stringBuilder, resources, 2131623953);
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, stringBuilder, resources, 2131167757);
        return PerfLogger.appendString(new byte[]{}, new byte[]{}, stringBuilder, context, R.string.xggcby);
    }

    public static int saveFilter(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            // The branch depends on the low two bits at each step. Example: i = 4 and i2 = 1 give
            // (4 << 1) ^ 36 = 44. A non-positive i2 returns i unchanged.
            switch (i & 3) {
                case 0:
                    i = (i << 1) ^ 36;
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 36;
                    break;
            }
        }
        return i;
    }

    public static Set<String> scanResponse(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        // The decoded regex splits the input. Empty pieces are dropped, and the rest are
        // lowercased with Locale.US and deduplicated in first-seen order.
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    public static int[] aggregateFulfillment(Context context) {
        int[] iArr = {};
        Arrays.sort(iArr);
        // The source array is empty, so the result is always five zeros.
        return Arrays.copyOf(iArr, 5);
    }

    // xorshift rounds
    public static long composePreference(long j, int i) {
        // Negative or zero round counts leave j as it is.
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            j = j ^ (j << 13);
            j = j ^ (j >>> 7);
            j = j ^ (j << 17);
        }
        return j;
    }

    public static int[] catalogMigration(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Example: i = 2 gives [2, 13, 24, 35].
            iArr[i2] = i + (11 * i2);
        }
        return iArr;
    }
}
