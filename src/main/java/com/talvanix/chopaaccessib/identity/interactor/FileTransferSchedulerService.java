/*
 * An Android service that stops itself on every start and offers no binding, plus unrelated static
 * helpers that hash strings, resources and integers, transform byte and char data, build
 * resource-name strings and Bundles, and compute statistics over double arrays. The helpers share
 * no state and need no call order; several rely on TimingLogger and StringDecoder for part of
 * their work, so their exact output depends on those helpers.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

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

public class FileTransferSchedulerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The tracking helper is told about the start before the service ends it, so it still sees
        // this start request.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Stopping with this startId ends the service only if no newer start request has arrived
        // since.
        stopSelf(startId);
        // NOT_STICKY means the system does not recreate the service after killing it, which
        // matches a service that already stopped itself.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request, so the service can only be started, never
        // bound.
        return null;
    }

    private static final int[] SEED_VALUES = {69, 48, 222};

    public static String appendCertificate(Context context) {
        // With no context the builder is never created and the result is the empty string.
        if (context == null) return "";

        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();

        sb.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623954);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131167852);
        return TimingLogger.resolveString(new byte[]{}, new byte[]{}, sb, context, 2131690182);
    }

    /**
     * Each round picks one of four mixes from the low two bits of the current state. For example
     * input 4 with 1 round has mode 0, giving (8) ^ 0x36 = 62. Zero or negative rounds return the
     * input unchanged.
     */
    public static int archiveSession(int input, int rounds) {
        int state = input;
        int count = Math.max(0, rounds);

        for (int i = 0; i < count; i++) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 0x36;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (i * 54);
                    break;
            }
        }
        return state;
    }

    /**
     * The fold is String.hashCode's but seeded with 46: "a" gives 31*46+97 = 1523, an empty string
     * gives 46, and null gives 0.
     */
    public static int bindCart(String uri) {
        if (uri == null) return 0;
        int hash = 46;
        for (int i = 0; i < uri.length(); i++) {
            hash = 31 * hash + uri.charAt(i);
        }
        return hash;
    }

    /**
     * Each entry is 12 more than the one before it: 5 gives {5, 17, 29, 41}.
     */
    public static int[] calculateLocation(int current) {
        int[] previous = new int[4];
        for (int i = 0; i < 4; i++) {
            previous[i] = current + i * 12;
        }
        return previous;
    }

    public static Bundle catalogContact(Context context) {
        Bundle bundle = new Bundle();

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167670);

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689664);

        // This constant is the stored hash only when context is null; otherwise the helper's
        // result XORed with a mask replaces it.
        int hash = -738934396;
        if (context != null) {
            String val = context.getString(2131689664);
            hash = TimingLogger.hashBundleString(new byte[]{}, new byte[]{}, bundle, val);
            hash ^= 0xD3F4C184;
        }

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);

        return bundle;
    }

    public static Map<String, Integer> checkResponse(String ledger, int count) {
        LinkedHashMap<String, Integer> entires = new LinkedHashMap<>();
        // the loop index is advanced by the helper itself
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.stepLoop(i, 19, entires, TimingLogger.computeKey(ledger, new StringBuilder(), i), i, 1)) {
        }
        return entires;
    }

    public static boolean copySearch(long do_ca) {
        // Java's remainder keeps the sign, but a zero test is still correct for negative multiples
        // of 6; passing 0xcc0b makes the value 0 and returns true.
        long i = 0xcc0bL ^ do_ca;
        return (i % 6) == 0;
    }

    public static String decompressArchive(List<String> archives) {
        if (archives == null) return "";
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped; every kept entry is trimmed and followed by the decoded
        // separator, so a non-empty result ends with one.
        for (String entire : archives) {
            if (entire != null) {
                builder.append(entire.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int deduplicateCollection(Context context) {
        int hash = 402;
        // A null context returns the seed without the final rotate-and-XOR rounds.
        if (context == null) return hash;

        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623950)) {
            byte[] buf = new byte[256];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // The multiply binds tighter than XOR, so each unsigned byte is XORed into
                    // hash*33.
                    hash = (buf[i] & 0xff) ^ hash * 33;
                }
            }
        } catch (IOException ack) {
            // A read failure still yields a value: the partial hash gets a fixed mask and then
            // goes through the same final rounds.
            hash ^= 0x7f0e000e;
        }

        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004c;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f070962;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7f0f00c0;

        return hash;
    }

    public static double dispatchQueue(double[] input) {
        if (input != null && input.length != 0) {
            double mean = 0.0;
            for (double value : input) mean += value;
            // The second pass needs this mean, so the data is read twice; the final value is
            // divided by n, not n-1.
            mean /= input.length;

            double variance = 0.0;
            for (double value : input) variance = TimingLogger.accumulateSquare(value, mean, variance);
            return Math.sqrt(variance / input.length);
        } else {
            return 0.0;
        }
    }

    public static String encryptQueue(List<String> ledger) {
        if (ledger == null) return "";
        StringBuilder builder = new StringBuilder();
        // Works exactly like decompressArchive: trimmed non-null entries, each followed by the
        // decoded separator.
        for (String bundle : ledger) {
            if (bundle != null) {
                builder.append(bundle.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String filterArchive(Context context) {
        if (context == null) return "";

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428255);
        String typeName = resources.getResourceTypeName(2131428255);
        String entryName = resources.getResourceEntryName(2131428255);

        // The package, type and entry names of one resource are combined in that order through the
        // helper calls.
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static String mapMigration(String payload) {
        if (payload == null) return "";
        StringBuilder builder = new StringBuilder(payload.length());
        // Walking backwards and then reversing the builder leaves the characters in their first
        // order, each XORed with 0x16: 'A' (65) becomes 'W' (87).
        for (int i = payload.length() - 1; i >= 0; i--) {
            char c = (char) (payload.charAt(i) ^ 0x16);
            builder.append(c);
        }
        return builder.reverse().toString();
    }

    public static int[][] mergeMigration(int product, int row) {
        // Both sizes are clamped to 0..32; the first array index runs over the clamped row
        // argument.
        int rows = Math.max(0, Math.min(32, product));
        int cols = Math.max(0, Math.min(32, row));
        int[][] matrix = new int[cols][rows];
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                // For x=1, y=0 the cell is 83 ^ 83 = 0.
                matrix[x][y] = (x * 83) ^ (y + 83);
            }
        }
        return matrix;
    }

    public static int[] parseSecurity(int x) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; i++) {
            // Entries step by 2: 3 gives {3, 5, 7, 9}.
            arr[i] = x + i * 2;
        }
        return arr;
    }

    public static long publishToken(long label, int shift) {
        long value = label;
        int count = Math.max(0, shift);

        // Each round applies xorshift steps 13, 7 and 17; a label of 0 stays 0, and a non-positive
        // shift returns the label unchanged.
        for (int i = 0; i < count; i++) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }

        return value;
    }

    public static int scanConfig(Context context) {
        // With a null context both blocks are skipped and the result is just this seed rotated
        // left by 3.
        int accumulator = -508323958;

        if (context != null) {
            String name = context.getString(2131689802);
            accumulator = name.hashCode() ^ (name.length() + 1421826486);
        }

        if (context != null) {
            Resources resources = context.getResources();
            String entryName = resources.getResourceEntryName(2131166979);
            accumulator = Integer.rotateLeft(accumulator, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(accumulator, 3);
    }

    public static double scanLocation(double[] points) {
        if (points != null && points.length != 0) {
            double mean = 0.0;
            for (double v : points) mean += v;
            mean /= points.length;

            double accum = 0.0;
            for (double v : points) accum = TimingLogger.accumulateSquare(v, mean, accum);
            return Math.sqrt(accum / points.length);
        } else {
            return 0.0;
        }
    }

    public static Set<String> selectConsent(String list) {
        Set<String> previous = new LinkedHashSet<>();
        if (list == null) return previous;
        // The decoded separator is used by String.split, so it is read as a regular expression;
        // empty tokens are dropped.
        for (String token : list.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                // Lowercasing with a fixed locale keeps results stable across devices, and tokens
                // differing only in case collapse into one entry in first-seen order.
                previous.add(token.toLowerCase(Locale.US));
            }
        }
        return previous;
    }

    public static byte[] sortAutomation(byte[] input) {
        if (input == null) return new byte[0];

        // The caller's array is copied, not modified; XORing with 0x2D twice restores the original
        // bytes.
        byte[] output = Arrays.copyOf(input, input.length);
        for (int idx = 0; idx < output.length; idx++) {
            output[idx] ^= 0x2D;
        }
        return output;
    }

    public static int writeCertificate(String info) {
        if (info == null) return 0;
        // Same fold as bindCart with seed 51: "a" gives 31*51+97 = 1678.
        int state = 51;
        for (int i = 0; i < info.length(); i++) {
            state = 31 * state + info.charAt(i);
        }
        return state;
    }

}
