/*
 * Standalone static helpers that share no state. Several derive ints from app resources: raw
 * resource bytes, an animation's timing, a string and a resource entry name, and a resource's
 * package, type and entry names joined through TimingLogger. Others XOR strings or byte arrays
 * char by char, fill grids clamped to 32x32, split text into lowercase token sets, and compute a
 * population standard deviation and xorshift or branch-mixing sequences. One packs resource ids
 * and a computed code into a Bundle.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountFactory {
    private static final int[] DEFAULT_VALUES = {54, 120, 124};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 86441;

    public static int allocateResponse(Context ctx) {
        if (ctx == null) {

            // A null context returns the bare seed without the rotate and XOR tail, so it differs
            // from any value the resource path yields.
            return 469;
        }

        Resources resources = ctx.getResources();
        int hash = 469;

        // The stream closes automatically. Only the first `read` bytes of each 256-byte chunk are
        // hashed, so leftover bytes from an earlier chunk are ignored, and & 0xFF makes each byte
        // 0..255.
        try (InputStream stream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // On a read failure the partial hash is marked with a constant and still goes through
            // the mixing below.
            hash ^= 0x7f0e0012;
        }

        // The three rotate and XOR rounds run in a fixed order; rotation and XOR do not commute,
        // so reordering them changes the result.
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004c;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070686;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f0351;
        return hash;
    }

    public static String applyProduct(String key) {
        if (key == null) {
            return "";
        }

        StringBuilder obfuscated = new StringBuilder(key.length());
        // Characters are collected backwards and reverse() restores the order, so the result is
        // each char XORed with 0x1A in place. Example "A" (65) becomes '[' (91), and applying it
        // twice returns the input.
        for (int i = key.length() - 1; i >= 0; i--) {
            char ch = (char) (key.charAt(i) ^ 0x1A);
            obfuscated.append(ch);
        }
        return obfuscated.reverse().toString();
    }

    public static int connectSecurity(Context context) {
        if (context == null) {
            return 0;
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        // Timing values are combined in a long, and the high half is folded into the low half
        // before the int cast.
        long signature = 31L * animation.getDuration();
        signature += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            signature ^= TimingLogger.hashInterpolator(animation);
        }
        return (int) (signature ^ (signature >>> 32));
    }

    public static int[][] copyCredential(int width, int height) {
        // Both sizes are clamped to 0..32, so negative sizes give an empty array. Example cell row
        // 1, col 0: 70^70 = 0.
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] diff = new int[rows][columns];

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                diff[row][col] = (col + 70) ^ (row * 70);
            }
        }
        return diff;
    }

    public static String deduplicateResponse(String source) {
        if (source == null) {
            return "";
        }

        StringBuilder reversed = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            // Same reverse-then-restore as applyProduct but with 0x1E, so it is its own inverse
            // too.
            char ch = (char) (source.charAt(i) ^ 0x1E);
            reversed.append(ch);
        }
        return reversed.reverse().toString();
    }

    public static Bundle dispatchInventory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.oqua);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690251);
        // Without a context the fixed default is stored. Otherwise the constant is XORed with
        // inventoryCode, which is given the partly filled bundle and a string resource.
        int stored = -740722714;
        if (context != null) {
            String key = context.getString(2131690251);
            stored = 0xD3D977E6 ^ TimingLogger.inventoryCode(new byte[]{}, new byte[]{}, bundle, key);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), stored);
        return bundle;
    }

    public static String encryptCoupon(List<String> tokens) {
        if (tokens == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token != null) {
                builder.append(token.trim());
                // The separator follows every non-null token, including the last, and tokens are
                // trimmed before appending. Null tokens are skipped.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String estimateFeedback(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429265);
        String typeName = resources.getResourceTypeName(2131429265);
        String entryName = resources.getResourceEntryName(2131429265);
        // The same builder is passed along, so the package, type and entry segments are appended
        // in that order before the final string is returned.
        StringBuilder identifier = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, identifier, typeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, identifier, entryName);
    }

    public static boolean estimateReader(long value) {
        // Same signed-remainder test as a multiple-of-4 check but modulo 6; 0xE8AA itself gives 0
        // and true.
        return (value ^ 0xE8AA) % 6 == 0;
    }

    public static long extractImport(long state, int steps) {
        long current = state;
        for (int i = 0; i < Math.max(0, steps); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    public static int[][] formatFulfillment(int cols, int rows) {
        // The parameters are cols then rows, but the array is indexed [row][col]. Example r=1,
        // c=1: 48^47 = 31.
        int warpedRows = Math.max(0, Math.min(32, rows));
        int warpedCols = Math.max(0, Math.min(32, cols));
        int[][] fulfillment = new int[warpedRows][warpedCols];

        for (int r = 0; r < warpedRows; r++) {
            for (int c = 0; c < warpedCols; c++) {
                fulfillment[r][c] = (c + 47) ^ (r * 47);
            }
        }
        return fulfillment;
    }

    public static Set<String> indexNetwork(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }

        String[] components = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String component : components) {
            if (!component.isEmpty()) {
                tokens.add(component.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[] mergeComment(int anchor) {
        int[] snapshot = new int[4];
        for (int i = 0; i < snapshot.length; i++) {
            // Fills anchor, anchor+2, anchor+4 and anchor+6, wrapping on int overflow near
            // Integer.MAX_VALUE.
            snapshot[i] = anchor + (i * 2);
        }
        return snapshot;
    }

    public static Set<String> partitionTracking(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }

        String[] fragments = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String fragment : fragments) {
            if (!fragment.isEmpty()) {
                tokens.add(fragment.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static double reconcileEvent(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static byte[] replicateLocation(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        byte[] waveform = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < waveform.length; i++) {
            // Copy-then-XOR with 0x70 leaves the payload unchanged and reverses itself when
            // applied again.
            waveform[i] = (byte) (waveform[i] ^ 0x70);
        }
        return waveform;
    }

    public static int restoreAddress(String sequence) {
        if (sequence == null) {
            return 0;
        }

        // Seed 44 with the *31 fold. Example "a": 44*31+97 = 1461.
        int seed = 0x2C;
        for (int i = 0; i < sequence.length(); i++) {
            seed = (seed * 31) + sequence.charAt(i);
        }
        return seed;
    }

    public static int schedulePlaylist(int root, int cycles) {
        int digest = root;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            // The low two bits pick each round's step. Example root 1, cycles 2: case 1 gives 0,
            // then case 0 gives 0^0x88 = 136.
            switch (digest & 0x3) {
                case 0: digest = (digest << 1) ^ 0x88; break;
                case 1: digest = (digest >>> 1) + i; break;
                case 2: digest = Integer.rotateLeft(digest, 3); break;
                default: digest ^= (i * 0x88); break;
            }
        }
        return digest;
    }

    public static int validateSearch(Context context) {
        int value = -508284526;
        if (context != null) {
            String key = context.getString(2131691373);
            value = key.hashCode() ^ (key.length() + 1423048878);
        }
        // Both context-dependent steps are skipped together when the context is null, leaving only
        // the final left rotation by 3 of the default.
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167586);
            value = Integer.rotateLeft(value, 5) ^ entry.length();
        }
        value = Integer.rotateLeft(value, 3);

        return value;
    }

    public static Map<String, Integer> validateSubscription(String root, int iterations) {
        LinkedHashMap<String, Integer> generated = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.putIndexedEntry(i, 9,
                generated,
                TimingLogger.buildIndexedKey(root, new StringBuilder(),
                i), i, 1)) {
        }
        return generated;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
