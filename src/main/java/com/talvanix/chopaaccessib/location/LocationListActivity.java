/*
 * Activity that, on creation, sets its layout, gives the window's decor view a content description
 * and a tag from resources, and builds a resource-name string through weaveActivity, whose result
 * it drops. New intents are forwarded to the analytics push auto-track helper. The other static
 * helpers are standalone transforms, such as XOR masks, hashes, xorshift, grids, token sets and
 * indexed maps, which share no state.
 */
package com.talvanix.chopaaccessib.location;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LocationListActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{67, 84, 207};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428521);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag holds a single value, so after the next line the decor view's tag is the
        // anim resource id.
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.internal_7m07_replacement));
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.internal_p38r_binder));
        // Runs the resource lookups for their side effects, and the returned string is ignored.
        weaveActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass call runs first, and the helper then receives the same intent for push
        // tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static String weaveActivity(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String left = resources.getResourcePackageName(R.id.embed_ox1yd);
        String mid = resources.getResourceTypeName(R.id.embed_ox1yd);
        String right = resources.getResourceEntryName(R.id.embed_ox1yd);
        // Joins the package, type and entry name of one id through TimingLogger. A null context
        // returns an empty string.
        StringBuilder builder = TimingLogger.newBuilder(left);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, builder, mid);
        return TimingLogger.finishSeparated(new byte[]{}, new byte[]{}, builder, right);
    }

    public static boolean compressTheme(long value) {
        // True when value is odd, because 0x23ab is odd: for value 1, the XOR gives 0x23aa, which
        // is even.
        return ((value ^ 0x23abL) % 2L) == 0L;
    }

    public static int[][] bindLibrary(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] result = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // For the cell at row 1, col 2, 11 ^ 13 gives 6. Sizes are clamped to 0..32.
                result[row][col] = (row * 11) ^ (col + 11);
            }
        }
        return result;
    }

    public static String verifyPlayer(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            // The reverse loop followed by reverse() keeps the original order, so each char is
            // simply XORed with 12. For example, 'A' (65) becomes 'M' (77).
            result.append((char) (source.charAt(index) ^ 12));
        }
        return result.reverse().toString();
    }

    public static byte[] selectArchive(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        // Masks a copy, so the caller's array is left untouched. A second call restores the bytes.
        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 54;
        }
        return result;
    }

    public static int checkCamera(Context context) {
        int global;
        if (context != null) {
            String model = context.getString(R.string.workflow_format_tag);
            global = 1425195783 + model.length();
            global ^= model.hashCode();
        } else {
            // Without a context, this constant replaces the string-based seed, and the
            // drawable-name step is skipped.
            global = -508215271;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.zvffe_decoy);
            global = Integer.rotateLeft(global, 5);
            global ^= entryName.length();
        }
        return Integer.rotateLeft(global, 3);
    }

    // Xorshift steps applied the given number of times.
    public static long scheduleAuth(long value, int rounds) {
        long result = value;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    // Hashes the bytes of a raw resource, then mixes in fixed constants.
    public static int measureLink(Context context) {
        int global = 234;
        // A null context returns the seed without the final mixing.
        if (context == null) {
            return 234;
        }
        Resources resources = context.getResources();
        // Try-with-resources closes the stream on both success and failure. On an IOException, the
        // partial hash is XORed with a constant and then still goes through the rotations below.
        try (InputStream stream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Multiplication binds tighter than XOR, so this is byte ^ (global * 33). A
                    // first byte of 0x01 turns 234 into 7723.
                    global = (buffer[index] & 255) ^ global * 33;
                }
            }
        } catch (IOException ioError) {
            global = global ^ 0x7f0e000d;
        }
        global = Integer.rotateLeft(global, 3);
        global ^= 0x7f010045;
        global = Integer.rotateLeft(global, 5);
        global ^= 0x7f0703ad;
        global = Integer.rotateLeft(global, 7);
        global ^= 0x7f0f0343;
        return global;
    }

    public static Map<String, Integer> comparePayment(String namespace, int total) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // Same empty-bodied putAndStep loop as in EventInspector, but with 16 as the second
        // argument. A non-positive total returns an empty map.
        for (int index = 0; index < Math.max(0, total); index = TimingLogger.putAndStep(index, 16,
                result,
                TimingLogger.indexedKey(namespace, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    public static Set<String> translateShortcut(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        // The decoded delimiter is used as a regex. Empty tokens are skipped, and the remaining
        // ones are lowercased with the US locale and de-duplicated in first-seen order.
        for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }
}
