/*
 * Provides an activity that shows a layout when created and passes each new intent to a push
 * tracking helper. It also holds independent static utilities: integer fingerprints built from
 * resources, a splitter that returns a lowercase set, bit-mixing and xorshift loops, a spread
 * calculation over readings, byte and character XOR transforms, a polynomial string hash and a
 * small XOR-filled grid. The static methods share no state and can be called in any order.
 * onCreate calls copyPreference after setContentView and discards its result.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class LegalDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {19, 143, 198};

    /**
     * With a context, the seed is replaced by a mix of the string resource's length and hashCode.
     * The length of a resource entry name is then folded in with a 5-bit rotation. Without a
     * context only the fixed seed is used. Either way the result is rotated left by 3.
     */
    public static int enqueueQueue(Context context) {
        int enqueue = -508290104;
        if (context != null) {
            String incrorysContent = context.getString(R.string.xg30ll);
            enqueue = (1422875960 + incrorysContent.length()) ^ incrorysContent.hashCode();
        }
        if (context != null) {
            Resources r = context.getResources();
            int imageResId = 2131166194;
            // getResourceEntryName throws Resources.NotFoundException if the ID is not in this
            // app's resources.
            String resourceName = r.getResourceEntryName(imageResId);
            enqueue = Integer.rotateLeft(enqueue, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(enqueue, 3);
    }

    /**
     * Hashes the bytes of a raw resource and mixes the result with fixed constants.
     */
    public static int enqueueTracking(Context context) {
        int hash = 448;
        // A null context returns the initial seed directly and skips the final rotations, which a
        // read failure still receives.
        if (context == null) {
            return 448;
        }
        Resources r = context.getResources();
        try (InputStream stream = r.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Masking to 0..255 stops negative bytes from sign-extending. Each byte is
                    // mixed in by multiplying by 33 and XORing, e.g. from 448 a byte 0x01 gives
                    // 448*33 ^ 1 = 14785.
                    hash = (buffer[index] & 0xff) ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            // A read failure does not abort; it XORs a constant into the hash accumulated so far
            // and still returns a value.
            hash ^= 0x7f0e0012;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004d, 5) ^ 0x7f070686, 7)
                ^ 0x7f0f0649;
    }

    /**
     * Builds a "package, type, entry" description of the layout resource.
     */
    public static String copyPreference(Context context) {
        // A null context returns an empty string without touching resources.
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        int closeId = 2131429095;
        String huntResourcePkg = r.getResourcePackageName(closeId);
        String huntResourceType = r.getResourceTypeName(closeId);
        String huntResourceName = r.getResourceEntryName(closeId);
        StringBuilder currentPrefs = PerfLogger.newBuilder(huntResourcePkg);
        PerfLogger.appendSeparated(new byte[]{}, new byte[]{}, currentPrefs, huntResourceType);
        return PerfLogger.finishSeparated(new byte[]{}, new byte[]{}, currentPrefs, huntResourceName);
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty pieces are dropped
     * and the rest lowercased with Locale.US, so results do not depend on the device locale. The
     * LinkedHashSet removes duplicates and keeps first-seen order.
     */
    public static Set<String> weaveUpload(String weaveUpload) {
        Set<String> blueprintLog = new LinkedHashSet<>();
        if (weaveUpload == null) return blueprintLog;
        String[] parts = weaveUpload.split(StringDecoder.readText(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                blueprintLog.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return blueprintLog;
    }

    /**
     * Runs timeout rounds, with a negative count treated as zero. Each round picks one of four
     * steps from the low two bits of the current value, e.g. starting at 4 with one round, 4 & 3
     * is 0, so the result is (4 << 1) ^ 0xDC = 212.
     */
    public static int writeFulfillment(int context, int timeout) {
        for (int limit = 0; limit < Math.max(0, timeout); limit++) {
            switch (context & 3) {
                case 0:
                    context = (context << 1) ^ 0xDC;
                    break;
                case 1:
                    context = (context >>> 1) + limit;
                    break;
                case 2:
                    context = Integer.rotateLeft(context, 3);
                    break;
                default:
                    context = context ^ (limit * 220);
            }
        }
        return context;
    }

    /**
     * Applies the xorshift step the given number of times.
     */
    public static long mapFulfillment(long mapFulfillment, int rawTerminal) {
        // A non-positive count returns the input unchanged, and an input of zero stays zero
        // because every step only shifts and XORs existing bits.
        for (int limit = 0; limit < Math.max(0, rawTerminal); limit++) {
            mapFulfillment ^= (mapFulfillment << 13);
            mapFulfillment ^= (mapFulfillment >>> 7);
            mapFulfillment ^= (mapFulfillment << 17);
        }
        return mapFulfillment;
    }

    public static double observeLibrary(double[] readings) {
        // Null or empty input returns 0.0 before any division by the length. The second pass gives
        // the helper each reading, the mean and the running total, and that total is divided by
        // the count before the square root.
        if (readings == null || readings.length == 0) return 0.0;
        double manifest = 0.0;
        for (double pendingValue : readings) manifest += pendingValue;
        manifest /= readings.length;
        double sigma = 0.0;
        for (double pendingValue : readings) {
            sigma = PerfLogger.addSquaredDeviation(pendingValue, manifest, sigma);
        }
        return Math.sqrt(sigma / readings.length);
    }

    public static byte[] sortWorkspace(byte[] sortWorkspace) {
        if (sortWorkspace == null) return new byte[0];
        // Works on a copy so the caller's array is unchanged. XOR with 0x77 undoes itself, so
        // applying the method twice restores the input.
        byte[] wire = java.util.Arrays.copyOf(sortWorkspace, sortWorkspace.length);
        for (int queue = 0; queue < wire.length; queue++) {
            wire[queue] ^= 0x77;
        }
        return wire;
    }

    public static String saveImport(String saveImport) {
        if (saveImport == null) {
            return "";
        }
        StringBuilder quote = new StringBuilder(saveImport.length());
        int bundleSize = 3;
        // Each character is XORed with 3 while walking backwards, and the final reverse restores
        // the original order, so the net effect is a per-character XOR, e.g. "ab" becomes "ba".
        for (int record = saveImport.length() - 1; record >= 0; record--) {
            char beginning = saveImport.charAt(record);
            beginning ^= bundleSize;
            quote.append(beginning);
        }
        return quote.reverse().toString();
    }

    public static int evaluateFulfillment(String settlement) {
        if (settlement == null) return 0;
        int count = 0;
        // The seed 84 replaces the 0, so an empty string returns 84 while null returns 0. Overflow
        // wraps silently.
        count = 84;
        for (int i = 0; i < settlement.length(); i++) {
            count = count * 31 + settlement.charAt(i);
        }
        return count;
    }

    public static int[][] inspectCalendar(int manifestCount, int route) {
        // Both sizes are clamped to 0..32, so negative arguments give empty arrays and large ones
        // cap the allocation. For example, row 1, column 2 holds (2+25) ^ 25 = 2.
        int iterations = Math.max(0, Math.min(32, manifestCount));
        int offset = Math.max(0, Math.min(32, route));
        int[][] cargo = new int[offset][iterations];
        for (int matrix = 0; matrix < offset; matrix++) {
            for (int data = 0; data < iterations; data++) {
                cargo[matrix][data] = (data + 25) ^ (matrix * 25);
            }
        }
        return cargo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same ID that copyPreference looks up afterwards.
        setContentView(2131429095);
        getWindow().getDecorView().setContentDescription(StringDecoder.readText(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // View.setTag(Object) keeps a single value, so this tag replaces the previous one.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));

        copyPreference(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
