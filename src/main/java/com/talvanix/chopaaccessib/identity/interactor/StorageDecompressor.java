/*
 * Holds static helpers of the same kinds: list joiners, an indexed map builder, int array and
 * matrix generators, byte and char XOR transforms, xorshift and switch-based scramblers, a string
 * hash, a parity test, a deviation calculation, and resource-driven checksums and names. describe
 * and the two final fields are the only instance members, and no static helper uses them, so the
 * helpers work without an instance. Helpers that take a Context return an empty string, an
 * empty-context checksum or a fixed seed when it is null. Otherwise they read strings, names or
 * raw bytes from the app's resources.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class StorageDecompressor {
    private static final int[] DEFAULT_VALUES = new int[] { 33, 158, 229 };

    /**
     * Computed once per instance at construction, through StringDecoder.
     */
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private final long revision = 96930L;

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Appends each trimmed non-null entry followed by the decoded separator, so the result ends
     * with one. Null entries add nothing, and a null list gives an empty string.
     */
    public static String collectPlayer(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (String entry : items) {
            if (entry != null) {
                builder.append(entry.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        return builder.toString();
    }

    /**
     * Follows the same rule as collectPlayer: trim each token and put a separator after every
     * non-null one.
     */
    public static String connectOffline(List<String> pieces) {
        if (pieces == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String token : pieces) {
            if (token != null) {
                builder.append(token.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        return builder.toString();
    }

    /**
     * The loop advances only through the value TimingLogger.putIndexed returns, and that call also
     * stores each entry. It stops once the index reaches max(0, count).
     */
    public static Map<String, Integer> connectTask(String key, int count) {
        Map<String, Integer> store = new LinkedHashMap<>();

        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.putIndexed(i, 14, store, TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
            // entries are stored in the loop's update step
        }

        return store;
    }

    /**
     * Four ints stepping by 9; seed 1 gives [1, 10, 19, 28].
     */
    public static int[] decryptInventory(int seed) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = seed + (i * 9);
        }

        return buffer;
    }

    /**
     * Starts with one resource's type name and appends two resources through
     * TimingLogger.appendResource, in that order. resolveTail then adds a string resource through
     * the context and produces the result.
     */
    public static String deduplicateLocation(Context context) {
        if (context == null) {
            return "";
        }

        android.content.res.Resources resources = context.getResources();

        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResource(new byte[] {},
            new byte[] {}, builder, resources,
            2131623951);
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131167345);

        return TimingLogger.resolveTail(new byte[] {}, new byte[] {}, builder, context, 2131690061);
    }

    /**
     * Fills a bundle through four putInt calls, then adds a checksum. Without a context the
     * checksum is a fixed constant; with one, it is a constant XORed with TimingLogger.hashBundle
     * over the bundle and a string resource.
     */
    public static Bundle deliverAutomation(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131623949);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2130772045);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131166895);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131690176);

        int checksum = -732705008;

        // The checksum is computed before it is put, so hashBundle never sees its own value.
        if (context != null) {
            String label = context.getString(2131690176);
            checksum = 0xd453cf10 ^ TimingLogger.hashBundle(new byte[] {}, new byte[] {}, bundle,
                    label);
        }

        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            checksum);

        return bundle;
    }

    /**
     * XORs a copy with 0x5d, so 0x41 becomes 0x1c. The input stays unchanged and a second call
     * restores it.
     */
    public static byte[] encryptMembership(byte[] raw) {
        if (raw == null) {
            return new byte[0];
        }

        byte[] encrypted = Arrays.copyOf(raw, raw.length);

        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) (encrypted[i] ^ 0x5d);
        }

        return encrypted;
    }

    /**
     * Four ints stepping by 3; seed 0 gives [0, 3, 6, 9].
     */
    public static int[] extractCollection(int seed) {
        int[] numbers = new int[4];

        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = seed + (i * 3);
        }

        return numbers;
    }

    /**
     * Dimensions clamp to 0..32, and each cell is (x+66) XOR (y*66), so x=0, y=1 gives 66^66=0.
     */
    public static int[][] processAsset(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));

        int[][] graph = new int[h][w];

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                graph[y][x] = (x + 66) ^ (y * 66);
            }
        }

        return graph;
    }

    /**
     * Splits on a decoded regex, skips empty parts and lower-cases with Locale.US. The set removes
     * duplicates and keeps first-seen order.
     */
    public static Set<String> processImage(String blob) {
        Set<String> tokens = new LinkedHashSet<>();

        if (blob == null) {
            return tokens;
        }

        String[] parts = blob.split(StringDecoder.decode(new byte[] {}, new byte[] {}));

        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));

            }
        }

        return tokens;
    }

    /**
     * Runs xorshift rounds with shifts 13, 7 and 17. Zero input stays zero, and non-positive
     * rounds return the input unchanged.
     */
    public static long publishTracking(long value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }

        return value;
    }

    /**
     * Polynomial hash seeded with 82: "a" gives 82*31+97=2639. Null gives 0, empty gives 82, and
     * overflow wraps.
     */
    public static int readSearch(String text) {
        if (text == null) {
            return 0;
        }

        int hash = 82;

        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }

        return hash;
    }

    /**
     * The backward walk and the final reverse cancel out, so each char is only XORed with 0x16;
     * 'A' (0x41) becomes 'W' (0x57).
     */
    public static String reconcilePreview(String raw) {
        if (raw == null) {
            return "";
        }

        StringBuilder output = new StringBuilder(raw.length());

        for (int i = raw.length() - 1; i >= 0; i--) {
            char c = raw.charAt(i);
            output.append((char) (c ^ 0x16));
        }

        return output.reverse().toString();
    }

    /**
     * Takes the mean first, then folds each value with the mean through
     * TimingLogger.addSquaredDeviation and divides the total by the length before the square root.
     * Null or empty input returns 0.0, so it never divides by zero.
     */
    public static double replicateAddress(double[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return 0.0;
        }

        double sum = 0.0;

        for (double v : buffer) {
            sum += v;
        }

        double mean = sum / buffer.length;
        double var = 0.0;

        for (double v : buffer) {
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }

        return Math.sqrt(var / buffer.length);
    }

    /**
     * Passes the package, type and entry names of one resource id to TimingLogger in that order to
     * build the returned name.
     */
    public static String resolveUser(Context context) {
        if (context == null) {
            return "";
        }

        android.content.res.Resources resources = context.getResources();
        String resourcePackage = resources.getResourcePackageName(2131429490);
        String resourceType = resources.getResourceTypeName(2131429490);
        String resourceEntry = resources.getResourceEntryName(2131429490);
        StringBuilder builder = TimingLogger.newBuilder(resourcePackage);

        TimingLogger.appendPart(new byte[] {},
            new byte[] {}, builder, resourceType);

        return TimingLogger.finishName(new byte[] {}, new byte[] {}, builder, resourceEntry);
    }

    /**
     * Seeds from a string resource's hashCode XOR (length + salt), or from a constant without a
     * context. It then rotates left 5, XORs in a drawable's entry-name length, and rotates left 3
     * at the end.
     */
    public static int routeNavigation(Context context) {
        int hash;

        if (context != null) {
            String label = context.getString(R.string.xg1mgc);
            int salted = label.length() + 1425555166;
            hash = label.hashCode() ^ salted;
        } else {
            hash = -508203678;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.gj1m);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The low two bits pick each round's step. Example: value 4, rounds 2: 4&3=0 gives
     * (4<<1)^0x3e=54, then 54&3=2 gives rotateLeft(54,3)=432.
     */
    public static int scanVoucher(int value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mod = value & 3;

            switch (mod) {
                case 0:
                    value = value << 1 ^ 0x3e;
                    break;

                case 1:
                    value = (value >>> 1) + i;
                    break;

                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;

                default:
                    value ^= i * 62;
                    break;
            }
        }

        return value;
    }

    /**
     * 20531 is odd, so the XOR flips the lowest bit and the result is true exactly for odd tokens:
     * token 1 gives 20530, remainder 0, true. For odd negative flags, Java's % gives -1, which
     * still returns false.
     */
    public static boolean translateAuth(long token) {
        long flag = token ^ 20531L, parity = flag % 2L;

        if (parity == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes raw resource bytes with checksum*33 XOR byte, seeded with 362 and reading 256 bytes
     * at a time. A null context returns 362 without mixing.
     */
    public static int uploadTelemetry(Context context) {
        int checksum = 362;

        if (context == null) {
            return checksum;
        }

        android.content.res.Resources res = context.getResources();

        try (java.io.InputStream in = res.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];

            int read;

            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    int unsigned = buffer[i] & 255;
                    int scaled = checksum * 33;
                    checksum = scaled ^ unsigned;
                }
            }
        } catch (java.io.IOException ignored) {
            checksum ^= 0x7f0e000b;
        }

        // Three rotate-then-XOR steps, by 3, 5 and 7 bits, spread the hash bits before it is
        // returned.
        int mixed = Integer.rotateLeft(checksum, 3) ^ 0x7f010046;
        mixed = Integer.rotateLeft(mixed, 5) ^ 0x7f07033f;

        return Integer.rotateLeft(mixed, 7) ^ 0x7f0f0113;
    }
}
