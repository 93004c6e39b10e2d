/*
 * Hosts a screen that, when created, sets its layout and the decor view's description and tag, and
 * that passes each new intent to the analytics SDK's push tracking helper. The static methods
 * beside it are independent utilities: a population standard deviation, a bounded integer grid, a
 * character XOR transform, a string built from resource names, and integer hashing and scrambling.
 * Of these, onCreate calls only the resource-name builder.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AboutDetailActivity extends Activity
{
    private static final int[] STATE_TABLE = new int[] { 42, 58, 52 };
    
    // Population standard deviation of the values, 0 for null or empty input.
    public static double balanceCart(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double n = 0.0;
        for (final double n2 : array) {
            n += n2;
        }
        // The mean must exist before the second pass because each squared deviation is measured
        // from it; dividing by array.length rather than length - 1 gives the population form.
        final double n3 = n / array.length;
        double n4 = 0.0;
        for (final double n5 : array) {
            n4 = TimingLogger.accumulateSquaredDeviation(n5, n3, n4);
        }
        return Math.sqrt(n4 / array.length);
    }
    
    // Grid of at most 32 x 32 mixed values.
    public static int[][] checkSecurity(final int a, final int b) {
        // Both sizes are clamped to 0..32, so a negative argument gives an empty dimension and a
        // large one stops at 32; the first argument sets the columns and the second the rows.
        final int max = Math.max(0, Math.min(32, a));
        final int max2 = Math.max(0, Math.min(32, b));
        final int[][] array = new int[max2][max];
        for (int i = 0; i < max2; ++i) {
            for (int j = 0; j < max; ++j) {
                // Addition binds tighter than XOR, so this is (i * 76) ^ (j + 76); for i = 1, j =
                // 0 it gives 76 ^ 76 = 0, and for i = 0, j = 0 it gives 76.
                array[i][j] = (i * 76 ^ j + 76);
            }
        }
        return array;
    }
    
    // XORs every character with 0xD, keeping the original order.
    public static String collectDatabase(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        // Walking backwards and reversing at the end keeps the input order; XOR with 0xD is its
        // own inverse, so running the result through again restores the original string.
        for (int i = s.length() - 1; i >= 0; --i) {
            sb.append((char)(s.charAt(i) ^ 0xD));
        }
        return sb.reverse().toString();
    }
    
    /**
     * A null context gives an empty string; otherwise TimingLogger starts the builder with the
     * package name, then appends the type and finally the entry name, whose call returns the
     * result.
     */
    public static String combineMetadata(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String resourcePackageName = resources.getResourcePackageName(2131428892);
        final String resourceTypeName = resources.getResourceTypeName(2131428892);
        final String resourceEntryName = resources.getResourceEntryName(2131428892);
        final byte[] array = new byte[0];
        final StringBuilder stringBuilder = TimingLogger.newBuilder(resourcePackageName);
        final byte[] array2 = new byte[0];
        TimingLogger.appendType(array, array2, stringBuilder, resourceTypeName);
        return TimingLogger.appendEntry(array, array2, stringBuilder, resourceEntryName);
    }
    
    public static int indexInvoice(final Context context) {
        int hashCode;
        if (context != null) {
            // The string's length and hash are folded into a fixed seed; a null context skips both
            // resource steps and returns only the fallback constant rotated left by 3.
            final String string = context.getString(2131691366);
            hashCode = ((1424634466 + string.length()) ^ string.hashCode());
        }
        else {
            hashCode = -508233378;
        }
        if (context != null) {
            final String resourceEntryName = context.getResources().getResourceEntryName(2131166448);
            // The string-based value is rotated left by 5 before the entry name's length is XORed
            // in, then rotated left by 3 more on return.
            hashCode = (Integer.rotateLeft(hashCode, 5) ^ resourceEntryName.length());
        }
        return Integer.rotateLeft(hashCode, 3);
    }
    
    // Scrambles the value over the given number of rounds, picking the step by its low two bits.
    public static int readDevice(int n, final int n2) {
        // A non-positive round count returns n unchanged; each round picks its step from the value
        // left by the one before, e.g. n = 4 with one round takes case 0 and gives 8 ^ 0xBA = 178.
        for (int i = 0; i < Math.max(0, n2); ++i) {
            switch (n & 0x3) {
                case 0: {
                    n = (n << 1 ^ 0xBA);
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
                    n ^= i * 186;
                    break;
                }
            }
        }
        return n;
    }
    
    public static int validateMigration(final String s) {
        if (s == null) {
            return 0;
        }
        int n = 70;
        for (int i = 0; i < s.length(); ++i) {
            // Polynomial hash seeded with 70 that wraps silently on int overflow; an empty string
            // gives 70 and "ab" gives (70 * 31 + 97) * 31 + 98 = 70275.
            n = n * 31 + s.charAt(i);
        }
        return n;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131428892);
        final byte[] array = new byte[0];
        final byte[] array2 = new byte[0];
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(array, array2));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        // A view holds a single untagged value, so this call replaces the tag set on the line
        // above.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        combineMetadata(this);
    }
    
    @Override
    public void onNewIntent(final Intent intent) {
        // The superclass runs first, then this activity and the intent go to the push tracking
        // helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
