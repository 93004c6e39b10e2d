/*
 * Gathers unrelated static helpers that share no state and can be called in any order. Several of
 * them hash app resources, strings or bytes. Others transform byte arrays, run integer mixing
 * loops or build maps and strings through the PerfLogger and StringDecoder helpers. The
 * constructor fills two instance fields that no shown method reads.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class PermissionDecryptor {

    private static final int[] WEIGHTS = {0x21, 0x76, 0x62};

    private final String marker;
    private final long revision;

    /**
     * Sets both fields once. Nothing can change them afterwards.
     */
    public PermissionDecryptor() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 94717L;
    }

    public String describe() {
        // Returns a fresh decode result each call, independent of marker and revision.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Hash of a string resource, mixed with the length of a resource entry name.
    public static int publishOffline(Context context) {
        // With a null context, both resource steps are skipped and only the final rotate applies
        // to the fixed start value.
        int h;
        if (context != null) {
            String text = context.getString(R.string.dj30);
            h = text.hashCode() ^ (text.length() + 1422638469);
        } else {
            h = -508297765;
        }

        if (context != null) {
            android.content.res.Resources res = context.getResources();
            String name = res.getResourceEntryName(2131167106);
            h = Integer.rotateLeft(h, 5) ^ name.length();
        }
        h = Integer.rotateLeft(h, 3);
        return h;
    }

    public static boolean mergeGallery(long salt) {
        // A remainder of zero is the only true case. Salt 0 gives 44139, remainder 4, false; salt
        // 44139 gives 0, true.
        long checksum = salt ^ 0xac6bL;
        if (checksum % 5 == 0) {
            return true;
        }
        return false;
    }

    public static String resolveImage(List<String> features) {
        // A null list yields an empty string. Null elements are skipped, and every kept element is
        // trimmed and followed by the decoded separator, including the last one.
        if (features == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String feature : features) {
            if (feature != null) {
                builder.append(feature.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    // Population standard deviation of the samples.
    public static double replicateUser(double[] samples) {
        // Null or empty input returns 0 instead of dividing by zero.
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double acc = 0;
        for (double sample : samples) {
            acc = PerfLogger.addSquaredDeviation(sample, mean, acc);
        }
        // Divides by n rather than n - 1, so this is the population form.
        return Math.sqrt(acc / samples.length);
    }

    // Hashes the bytes of a raw resource, then folds in fixed constants.
    public static int normalizeLibrary(Context context) {
        int hash = 0xC6;
        // A null context returns the seed 0xC6 unchanged, without the final mixing rounds.
        if (context == null) {
            return hash;
        }
        android.content.res.Resources res = context.getResources();
        // Try-with-resources closes the stream. Only IOException is caught, so a missing resource
        // id still throws.
        try (java.io.InputStream is = res.openRawResource(0x7f0e000e)) {
            byte[] data = new byte[256];
            int count;
            while ((count = is.read(data)) != -1) {
                int i = 0;
                while (i < count) {
                    int b = data[i] & 0xff;
                    // Uses a multiply-by-33 then XOR step per unsigned byte, with int overflow
                    // wrapping silently.
                    hash = (hash * 33) ^ b;
                    i = i + 1;
                }
            }
        } catch (java.io.IOException e) {
            // On a read failure the hash keeps whatever bytes were folded so far and then mixes in
            // the resource id.
            hash ^= 0x7f0e000e;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f010048;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f0706af;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f0343;
        return hash;
    }

    public static byte[] replicateLibrary(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched. XOR with 0x11 is its own inverse:
        // 0x41 becomes 0x50, and applying it again gives 0x41 back.
        byte[] result = java.util.Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x11);
        }
        return result;
    }

    // Applies the xorshift step the given number of times.
    public static long applyShipment(long seed, int rounds) {
        long state = seed;
        // Negative round counts act as zero, returning the seed as is. A zero seed stays zero for
        // any count.
        int iterations = Math.max(0, rounds);
        for (int i = 0; i < iterations; i++) {
            // One round from seed 1 gives 0x2001, then 0x2041, then 0x40822041.
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int bindCatalog(int seed, int iterations) {
        int acc = seed;
        int steps = Math.max(0, iterations);
        for (int i = 0; i < steps; i++) {
            // The low two bits choose the step each round. Seed 0 with two iterations gives 0x9C
            // and then 0x1A4 (420), both via case 0.
            switch (acc & 0x3) {
                case 0:
                    acc = (acc << 1) ^ 0x9c;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= (i * 156);
                    break;
            }
        }
        return acc;
    }

    public static Map<String, Integer> decryptCamera(String tokenId, int volume) {
        LinkedHashMap<String, Integer> dump = new LinkedHashMap<>();
        // Negative volume produces an empty map. LinkedHashMap keeps entries in insertion order.
        int limit = Math.max(0, volume);
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < limit; ) {
            // Each key gets its own fresh builder.
            StringBuilder flow = new StringBuilder();
            String payload = PerfLogger.buildKey(tokenId, flow, i);
            i = PerfLogger.putAndAdvance(i, 7, dump, payload, i, 1);
        }
        return dump;
    }

    public static String compressPreview(Context context) {
        // A null context gives an empty string before any resource lookup.
        if (context == null) {
            return "";
        }
        android.content.res.Resources res = context.getResources();
        // All three names come from the same resource id and are joined in the order package,
        // type, entry.
        String pkg = res.getResourcePackageName(0x7f0b06c0);
        String type = res.getResourceTypeName(0x7f0b06c0);
        String name = res.getResourceEntryName(0x7f0b06c0);
        StringBuilder sb = PerfLogger.newBuilder(pkg);
        PerfLogger.appendPart(new byte[] {}, new byte[] {}, sb, type);
        return PerfLogger.appendLastPart(new byte[] {}, new byte[] {}, sb, name);
    }

    public static int enqueueCertificate(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 0x24;
        // Polynomial hash seeded with 0x24 that wraps on overflow. For "a" it gives 36 * 31 + 97 =
        // 1213.
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static int[] decryptImport(int seed) {
        int[] sequence = new int[4];
        // Fills seed, seed+4, seed+8 and seed+12. Seed 1 gives {1, 5, 9, 13}.
        for (int i = 0; i < sequence.length; i++) {
            int factor = i * 4 + seed;
            sequence[i] = factor;
        }
        return sequence;
    }
}
