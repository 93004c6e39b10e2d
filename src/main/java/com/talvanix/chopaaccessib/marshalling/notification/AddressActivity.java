/*
 * Hosts a screen that, when created, sets its layout, decor-view description and tag and builds a
 * resource-name string, and that passes new intents to the analytics SDK's push tracking helper.
 * The other static methods are standalone utilities over numbers, strings, byte arrays, Bundles
 * and a raw resource: hashing and scrambling, xorshift rounds, byte and character XOR transforms,
 * token splitting and joining, a population standard deviation, and a map filled through
 * TimingLogger helpers. Methods that take a Context fall back to a fixed or empty value when it is
 * null, and otherwise read strings, names or raw bytes from the app's resources.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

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

public class AddressActivity extends Activity
{
    private static final int[] SEED_VALUES = new int[] { 74, 158, 15 };
    
    /**
     * Returns four values spaced 2 apart starting at n, e.g. n = 5 gives [5, 7, 9, 11]; a large n
     * wraps on int overflow.
     */
    public static int[] translateInventory(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            array[i] = n + i * 2;
        }
        return array;
    }
    
    public static Bundle allocateAccount(final Context context) {
        // Every key comes from StringDecoder.decode with the same two arrays; the four resource
        // ids are written first and the hash entry last.
        final Bundle bundle = new Bundle();
        final byte[] array = new byte[0];
        final byte[] array2 = new byte[0];
        bundle.putInt(StringDecoder.decode(array, array2), 2131623945);
        bundle.putInt(StringDecoder.decode(array, array2), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(array, array2), 2131167731);
        bundle.putInt(StringDecoder.decode(array, array2), 2131691089);
        // With a null context the hash entry keeps this fixed value; otherwise
        // TimingLogger.putAndHash gets the bundle and the string resource, and its result is XORed
        // with a constant before being stored.
        int hashCode = -734793572;
        if (context != null) {
            final String string = context.getString(2131691089);
            hashCode = (TimingLogger.putAndHash(array, array2, bundle, string) ^ 0xD433F09C);
        }
        bundle.putInt(StringDecoder.decode(array, array2), hashCode);
        return bundle;
    }
    
    // Hashes the raw resource bytes; a read failure is folded into the result.
    public static int archiveCamera(final Context context) {
        // A null context returns 306 at once, skipping the final mixing that every other path goes
        // through.
        int n = 306;
        if (context == null) {
            return n;
        }
        final Resources resources = context.getResources();
        try {
            final InputStream openRawResource = resources.openRawResource(R.raw.oq);
            try {
                // Reads in 256-byte chunks and uses only the first read bytes of each, because the
                // last chunk can be partial.
                final byte[] array = new byte[256];
                while (true) {
                    final int read = openRawResource.read(array);
                    if (read == -1) {
                        break;
                    }
                    for (int i = 0; i < read; ++i) {
                        // & binds tighter than ^, so the byte is masked to 0..255 before being
                        // XORed with n * 33; from 306, a byte of 1 gives 10098 ^ 1 = 10099.
                        n = (0xFF & array[i] ^ n * 33);
                    }
                }
            }
            catch (final Throwable t) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    }
                    catch (Throwable exception) {
                        t.addSuppressed(exception);
                    }
                }
                throw t;
            }
            openRawResource.close();
        }
        catch (IOException ex) {
            // An IOException from reading or closing is not propagated; it flips fixed bits in the
            // partial hash, which then goes through the same final mixing.
            n ^= 0x7F0E000B;
        }
        // Three rotate-and-XOR rounds, by 3, 5 and 7 bits, spread the byte hash across the whole
        // int.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(n, 3) ^ 0x7F01004E, 5) ^ 0x7F0707C5, 7) ^ 0x7F0F0649;
    }
    
    public static boolean copyTimeline(final long n) {
        // 0x745F is odd, so the XOR flips the lowest bit and this returns true exactly when n is
        // odd; negative n works too, since only the low bit decides whether the remainder is 0.
        return (n ^ 0x745FL) % 2L == 0L;
    }
    
    // Applies the given number of xorshift rounds.
    public static long deduplicateMedia(long n, final int n2) {
        // Shifts of 13, 7 and 17 on a long; an input of 0 stays 0, and a non-positive round count
        // returns n as given.
        for (int i = 0; i < Math.max(0, n2); ++i) {
            n ^= n << 13;
            n ^= n >>> 7;
            n ^= n << 17;
        }
        return n;
    }
    
    public static Set<String> deliverToken(final String s) {
        final LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        // String.split reads the separator as a regular expression; empty pieces are dropped, and
        // the LinkedHashSet keeps the first of each lowercased token in input order, so "A" and
        // "a" count once. Locale.US keeps the lowercasing the same whatever the device locale.
        for (final String s2 : s.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!s2.isEmpty()) {
                set.add(s2.toLowerCase(Locale.US));
            }
        }
        return set;
    }
    
    public static String evaluateShipment(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        // Null elements are skipped, each kept element is trimmed, and the separator follows every
        // element, the last included.
        for (final String s : list) {
            if (s != null) {
                sb.append(s.trim());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }
    
    // Scrambles the value over the given number of rounds, picking the step by its low two bits.
    public static int mergeActivity(int n, final int n2) {
        // Same rounds as the other scrambler, but with 0xAD and 173; n = 4 with one round gives 8
        // ^ 0xAD = 165.
        for (int i = 0; i < Math.max(0, n2); ++i) {
            switch (n & 0x3) {
                case 0: {
                    n = (n << 1 ^ 0xAD);
                    break;
                }
                case 1: {
                    n = (n >>> 1) + i;
                    break;
                }
                case 2: {
                    n = Integer.rotateLeft(n, 3);
                    break;
                }
                default: {
                    n ^= i * 173;
                    break;
                }
            }
        }
        return n;
    }
    
    // Grid of at most 32 x 32 mixed values.
    public static int[][] parseDownload(final int a, final int b) {
        final int max = Math.max(0, Math.min(32, a));
        final int max2 = Math.max(0, Math.min(32, b));
        final int[][] array = new int[max2][max];
        for (int i = 0; i < max2; ++i) {
            for (int j = 0; j < max; ++j) {
                // Parsed as (i * 27) ^ (j + 27), so row 1, column 0 gives 0; the sizes above are
                // clamped to 0..32, with the first argument as the column count.
                array[i][j] = (i * 27 ^ j + 27);
            }
        }
        return array;
    }
    
    /**
     * A null context gives an empty string; otherwise TimingLogger builds the result from the
     * resource's package, type and entry names, appended in that order.
     */
    public static String readCache(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String resourcePackageName = resources.getResourcePackageName(2131429637);
        final String resourceTypeName = resources.getResourceTypeName(2131429637);
        final String resourceEntryName = resources.getResourceEntryName(2131429637);
        final byte[] array = new byte[0];
        final StringBuilder stringBuilder = TimingLogger.newBuilder(resourcePackageName);
        final byte[] array2 = new byte[0];
        TimingLogger.appendType(array, array2, stringBuilder, resourceTypeName);
        return TimingLogger.appendEntry(array, array2, stringBuilder, resourceEntryName);
    }
    
    public static int rebuildDatabase(final Context context) {
        int hashCode;
        if (context != null) {
            final String string = context.getString(2131691099);
            // The seed mixes in the string's length and hash; the entry name's length is XORed in
            // after a left rotation by 5, and the value is rotated by 3 on return.
            hashCode = ((1425195814 + string.length()) ^ string.hashCode());
        }
        else {
            hashCode = -508215270;
        }
        if (context != null) {
            final String resourceEntryName = context.getResources().getResourceEntryName(2131167417);
            hashCode = (Integer.rotateLeft(hashCode, 5) ^ resourceEntryName.length());
        }
        return Integer.rotateLeft(hashCode, 3);
    }
    
    public static byte[] rebuildStorage(final byte[] original) {
        if (original == null) {
            return new byte[0];
        }
        // The input array is left untouched; XOR with 0x1D is its own inverse, so passing the
        // result back in restores the original bytes, and null gives an empty array.
        final byte[] copy = Arrays.copyOf(original, original.length);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= 0x1D;
        }
        return copy;
    }
    
    // Population standard deviation of the values, 0 for null or empty input.
    public static double scheduleRequest(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double n = 0.0;
        for (final double n2 : array) {
            n += n2;
        }
        // Divides by array.length rather than array.length - 1, which is the population form; the
        // squared deviations are summed through the TimingLogger helper.
        final double n3 = n / array.length;
        double n4 = 0.0;
        for (final double n5 : array) {
            n4 = TimingLogger.accumulateSquaredDeviation(n5, n3, n4);
        }
        return Math.sqrt(n4 / array.length);
    }
    
    public static int storeResponse(final String s) {
        if (s == null) {
            return 0;
        }
        // Polynomial hash seeded with 29 that wraps on overflow; null gives 0 and an empty string
        // gives 29, so the two results differ.
        int n = 29;
        for (int i = 0; i < s.length(); ++i) {
            n = n * 31 + s.charAt(i);
        }
        return n;
    }
    
    // XORs every character with 0x1E, keeping the original order.
    public static String translatePayment(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        // The backward walk plus the final reverse leave the order unchanged; XOR with 0x1E is its
        // own inverse.
        for (int i = s.length() - 1; i >= 0; --i) {
            sb.append((char)(s.charAt(i) ^ 0x1E));
        }
        return sb.reverse().toString();
    }
    
    // The helper fills the map and returns the next index.
    public static Map<String, Integer> weaveAutomation(final String s, final int n) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        // The loop body is empty: scanToken gets s, a fresh builder and the current index, and
        // loopStep gets its result, the map, the index and the constants 16 and 1. A non-positive
        // n leaves the map empty.
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.loopStep(i, 16, linkedHashMap, TimingLogger.scanToken(s, new StringBuilder(), i), i, 1)) {
        }
        return linkedHashMap;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131429637);
        final byte[] array = new byte[0];
        final byte[] array2 = new byte[0];
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(array, array2));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // A view holds a single untagged value, so this replaces the tag set on the line above.
        this.getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        readCache(this);
    }
    
    @Override
    public void onNewIntent(final Intent intent) {
        // The superclass handles the intent first, then this activity and the intent go to the
        // push tracking helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
