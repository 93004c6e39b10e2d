/*
 * Standalone static helpers with no shared state: xorshift-style mixing of longs and ints, XOR
 * masking of byte arrays and strings, short arithmetic sequences, hashes over strings and Android
 * resources, token splitting and joining, and a population standard deviation. No method calls
 * another method of this class, so they can be called in any order. Instances only carry the two
 * final fields set in the constructor, and none of the static methods reads them.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class TokenExpander {
    private static final int[] STATE_TABLE = new int[]{42, 17, 168};

    private final String marker;

    private final long revision;

    public TokenExpander() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 28871L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // xorshift rounds
    public static long encryptPlaylist(long j, int i) {
        // The round count is clamped with Math.max, so zero or a negative count returns j
        // unchanged.
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            // Left shifts drop the bits pushed past bit 63. The unsigned >>> fills with zeros, so
            // the sign bit is not smeared across the value.
            j = j ^ (j << 13);
            j = j ^ (j >>> 7);
            j = j ^ (j << 17);
        }
        return j;
    }

    public static boolean collectFilter(long j) {
        // Java's % keeps the sign of the dividend, yet any multiple of 9, such as -9 % 9, still
        // gives 0. For example, j = 0xD811 XORs to 0 and returns true.
        return ((j ^ 0xD811L) % 9L) == 0L;
    }

    public static Bundle createBilling(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg30hn);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.mvqq);
        // A null context stores the bare constant. Otherwise the constant is XORed with the
        // PerfLogger result, and that call receives the bundle after the four entries above are
        // already in it.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), context == null ? -735292762 : -735292762 ^ PerfLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle, context.getString(R.string.mvqq)));
        return bundle;
    }

    public static byte[] appendTelemetry(byte[] bArr) {
        if (bArr == null) {
            // Null yields an empty array rather than null, so callers can always read length.
            return new byte[0];
        }
        // The input is copied first, so the caller's array is never modified. XOR with 113 is its
        // own inverse, so applying the method twice restores the original bytes.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 113);
        }
        return copyOf;
    }

    public static int[] scanPreference(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Example: i = 5 gives [5, 7, 9, 11]. Values near Integer.MAX_VALUE wrap around to
            // negative.
            iArr[i2] = i + (2 * i2);
        }
        return iArr;
    }

    public static Map<String, Integer> decryptInventory(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            // The next index is whatever putAndAdvance returns, so the loop ends only once that
            // value reaches the clamped bound. A bound of zero or less leaves the map empty.
            i2 = PerfLogger.putAndAdvance(i2, 16, linkedHashMap, PerfLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    // Hashes a raw resource's bytes and mixes the result with fixed constants
    public static int connectShare(Context context) {
        int hashCode = 185;
        if (context == null) {
            // A null context returns the seed directly and skips the rotate/XOR mixing at the end.
            return 185;
        }
        Resources resources = context.getResources();
        try {
            InputStream openRawResource = resources.openRawResource(2131623954);
            try {
                byte[] bArr = new byte[256];
                while (true) {
                    int read = openRawResource.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    for (int i = 0; i < read; i++) {
                        // Each byte is masked to 0..255 so sign extension cannot flip high bits.
                        // Example: hash 185 and byte 65 give 185*33 = 6105, then 6105 ^ 65 = 6040.
                        // The int multiply wraps on overflow.
                        hashCode = (bArr[i] & 255) ^ (hashCode * 33);
                    }
                }
                if (openRawResource != null) {
                    // The stream is closed on the normal path here and on the failure path below,
                    // where a close error is attached as suppressed to the first error so it is
                    // not lost.
                    openRawResource.close();
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } catch (IOException unused) {
            // An IOException from read or close folds this constant into whatever partial hash was
            // built, and the final mixing still runs.
            hashCode ^= 0x7f0e0012;
        }
        // Three rounds of rotate-then-XOR by 3, 5 and 7 bits, then a final XOR, spread the byte
        // hash across all 32 bits.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hashCode, 3) ^ 0x7f01004b, 5) ^ 0x7f070441, 7) ^ 0x7f0f00da;
    }

    public static Set<String> scanFulfillment(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        // String.split takes a regex and drops trailing empty pieces, and the isEmpty check
        // removes the rest. Lowercasing with Locale.US avoids locale-dependent case rules. Tokens
        // differing only in case collapse into one, kept at its first position.
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    public static int[] balanceImport(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Example: i = 1 gives [1, 7, 13, 19].
            iArr[i2] = i + (6 * i2);
        }
        return iArr;
    }

    public static boolean mapPermission(long j) {
        // This follows the same test as collectFilter, but with a different constant and modulus
        // 7.
        return ((j ^ 0xD475L) % 7L) == 0L;
    }

    public static long verifyEditor(long j, int i) {
        // The steps match encryptPlaylist, so both methods return the same value for the same
        // arguments.
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            j = j ^ (j << 13);
            j = j ^ (j >>> 7);
            j = j ^ (j << 17);
        }
        return j;
    }

    public static int scheduleStatus(Context context) {
        int hashCode;
        if (context == null) {
            hashCode = -508187216;
        } else {
            String string = context.getString(2131690176);
            // The string's hashCode is XORed with its length plus a fixed offset.
            hashCode = string.hashCode() ^ (string.length() + 1426065488);
        }
        if (context != null) {
            // This step runs only with a context, so the null path just rotates the fixed constant
            // by 3.
            hashCode = Integer.rotateLeft(hashCode, 5) ^ context.getResources().getResourceEntryName(2131167657).length();
        }
        return Integer.rotateLeft(hashCode, 3);
    }

    public static int[][] decryptAuth(int i, int i2) {
        // Both sizes are clamped to 0..32, so -4 gives 0 and 100 gives 32. The parameters are then
        // reused as loop counters, with i2 as the row and i as the column.
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (i2 = 0; i2 < max2; i2++) {
            for (i = 0; i < max; i++) {
                // Example: row 1, column 2 gives 77 ^ 79 = 2.
                iArr[i2][i] = (i2 * 77) ^ (i + 77);
            }
        }
        return iArr;
    }

    public static int estimateApp(String str) {
        int hashCode = 29;
        if (str == null) {
            // Null returns 0, but an empty string returns the seed 29. Example: "a" gives 29*31 +
            // 97 = 996.
            return 0;
        }
        for (int i = 0; i < str.length(); i++) {
            hashCode = (hashCode * 31) + str.charAt(i);
        }
        return hashCode;
    }

    public static String serializeUser(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                stringBuilder.append(str.trim());
                // Each kept element is trimmed and followed by the decoded separator, so a
                // non-empty result ends with it. Null elements are skipped, and a null or empty
                // list gives "".
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return stringBuilder.toString();
    }

    public static String measureNotification(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            // Characters are read from the end and the builder is reversed afterwards, so the
            // original order is kept. Only each char is XORed with 9, for example 'A' (65) becomes
            // 'H' (72), and a second pass restores the input.
            stringBuilder.append((char) (str.charAt(length) ^ 9));
        }
        return stringBuilder.reverse().toString();
    }

    public static Set<String> createQueue(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        // The logic is identical to scanFulfillment: split, drop empty pieces, lowercase with
        // Locale.US, deduplicate in first-seen order.
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    public static int[] joinPreference(Context context) {
        int[] iArr = {};
        Arrays.sort(iArr);
        // Copying the empty array to length 5 pads it with zeros, so the result is always [0, 0,
        // 0, 0, 0] whatever the context.
        return Arrays.copyOf(iArr, 5);
    }

    public static long extractOrder(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        // Passing true resolves resource references, so the final value's type and data are read.
        context.getResources().getValue(2131166502, typedValue, true);
        long j = ((long) typedValue.type) << 32;
        // The type goes into the high 32 bits and data is masked as unsigned into the low 32. A
        // string hash, if present, is sign-extended and can also flip high bits.
        long j2 = j ^ (((long) typedValue.data) & 4294967295L);
        return typedValue.string == null ? j2 : j2 ^ ((long) typedValue.string.toString().hashCode());
    }

    // Population standard deviation
    public static double formatToken(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            // Null or empty input returns 0 before the division by the length.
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
            // Each element's contribution is accumulated through PerfLogger against the mean
            // computed above.
            d2 = PerfLogger.addSquaredDeviation(dArr[i], d, d2);
            i++;
        }
        // The sum is divided by n rather than n - 1, giving the population rather than the sample
        // figure.
        return Math.sqrt(d2 / ((double) dArr.length));
    }

    public static String transformFilter(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                stringBuilder.append(str.trim());
                // This works the same as serializeUser: trim each non-null element and append the
                // separator after it.
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return stringBuilder.toString();
    }

    public static Map<String, Integer> prepareProfile(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            i2 = PerfLogger.putAndAdvance(i2, 16, linkedHashMap, PerfLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    public static byte[] combineContact(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            // XOR with 80 is self-inverse, and the input array is copied first so it is left
            // untouched.
            copyOf[i] = (byte) (copyOf[i] ^ 80);
        }
        return copyOf;
    }

    public static String observeAddress(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder stringBuilder = new StringBuilder();
        // The result starts with the type name of the first resource. PerfLogger then appends two
        // more resource names and a string, and its final return value is the result.
        stringBuilder.append(resources.getResourceTypeName(2131623949));
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, stringBuilder, resources, 2131623949);
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, stringBuilder, resources, R.drawable.xgbyhn);
        return PerfLogger.appendString(new byte[]{}, new byte[]{}, stringBuilder, context, 2131690913);
    }

    public static int deduplicateNotification(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            // Each step branches on the low two bits of the current value. Cases 1 and 3 also use
            // the step index. Example: i = 4 and i2 = 1 take case 0, so (4 << 1) ^ 222 = 214.
            switch (i & 3) {
                case 0:
                    i = (i << 1) ^ 222;
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 222;
                    break;
            }
        }
        return i;
    }
}
