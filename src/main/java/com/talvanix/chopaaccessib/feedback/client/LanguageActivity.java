/*
 * Shows a layout when created and reports each new intent to the push auto-track helper. It also
 * holds unrelated static helpers, none of which the lifecycle methods call except scanWeb. The
 * helpers hash a raw resource stream and resource names, step small int state machines and
 * xorshift, compute a spread of doubles, build grids and offset arrays, XOR bytes and chars, split
 * and join strings, and fill a Bundle with resource ids and a derived hash. They share no mutable
 * state.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class LanguageActivity extends Activity {


    private static final int[] STATE_TABLE =  new int[]{ 79, 143, 54 };

    public static int replicateReward(Context context) {
        int i;
        if (context == null) {
            // A null context uses the fixed seed and skips the entry-name step; otherwise the
            // string's length and hashCode seed the value, which is rotated left 5, XORed with the
            // entry name's length and finally rotated left 3.
            i = -508260374;
        } else {
            String string = context.getString(2131690905);
            i = (string.length() + 1423797590) ^ string.hashCode();
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167757);
            i = Integer.rotateLeft(i, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(i, 3);
    }

    public static String mergeNetwork(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            // The later reverse undoes the backward walk, so the net effect is each char XORed
            // with 16 in place: 'A' (65) becomes 'Q' (81).
            stringBuilder.append((char) (str.charAt(length) ^ 16));
        }
        return stringBuilder.reverse().toString();
    }

    public static int saveUpload(int i, int i2) {
        // A negative step count runs no steps, so i comes back unchanged.
        if (i2 < 0) {
            i2 = 0;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            // The low two bits of the current value pick the step; for example, i = 0 with two
            // steps goes 0 to 28 (case 0), then 28 to 56 ^ 28 = 36 (case 0 again).
            switch (i & 3) {
                case 0:
                    i = ((i << 1) ^ 28);
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 28;
            }
        }
        return i;
    }

    public static double sortVideo(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            // Null or empty input returns 0 and so avoids dividing by a zero length.
            return 0.0d;
        }
        double d = 0.0d;
        for (double d2 : dArr) {
            d += d2;
        }
        d /= (double) dArr.length;
        double d3 = 0.0d;
        for (double d22 : dArr) {
            // The mean is worked out first, and then each value is passed with that mean and the
            // running total to accumulateSquare; the root of the total over the count is returned.
            d3 = TimingLogger.accumulateSquare(d22, d, d3);
        }
        return Math.sqrt(d3 / ((double) dArr.length));
    }

    public static String scanWeb(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131428673);
        String resourceTypeName = resources.getResourceTypeName(2131428673);
        String resourceEntryName = resources.getResourceEntryName(2131428673);
        StringBuilder stringBuilder = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendSegment(new byte[0], new byte[0], stringBuilder, resourceTypeName);
        return TimingLogger.appendLast(new byte[0], new byte[0], stringBuilder, resourceEntryName);
    }

    public static int[][] sortHistory(int i, int i2) {
        // Both sizes are clamped to 0..32, with i giving the columns and i2 the rows;
        // sortHistory(2, 1) gives [[8, 9]].
        int i3 = Math.max(0, Math.min(32, i));
        int i4 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[i4][i3];
        for (int i5 = 0; i5 < i4; i5++) {
            for (int i6 = 0; i6 < i3; i6++) {
                iArr[i5][i6] = (i5 * 8) ^ (i6 + 8);
            }
        }
        return iArr;
    }

    public static Set<String> observeImage(String str) {
        Set<String> linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        for (String str2 : str.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    public static int collectActivity(Context context) {
        // With no context, 239 is returned as is, without the final rotate and XOR mixing.
        int i = 239;
        if (context == null) {
            return 239;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the stream; an error on read or on close lands in the catch,
        // but NotFoundException from openRawResource is unchecked and is not caught.
        try (InputStream openRawResource = resources.openRawResource(2131623946)) {
            byte[] bArr = new byte[256];
            while (true) {
                int read = openRawResource.read(bArr);
                if (read == -1) {
                    break;
                }
                for (int i3 = 0; i3 < read; i3++) {
                    // Masking with 255 turns a signed byte into 0..255 before it is mixed in; the
                    // multiply by 33 wraps on overflow.
                    i = (i * 33) ^ (bArr[i3] & 255);
                }
            }
        } catch (IOException e) {
            // The hash of any bytes read before the failure is kept and marked by XOR with the
            // resource id.
            i ^= 2131623946;
        }
        // Three rotate-then-XOR rounds (by 3, 5 and 7) mix the stream hash with fixed resource
        // ids.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(i, 3) ^ 2130772046, 5) ^ 2131166448, 7) ^ 2131691043;
    }

    public static long encryptVideo(long j, int i) {
        // Same xorshift as elsewhere in the package: a count below zero returns j untouched.
        if (i < 0) {
            i = 0;
        }
        // xorshift steps
        for (int i2 = 0; i2 < i; i2++) {
            j ^= j << 13;
            j ^= j >>> 7;
            j ^= j << 17;
        }
        return j;
    }

    public static boolean writeSearch(long j) {
        // A j of 52248 gives 0, which returns true.
        return (j ^ 52248) % 10 == 0;
    }

    public static int bindWorkspace(String str) {
        // A null string gives 0 and an empty one gives the seed 55; "a" gives 55 * 31 + 97 = 1802,
        // and longer strings wrap on int overflow.
        if (str == null) {
            return 0;
        }
        int i = 55;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    public static int[] collectPayment(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // The values step by 9 from i, so an i of 1 gives {1, 10, 19, 28}.
            iArr[i2] = (i2 * 9) + i;
        }
        return iArr;
    }

    public static byte[] evaluateFile(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // Works on a copy; applying it twice returns the original bytes.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 55);
        }
        return copyOf;
    }

    public static String storeCheckout(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Null entries are skipped, and the separator follows every kept entry, including the last
        // one.
        for (String str : list) {
            if (str != null) {
                stringBuilder.append(str.trim());
                stringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return stringBuilder.toString();
    }

    public static Map<String, Integer> indexShortcut(String str, int i) {
        Map<String, Integer> linkedHashMap = new LinkedHashMap();
        // A count of zero or less leaves the map empty.
        int max = Math.max(0, i);
        // the update step stores the entry and yields the next index
        for (int i2 = 0; i2 < max; i2 = TimingLogger.putAndAdvance(i2, 16, linkedHashMap,
                TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    public static int extractChannel(int i, int i2) {
        int i3 = 0;
        // A negative count runs no steps; for i = 1 with one step, case 1 gives (1 >>> 1) + 0 = 0.
        if (i2 >= 0) {
            i3 = i2;
        }
        for (int i4 = 0; i4 < i3; i4++) {
            switch (i & 3) {
                case 0:
                    i = ((i << 1) ^ 213);
                    break;
                case 1:
                    i = (i >>> 1) + i4;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i4 * 213;
            }
        }
        return i;
    }

    public static Bundle aggregateContact(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131167417);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690931);
        // This fixed value is stored when there is no context.
        int hashBundle = -733983670;
        if (context != null) {
            String string = context.getString(2131690931);
            // The hash is taken over the bundle as it is at this point, holding the four ids but
            // not yet the result slot written below.
            hashBundle = 0xd4404c4a ^ TimingLogger.hashBundle(new byte[0], new byte[0], bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), hashBundle);
        return bundle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the decor view is set up below.
        setContentView(2131428673);
        getWindow().getDecorView().setContentDescription( StringDecoder.decode(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        scanWeb(this);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass runs first, and then the new intent is reported to the push auto-track
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


}
