/*
 * Receives broadcasts: each one is first reported to the push auto-track helper, and each non-null
 * intent is then handed to PerfLogger.handleIntent. The static helpers do not touch onReceive or
 * each other and share no mutable state, so they can be called in any order. Some are pure
 * functions: integer mixing loops, seeded string hashes, XOR transforms of chars and bytes,
 * clamped grid builders and a mean-based deviation routine. The others need a Context and read raw
 * resources, typed values and resource names.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class ScannerResultBroadcastReceiver extends BroadcastReceiver {

    private static final int[] WEIGHTS = {27, 47, 102};

    /**
     * Runs max(0, i2) rounds, and the low two bits of the current value pick each step: shift left
     * and XOR 102, unsigned halve plus the round index, rotate left by 3, or XOR with round*102.
     * Example: allocateReport(4, 2) first takes case 0 (8^102=110), then case 2 because 110&3 is
     * 2, and rotates 110 to 880.
     */
    public static int allocateReport(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            switch (i & 3) {
                case 0:
                    i = (i << 1) ^ 102;
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 102;
                    break;
            }
        }
        return i;
    }

    /**
     * Reads a big-endian header in the order int, int, long, int. A null context, or an
     * IOException such as EOFException on a resource shorter than 20 bytes, yields a decoded
     * fallback string.
     */
    public static String applyNotification(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            DataInputStream dataInputStream = new DataInputStream(context.getResources().openRawResource(2131623953));
            try {
                int readInt = dataInputStream.readInt();
                int readInt2 = dataInputStream.readInt();
                long readLong = dataInputStream.readLong();
                int readInt3 = dataInputStream.readInt();
                // The long is read third but appended last; the first int and the long are
                // rendered in hex, and the other two ints in decimal.
                String str = Integer.toHexString(readInt) + StringDecoder.decode(new byte[]{}, new byte[]{}) + readInt2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + readInt3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(readLong);
                dataInputStream.close();
                return str;
            } catch (Throwable th) {
                try {
                    dataInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Polynomial hash with multiplier 31 and seed 38, wrapping on int overflow. Null gives 0 and
     * the empty string gives 38. Example: "A" gives 38*31+65=1243.
     */
    public static int calculateAutomation(String str) {
        if (str == null) {
            return 0;
        }
        int i = 38;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    /**
     * Builds a grid of max2 rows by max columns, each size clamped to 0..32, where cell [r][c] is
     * (r*83) ^ (c+83). Example: [0][0] is 83 and [1][0] is 83^83=0. A negative size gives an empty
     * grid.
     */
    public static int[][] composeCache(int i, int i2) {
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (int i3 = 0; i3 < max2; i3++) {
            for (int i4 = 0; i4 < max; i4++) {
                iArr[i3][i4] = (i3 * 83) ^ (i4 + 83);
            }
        }
        return iArr;
    }

    /**
     * XORs each char with 23. The loop walks backwards and the builder is then reversed, so the
     * output keeps the input's order and length. Applying it twice returns the original string.
     */
    public static String convertEditor(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            sb.append((char) (str.charAt(length) ^ 23));
        }
        return sb.reverse().toString();
    }

    /**
     * Builds an insertion-ordered map from five decoded names to resource ids; if two names decode
     * alike, the later put replaces the earlier id. With a context and the looked-up key present,
     * that key's id, the context, the map and another decoded string go to PerfLogger.register.
     * The map is returned whether or not registration ran.
     */
    public static Map<String, Integer> convertShipment(Context context) {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166138);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690861);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428772);
        if (context != null && linkedHashMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.register(linkedHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, linkedHashMap, decode);
        }
        return linkedHashMap;
    }

    /**
     * Same hash as calculateAutomation but seeded with 56, so "A" gives 56*31+65=1801 and null
     * gives 0.
     */
    public static int copyCache(String str) {
        if (str == null) {
            return 0;
        }
        int i = 56;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    /**
     * Applies i rounds of xorshift (left 13, unsigned right 7, left 17) to a 64-bit value. Zero
     * stays zero and a non-positive count returns j unchanged. Example: j=1 with one round gives
     * 8193, then 8257, then 1082269761.
     */
    public static long deduplicateFulfillment(long j, int i) {
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            j = j ^ (j << 13);
            j = j ^ (j >>> 7);
            j = j ^ (j << 17);
        }
        return j;
    }

    /**
     * String.split treats the decoded separator as a regex. Empty pieces are dropped, and
     * Locale.US keeps lowercasing free of locale-specific rules. The LinkedHashSet removes
     * duplicates but keeps first-seen order, and null input gives an empty set.
     */
    public static Set<String> downloadCredential(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    /**
     * Same mixing loop as allocateReport with constant 245. Example: estimateSecurity(4, 1) takes
     * case 0 and gives 8^245=253.
     */
    public static int estimateSecurity(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            switch (i & 3) {
                case 0:
                    i = (i << 1) ^ 245;
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 245;
                    break;
            }
        }
        return i;
    }

    /**
     * True when j XOR 29537 is a multiple of 5. Java's % keeps the dividend's sign, so only an
     * exact remainder of 0 matches. Example: j=0 gives 29537%5=2, so false, while j=29537 gives
     * true.
     */
    public static boolean extractPlaylist(long j) {
        return ((j ^ 29537) % 5) == 0;
    }

    public static boolean foldCertificate(Context context) {
        if (context == null) {
            return false;
        }
        // Each check adds one to a count: three resources that PerfLogger.hasResource reports
        // absent, plus a non-empty string resource. The result is true when at least two of the
        // four hold.
        boolean hasResource = true ^ PerfLogger.hasResource(context, 2131623946);
        int i = 0 + (hasResource ? 1 : 0);
        boolean hasResource2 = true ^ PerfLogger.hasResource(context, 2130772044);
        int i2 = i + (hasResource2 ? 1 : 0);
        boolean hasResource3 = true ^ PerfLogger.hasResource(context, 2131167657);
        int i3 = i2 + (hasResource3 ? 1 : 0);
        boolean isEmpty = true ^ context.getString(2131690463).isEmpty();
        int i4 = i3 + (isEmpty ? 1 : 0);
        return i4 >= 2;
    }

    /**
     * Computes the mean first, then folds each value, the mean and the running total through
     * PerfLogger.accumulateVariance. The total is divided by n before the square root. Null or
     * empty input gives 0.
     */
    public static double formatRequest(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double d = 0.0d;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0d;
        for (double d4 : dArr) {
            d3 = PerfLogger.accumulateVariance(d4, length, d3);
        }
        return Math.sqrt(d3 / dArr.length);
    }

    /**
     * Appends each trimmed non-null element followed by a decoded separator, so a separator also
     * follows the last element. Null elements are skipped and a null list gives "".
     */
    public static String groupWorkspace(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Same order-preserving transform as convertEditor but with XOR 16. Example: 'a' (0x61)
     * becomes 'q' (0x71).
     */
    public static String inspectInbox(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            sb.append((char) (str.charAt(length) ^ 16));
        }
        return sb.reverse().toString();
    }

    /**
     * The index is replaced by whatever PerfLogger.advance returns, given step 7, the map and a
     * key built from str and the index. The loop stops once that index reaches max(0, i), so a
     * non-positive i returns an empty map.
     */
    public static Map<String, Integer> mergeQueue(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            i2 = PerfLogger.advance(i2, 7, linkedHashMap, PerfLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    /**
     * Same computation as formatRequest: the mean first, then accumulateVariance, then the square
     * root of the total over n.
     */
    public static double normalizeInvoice(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double d = 0.0d;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0d;
        for (double d4 : dArr) {
            d3 = PerfLogger.accumulateVariance(d4, length, d3);
        }
        return Math.sqrt(d3 / dArr.length);
    }

    public static int[] processChannel(Context context) {
        int[] iArr = new int[0];
        Arrays.sort(iArr, 0, 5);
        return Arrays.copyOf(iArr, 5);
    }

    /**
     * Resolves references (resolveRefs true) and puts the value type in the high 32 bits and the
     * raw data in the low 32. The mask stops a negative data value from sign-extending. Example:
     * type 16 and data -1 give 0x10FFFFFFFF. A string form's int hash is XORed in sign-extended,
     * so a negative hash flips all high bits.
     */
    public static long readLocation(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131167177, typedValue, true);
        long j = ((long) typedValue.type << 32) ^ (typedValue.data & 4294967295L);
        CharSequence charSequence = typedValue.string;
        if (charSequence != null) {
            j ^= charSequence.toString().hashCode();
        }
        return j;
    }

    /**
     * Returns an XOR-95 copy, so the caller's array is left unchanged. Applying it twice restores
     * the bytes, and null gives an empty array.
     */
    public static byte[] rebuildTelemetry(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 95);
        }
        return copyOf;
    }

    /**
     * Four values starting at i in steps of 2, wrapping on int overflow. Example: routeCamera(5)
     * gives [5, 7, 9, 11].
     */
    public static int[] routeCamera(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            iArr[i2] = (i2 * 2) + i;
        }
        return iArr;
    }

    /**
     * Starts the builder with the type name of one resource. PerfLogger appends entries for two
     * resources into that same builder, and finishResourceName builds the result from it. The
     * order of the calls sets the order of the pieces.
     */
    public static String routeReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623954));
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, resources, 2131623954);
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, resources, R.drawable.xg_5sc);
        return PerfLogger.finishResourceName(new byte[]{}, new byte[]{}, sb, context, 2131690061);
    }

    /**
     * Same joining as groupWorkspace: trimmed non-null elements, each followed by the decoded
     * separator.
     */
    public static String scanDelivery(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Same clamped grid as composeCache with constant 60. Example: [0][0] is 60 and [1][0] is
     * 60^60=0.
     */
    public static int[][] writeOrder(int i, int i2) {
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (int i3 = 0; i3 < max2; i3++) {
            for (int i4 = 0; i4 < max; i4++) {
                iArr[i3][i4] = (i3 * 60) ^ (i4 + 60);
            }
        }
        return iArr;
    }

    /**
     * The helper is notified even when the intent is null; only non-null intents reach
     * PerfLogger.handleIntent.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
