/*
 * Broadcast receiver whose onReceive reports each broadcast to a push auto-track helper and then
 * hands a non-null intent to TimingLogger.handleIntent. The public static helpers beside it are
 * independent computations over their arguments or over resources read through a Context. None is
 * called from onReceive or from another helper, and no mutable state is shared. Several are
 * identical apart from their name or one seed, step or mask constant, so a change to one usually
 * has a twin elsewhere in the file.
 */
package com.talvanix.chopaaccessib.auth;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DataSyncReceiver extends android.content.BroadcastReceiver {
    private static final int[] STATE_TABLE = {50, 145, 30};

    /**
     * True when j XOR 97443 is a multiple of 6; Java's % keeps the dividend's sign, so a result
     * like -6 still gives remainder 0. Example: j = 97443 gives 0, which returns true.
     */
    public static boolean collectUpload(long j) {
        return ((j ^ 97443L) % 6) == 0;
    }

    /**
     * Population standard deviation: the mean is computed first, then each value, the mean and the
     * running total go to TimingLogger.accumulateSquaredDiff, whose return is the new total, and
     * the total is divided by n (not n-1) before the square root. Null or empty input returns 0.0
     * instead of dividing by zero.
     */
    public static double connectLocation(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0;
        }
        double d = 0.0;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0;
        for (double d4 : dArr) {
            d3 = TimingLogger.accumulateSquaredDiff(d4, length, d3);
        }
        return Math.sqrt(d3 / dArr.length);
    }

    /**
     * The first argument sets the column count and the second the row count, each clamped to
     * 0..32, so negatives give empty rows and large values stop at 32. Cell [r][c] = (r*31) ^
     * (c+31); for example [1][0] = 31 ^ 31 = 0.
     */
    public static int[][] decryptUser(int i, int i2) {
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (int i3 = 0; i3 < max2; i3++) {
            for (int i4 = 0; i4 < max; i4++) {
                iArr[i3][i4] = (i3 * 31) ^ (i4 + 31);
            }
        }
        return iArr;
    }

    /**
     * Puts the drawable's intrinsic width in the high 32 bits and its height in the low 32. The
     * height mask stops a negative height (-1 means no intrinsic size) from sign-extending over
     * the width bits. A stateful drawable returns the bitwise complement.
     */
    public static long dispatchFulfillment(android.content.Context context) {
        if (context == null) {
            return 0L;
        }
        android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(R.drawable.xg0wgc);
        long intrinsicWidth = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 4294967295L);
        return drawable.isStateful() ? ~intrinsicWidth : intrinsicWidth;
    }

    /**
     * XORs each char with 28 while walking from the end, then reverses the builder, so the output
     * keeps the input's order. Applying it twice restores the original; null gives an empty
     * string.
     */
    public static String dispatchTask(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            sb.append((char) (str.charAt(length) ^ 28));
        }
        return sb.reverse().toString();
    }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x21 undoes itself when
     * applied twice. Null gives a zero-length array.
     */
    public static byte[] downloadDatabase(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        byte[] copyOf = java.util.Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 0x21);
        }
        return copyOf;
    }

    /**
     * Polynomial hash in the form of String.hashCode but seeded with 72, with silent int
     * wraparound. "A" (65) gives 72*31+65 = 2297, an empty string gives 72, and null gives 0.
     */
    public static int downloadShortcut(String str) {
        if (str == null) {
            return 0;
        }
        int i = 72;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    /**
     * Joins the package, type and entry names of one fixed resource ID through TimingLogger's
     * builder helpers. getResource*Name throws Resources.NotFoundException if that ID does not
     * exist.
     */
    public static String estimateNavigation(android.content.Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131429217);
        String resourceTypeName = resources.getResourceTypeName(2131429217);
        String resourceEntryName = resources.getResourceEntryName(2131429217);
        StringBuilder sb = TimingLogger.startBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendPartAndFinish(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }

    /**
     * Trims each non-null element and appends StringDecoder.decode's output after every element,
     * including the last. Null elements are skipped and a null list gives an empty string.
     */
    public static String foldReceipt(java.util.List<String> list) {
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
     * Same hash as downloadShortcut with seed 89: an empty string gives 89 and null gives 0.
     */
    public static int joinContent(String str) {
        if (str == null) {
            return 0;
        }
        int i = 89;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    /**
     * Runs i xorshift rounds (left 13, unsigned right 7, left 17). If i <= 0, j is returned
     * unchanged, and j = 0 stays 0 because each step only XORs in shifted copies of itself.
     */
    public static long measureDelivery(long j, int i) {
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            j ^= j << 13;
            j ^= j >>> 7;
            j ^= j << 17;
        }
        return j;
    }

    /**
     * Repeats i2 times, choosing a step by the low two bits of i: 0 doubles and XORs 128, 1 shifts
     * right unsigned and adds the round index, 2 rotates left by 3, and 3 XORs in round*128.
     * Example: i = 4, i2 = 1 has low bits 0 and gives 8 ^ 128 = 136.
     */
    public static int measureSecurity(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            int i4 = i & 3;
            if (i4 == 0) {
                i = (i << 1) ^ 128;
            } else if (i4 == 1) {
                i = (i >>> 1) + i3;
            } else if (i4 != 2) {
                i ^= i3 * 128;
            } else {
                i = Integer.rotateLeft(i, 3);
            }
        }
        return i;
    }

    /**
     * Same layout and clamping as decryptUser, with 99 in place of 31; for example [0][0] = 0 ^ 99
     * = 99.
     */
    public static int[][] mergeStorage(int i, int i2) {
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (int i3 = 0; i3 < max2; i3++) {
            for (int i4 = 0; i4 < max; i4++) {
                iArr[i3][i4] = (i3 * 99) ^ (i4 + 99);
            }
        }
        return iArr;
    }

    /**
     * The loop has no body. Each step builds a key for index i2 with TimingLogger.buildKey and
     * passes it, the map and the index to TimingLogger.advance, whose return becomes the next i2.
     * What lands in the map and when the loop stops therefore depend on advance. If i <= 0, an
     * empty map is returned.
     */
    public static java.util.Map<String, Integer> normalizeStatus(String str, int i) {
        java.util.LinkedHashMap linkedHashMap = new java.util.LinkedHashMap();
        for (int i2 = 0; i2 < Math.max(0, i); i2 = TimingLogger.advance(i2, 3, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    /**
     * Mixes the animation's duration and start offset as 31*duration + offset, and XORs in
     * TimingLogger.animationHash only when an interpolator is set. The 64-bit value is folded to
     * an int by XORing its halves, the same fold Long.hashCode uses.
     */
    public static int observeImport(android.content.Context context) {
        if (context == null) {
            return 0;
        }
        android.view.animation.Animation loadAnimation = android.view.animation.AnimationUtils.loadAnimation(context, 2130772038);
        long duration = (31 * loadAnimation.getDuration()) + loadAnimation.getStartOffset();
        if (loadAnimation.getInterpolator() != null) {
            duration ^= (long) TimingLogger.animationHash(loadAnimation);
        }
        return (int) (duration ^ (duration >>> 32));
    }

    /**
     * Streams a raw resource in 256-byte chunks into a multiply-by-33 XOR hash seeded with 471.
     * Only the bytes actually read in each chunk count, and the 255 mask keeps negative bytes from
     * sign-extending. An IOException XORs a constant into the partial hash instead of propagating,
     * and three rotate-and-XOR rounds plus a final XOR mix the result.
     */
    public static int observeUpload(android.content.Context context) {
        int i = 471;
        if (context == null) {
            return 471;
        }
        android.content.res.Resources resources = context.getResources();
        try {
            java.io.InputStream openRawResource = resources.openRawResource(2131623945);
            try {
                byte[] bArr = new byte[256];
                while (true) {
                    int read = openRawResource.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    for (int i2 = 0; i2 < read; i2++) {
                        i = (bArr[i2] & 255) ^ (i * 33);
                    }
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
            // This close covers only the normal path; the catch above closes on the error path.
            openRawResource.close();
        } catch (java.io.IOException unused) {
            i ^= 0x7f0e0009;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(i, 3) ^ 0x7f010047, 5) ^ 0x7f07061f, 7)
                ^ 0x7f0f056d;
    }

    /**
     * Four values from i with step 5, so 10 gives {10, 15, 20, 25}; a large i wraps on overflow.
     */
    public static int[] parseImage(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            iArr[i2] = (i2 * 5) + i;
        }
        return iArr;
    }

    /**
     * Same trim-and-append behaviour as foldReceipt.
     */
    public static String processPreference(java.util.List<String> list) {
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
     * Four values from i with step 4, so 10 gives {10, 14, 18, 22}.
     */
    public static int[] publishEditor(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            iArr[i2] = (i2 * 4) + i;
        }
        return iArr;
    }

    /**
     * Stores four fixed resource IDs under keys from StringDecoder.decode, then a fifth value.
     * With a null context that value is -737504278, which is 0xd40a93ea itself, the same as a zero
     * result from TimingLogger.resolveId. Otherwise it is resolveId's result for the string
     * resource XORed with that mask.
     */
    public static android.os.Bundle refreshClipboard(android.content.Context context) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167107);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691366);
        int i = -737504278;
        if (context != null) {
            String string = context.getString(2131691366);
            i = 0xd40a93ea ^ TimingLogger.resolveId(new byte[]{}, new byte[]{}, bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        return bundle;
    }

    /**
     * Mixes a string resource's hash with its length plus a constant, rotates left 5, XORs in the
     * length of a resource entry name, then rotates left 3. With a null context, only the fallback
     * constant is rotated by 3.
     */
    public static int registerDownload(android.content.Context context) {
        int identifier;
        if (context != null) {
            String string = context.getString(2131690905);
            identifier = string.hashCode() ^ (string.length() + 1427934478);
        } else {
            identifier = -508126926;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167177);
            identifier = Integer.rotateLeft(identifier, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(identifier, 3);
    }

    /**
     * Same population standard deviation as connectLocation, with 0.0 for null or empty input.
     */
    public static double storeEvent(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0;
        }
        double d = 0.0;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0;
        for (double d4 : dArr) {
            d3 = TimingLogger.accumulateSquaredDiff(d4, length, d3);
        }
        return Math.sqrt(d3 / dArr.length);
    }

    /**
     * Same state machine as measureSecurity with 17 in place of 128; i = 4, i2 = 1 gives 8 ^ 17 =
     * 25.
     */
    public static int uploadReport(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            int i4 = i & 3;
            if (i4 == 0) {
                i = (i << 1) ^ 17;
            } else if (i4 == 1) {
                i = (i >>> 1) + i3;
            } else if (i4 != 2) {
                i ^= i3 * 17;
            } else {
                i = Integer.rotateLeft(i, 3);
            }
        }
        return i;
    }

    /**
     * Same bodyless loop as normalizeStatus, except that advance receives 17 where that method
     * passes 3.
     */
    public static java.util.Map<String, Integer> validateStatus(String str, int i) {
        java.util.LinkedHashMap linkedHashMap = new java.util.LinkedHashMap();
        for (int i2 = 0; i2 < Math.max(0, i); i2 = TimingLogger.advance(i2, 17, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    /**
     * Splits on the regex returned by StringDecoder.decode and drops empty pieces. Lower-casing
     * with Locale.US keeps results the same across device locales. The linked set removes
     * duplicates and keeps first-seen order. Null gives an empty set.
     */
    public static java.util.Set<String> weaveGallery(String str) {
        java.util.LinkedHashSet linkedHashSet = new java.util.LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(java.util.Locale.US));
            }
        }
        return linkedHashSet;
    }

    /**
     * The tracking call runs for every broadcast, so a null intent still gets it; only a non-null
     * intent reaches handleIntent.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
