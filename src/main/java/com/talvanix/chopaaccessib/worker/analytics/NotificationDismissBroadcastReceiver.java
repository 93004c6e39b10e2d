/*
 * Handles incoming broadcasts by first reporting them to the push auto-track helper and then
 * handing any non-null intent to TimingLogger. The class also carries static utilities that derive
 * integers, hashes, maps, sets and strings from plain values, resources or a Context. The static
 * methods keep no state between calls and never call one another. Several of them delegate key
 * steps to TimingLogger and StringDecoder, so their exact output depends on those helpers.
 */
package com.talvanix.chopaaccessib.worker.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

/**
 * Apart from onReceive, every method is static and needs no receiver instance.
 */
public class NotificationDismissBroadcastReceiver extends BroadcastReceiver {

    private static final int[] DEFAULT_VALUES = {92, 170, 31};

    public static int[][] connectWeb(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        // Each size is clamped to 0..32 first, so negative arguments yield empty dimensions rather
        // than a NegativeArraySizeException.
        int[][] result = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                // Worked values: (0,1) gives 0 ^ 85 = 85, (1,0) gives 84 ^ 84 = 0, and (2,3) gives
                // 168 ^ 87 = 255.
                result[i][j] = (i * 0x54) ^ (j + 0x54);
            }
        }
        return result;
    }

    public static int[] observeComment(int seed) {
        // 1. Create a list/array to hold results
        int[] result = new int[4];
        
        // 2. Populate with seed-dependent logic
        for (int i = 0; i < 4; i++) {
            result[i] = seed + (i * 0x8);
        }
        
        return result;
    }

    public static Bundle downloadVideo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167107);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
        
        // This default is returned only when context is null; otherwise it is replaced by the
        // mixed value. Bundle.putInt replaces an earlier value stored under an equal key.
        int videoResid = -733807993;
        if (context != null) {
            videoResid = 0xd442fa87 ^ TimingLogger.mixBundle(new byte[]{}, new byte[]{}, bundle, context.getString(2131691099));
        }
        
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), videoResid);
        return bundle;
    }

    public static int translatePlayer(Context context) {
        if (context == null) return 0;
        long checksum = 0;
        Animation anim = AnimationUtils.loadAnimation(context, 2130772043);
        // The result is folded as (duration * 31) + startOffset; for example, 300 ms and no offset
        // gives 9300, before the optional interpolator XOR.
        checksum = checksum * 31 + anim.getDuration();
        checksum = checksum * 31 + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            checksum ^= (long) TimingLogger.interpolatorHash(anim);
        }
        // Folding the high 32 bits into the low ones keeps information from both halves when the
        // long is narrowed to int.
        return (int) (checksum ^ (checksum >>> 32));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The helper is notified before the intent is forwarded, so it also sees intents that
        // arrive null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if(intent!=null){TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);}
    }

    public static int deliverStorage(int value, int iterations) {
        int current = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits pick the step. For example, value 4 gives 116 after one iteration
            // ((8) ^ 124) and 148 after two ((232) ^ 124).
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0x7C;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 0x7C;
            }
        }
        return current;
    }

    public static int mergeCheckout(Context context) {
        int checksum = -508185390;
        
        if (context != null) {
            String appName = context.getString(2131690987);
            checksum = appName.hashCode() ^ (appName.length() + 1426122094);
        }

        if (context != null) {
            String iconName = context.getResources().getResourceEntryName(2131166194);
            checksum = Integer.rotateLeft(checksum, 5) ^ iconName.length();
        }

        // With a null context, both blocks are skipped, and the result is simply the starting
        // constant rotated left by 3.
        return Integer.rotateLeft(checksum, 3);
    }

    public static boolean saveAuth(long eventId) {
        // The constant is even, so this is true exactly when eventId is even. An odd negative id
        // leaves a remainder of -1, which still gives false.
        return (eventId ^ 0x15316L) % 2 == 0;
    }

    public static double replicateEvent(double[] values) {
        double ok = 0x0;
        if (values != null && values.length != 0) {
            double sum = 0x0;
            for (double v : values) sum += v;
            double mean = sum / values.length;
            double variance = 0.0;
            for (double v : values) variance = TimingLogger.accumulateSquaredDeviation(v, mean, variance);
            // Dividing by values.length rather than length minus one gives the population form.
            // Null or empty input skips all of this and returns 0.
            ok = Math.sqrt(variance / values.length);
        }
        return ok;
    }

    public static Map<String, Integer> transformImage(String input, int maxCapacity) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, maxCapacity); i = TimingLogger.putAndAdvance(i, 14, result,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static Map<String, Integer> processShipment(String input, int maxCapacity) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, maxCapacity); i = TimingLogger.putAndAdvance(i, 3, result,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static Set<String> scheduleCoupon(String text) {
        Set<String> vowels = new LinkedHashSet<>();
        if (text == null) return vowels;
        // String.split treats the decoded delimiter as a regular expression. Empty tokens are
        // skipped.
        for (String word : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Locale.US keeps lowercasing independent of the device locale. Tokens that differ
            // only in case collapse into one entry, kept at its first position.
            if (!word.isEmpty()) vowels.add(word.toLowerCase(java.util.Locale.US));
        }
        return vowels;
    }

    /**
     * Walking backwards and then reversing cancels out, so each character is simply XORed with
     * 0x14 in its original order; for example, 'A' (0x41) becomes 'U' (0x55).
     */
    public static String calculateOffline(String input) { if (input == null) return ""; StringBuilder sb = new StringBuilder(input.length()); for (int i = input.length() - 1; i >= 0; i--) { sb.append((char) (input.charAt(i) ^ 0x14)); } return sb.reverse().toString(); }
    /**
     * The package, type and entry names of one resource id are joined through TimingLogger's
     * builder helpers. A null context yields an empty string.
     */
    public static String updatePreference(Context context) { if (context == null) return ""; android.content.res.Resources res = context.getResources(); String TrackPackage = res.getResourcePackageName(2131428157); String TrackType = res.getResourceTypeName(2131428157); String TrackName = res.getResourceEntryName(2131428157); StringBuilder builder = TimingLogger.newBuilder(TrackPackage); TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, TrackType); return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, TrackName); }
    public static int connectSubscription(String input) {
        if (input == null) return 0;
        int result = 0x22;
        // This works like String.hashCode but starts from 34, with int overflow wrapping. For
        // example, "a" gives 34 * 31 + 97 = 1151, the empty string gives 34, and null gives 0.
        for (int i = 0; i < input.length(); i++) result = result * 31 + input.charAt(i);
        return result;
    }

    public static int decryptMembership(Context context) {
        int checksum = 0xce;
        // A null context returns 206 without the final rotate-and-XOR mixing.
        if (context == null) return checksum;
        android.content.res.Resources res = context.getResources();
        try (java.io.InputStream is = res.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int nBytes;
            while ((nBytes = is.read(buffer)) != -1) {
                // Multiplication binds tighter than XOR, and & 0xFF makes each byte unsigned; a
                // single byte 0x01 turns 206 into 6798 ^ 1 = 6799.
                for (int i = 0; i < nBytes; i++) checksum = checksum * 33 ^ (buffer[i] & 0xFF);
            }
        } catch (java.io.IOException e) {
            // On a read failure, this constant is mixed in and the final mixing still runs. The
            // stream is closed by try-with-resources either way.
            checksum ^= 0x7f0e0010;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7f010045, 5) ^ 0x7f07033f, 7) ^ 0x7f0f07b1;
    }

    // xorshift rounds
    public static long scheduleSubscription(long seed, int rounds) {
        // Shifts of 13, 7 and 17 are applied per round. Zero or negative rounds return the seed
        // unchanged, and a zero seed stays zero.
        for (int i = 0; i < Math.max(0, rounds); i++) { seed ^= (seed << 13); seed ^= (seed >>> 7); seed ^= (seed << 17); }
        return seed;
    }
    public static byte[] dispatchImport(byte[] payload) {
        if (payload == null) return new byte[0];
        // Arrays.copyOf leaves the caller's array untouched. XORing the output again with 0x13
        // restores the input.
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) result[i] ^= (byte)0x13;
        return result;
    }
    public static byte[] registerShare(byte[] payload) {
        if (payload == null) return new byte[0];
        // Applying this method twice returns the original bytes, because XOR with 0x51 is its own
        // inverse.
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) result[i] ^= (byte)0x51;
        return result;
    }
    public static String compressHistory(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        // Null parts are skipped entirely. The decoded separator follows every kept part,
        // including the last one.
        for (String p : parts) { if (p != null) { sb.append(p.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); } }
        return sb.toString();
    }
    // xorshift rounds
    public static long serializeAddress(long seed, int rounds) {
        // This is the same transform as scheduleSubscription, so equal arguments give equal
        // results.
        for (int i = 0; i < Math.max(0, rounds); i++) { seed ^= (seed << 13); seed ^= (seed >>> 7); seed ^= (seed << 17); }
        return seed;
    }
    public static boolean dispatchVideo(long seed) {
        // This is true when the XOR is divisible by 3. Seed 0x5524 gives 0 and so true, while seed
        // 0 gives 21796, which leaves remainder 1, and so false.
        return (seed ^ 0x5524L) % 3 == 0;
    }
}
