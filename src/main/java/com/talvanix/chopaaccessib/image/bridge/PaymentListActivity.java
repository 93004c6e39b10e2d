/*
 * Defines an Activity that inflates one layout and sets a description and a tag on the window's
 * decor view. It then calls scheduleReward, discarding its result, and forwards new intents to the
 * push auto-track helper. The remaining static helpers are pure functions of their arguments. Some
 * are hashes, mixers and XOR transforms. Others read resources or Context strings and return
 * strings, ints or Bundles. The helpers keep no state and do not call each other, apart from
 * onCreate's call to scheduleReward.
 */
package com.talvanix.chopaaccessib.image.bridge;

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
import java.util.Map;
import java.util.Set;

import unnamed.BridgeOps;
import unnamed.StringDecoder;

public class PaymentListActivity extends Activity {

    private static final int[] SEED_VALUES = {27, 149, 183};


    /**
     * Skips null elements and trims the others; the decoded string is appended after every kept
     * element, including the last one.
     */
    public static String checkRequest(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }


    public static double combineContent(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double mean = 0.0D;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = BridgeOps.accumulateSquare(value, mean, variance);
        }
        // Divides by the element count, not count minus one, before the square root.
        return Math.sqrt(variance / values.length);
    }


    /**
     * Hashes the raw resource's bytes, then applies a fixed rotate-and-XOR mix. A null context
     * returns 221 without reading anything.
     */
    public static int composeInvoice(Context context) {
        if (context == null) {
            return 221;
        }
        Resources resources = context.getResources();

        int legacyHash = 221;

        // Try-with-resources closes the stream on both the normal and the exception path. Only
        // IOException is caught, so Resources.NotFoundException from a missing resource
        // propagates.
        try (InputStream stream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplies by 33 and XORs each unsigned byte; a single byte 0x01 turns 221
                    // into 7293^1 = 7292.
                    legacyHash = (legacyHash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash and marks it with an extra XOR.
            legacyHash ^= 0x7f0e000f;
        }
        legacyHash = Integer.rotateLeft(legacyHash, 3);
        legacyHash ^= 0x7f010047;
        legacyHash = Integer.rotateLeft(legacyHash, 5);
        legacyHash ^= 0x7f070973;
        legacyHash = Integer.rotateLeft(legacyHash, 7);
        legacyHash ^= 0x7f0f05e7;
        return legacyHash;
    }


    /**
     * The decoded pattern is used as a regex. Empty tokens are dropped, and tokens are lowercased
     * in Locale.US so the result does not depend on the device locale. The LinkedHashSet keeps
     * first-seen order and removes duplicates; null input gives an empty set.
     */
    public static Set<String> deduplicateSearch(String input) {
        Set<String> tags = new LinkedHashSet<String>();
        if (input == null) {
            return tags;
        }
        for (String token : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                tags.add(token.toLowerCase(java.util.Locale.US));
            }
        }
        return tags;
    }


    /**
     * Same shape as a map-filling loop with step width 3: entries stay in insertion order, and a
     * count of zero or less gives an empty map.
     */
    public static Map<String, Integer> dispatchStatus(String input, int requested) {
        Map<String, Integer> index = new LinkedHashMap<String, Integer>();
        // the helper fills the map and returns the next loop index
        for (int labels = 0; labels < Math.max(0, requested);
                labels = BridgeOps.advance(labels, 3, index, BridgeOps.buildKey(input, new StringBuilder(), labels), labels, 1)) {
        }
        return index;
    }


    /**
     * Walks the string backwards and then reverses the builder, so the output keeps the input's
     * order. Each char is XORed with 0x12; for example, 'A' (0x41) becomes 'S' (0x53), and
     * applying it again restores the input.
     */
    public static String encryptHistory(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(raw.length());
        for (int i = raw.length() - 1; i >= 0; i--) {
            char in = raw.charAt(i);
            builder.append((char) (in ^ 0x12));
        }
        return builder.reverse().toString();
    }


    /**
     * Sizes are clamped to 0..32. For example, cell (y=1, x=0) is 84^84 = 0.
     */
    public static int[][] filterReceipt(int cols, int rows) {
        cols = Math.min(32, Math.max(0, cols));
        rows = Math.min(32, Math.max(0, rows));
        int[][] matrix = new int[rows][cols];
        for (int y = 0; y < matrix.length; y++) {
            for (int x = 0; x < matrix[y].length; x++) {
                matrix[y][x] = (y * 84) ^ (x + 84);
            }
        }
        return matrix;
    }


    /**
     * XORs with a fixed mask and tests divisibility by 7; negative remainders can never be 0
     * unless the value is a multiple.
     */
    public static boolean foldGallery(long input) {
        return ((input ^ 0xe53cL) % 7L) == 0L;
    }


    /**
     * Runs xorshift steps with shifts 13, 7 and 17 per round. A seed of 0 stays 0, and zero or
     * negative rounds return the seed.
     */
    public static long inspectCredential(long seedValue, int rounds) {
        long state = seedValue;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }


    /**
     * Returns an XORed copy with mask 0x0c; the input array is not modified, and null gives an
     * empty array.
     */
    public static byte[] joinProfile(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x0c);
        }
        return output;
    }


    /**
     * Picks each round's step from the low two bits. For example, 4 with one round gives
     * (4<<1)^0x62 = 106.
     */
    public static int observeAsset(int input, int rounds) {
        int current = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0x62;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 98;
                    break;
            }
        }
        return current;
    }


    /**
     * Without a context, only the final rotation is applied to the default seed. With a context,
     * the string's length and hash and the resource entry name's length are folded in first.
     */
    public static int parseInventory(Context context) {
        int seed = -508209568;
        if (context != null) {
            String sort = context.getString(2131690774);
            seed = 1425372576 + sort.length();
            seed ^= sort.hashCode();
        }

        if (context != null) {
            String label = context.getResources().getResourceEntryName(2131167107);
            seed = Integer.rotateLeft(seed, 5);
            seed ^= label.length();
        }

        seed = Integer.rotateLeft(seed, 3);
        return seed;
    }


    /**
     * A rolling hash seeded with 24 using multiplier 31 and wrapping overflow; "a" gives 24*31+97
     * = 841, and null gives 0.
     */
    public static int scanInventory(String input) {
        if (input == null) {
            return 0;
        }
        int total = 24;
        for (int i = 0; i < input.length(); i++) {
            total = total * 31 + input.charAt(i);
        }
        return total;
    }


    /**
     * Reads the package, type and entry names of the same resource id that onCreate inflates as
     * its layout. The last helper's return value is the result; a null context gives "".
     */
    public static String scheduleReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131427894);
        String typeName = resources.getResourceTypeName(2131427894);
        String entryName = resources.getResourceEntryName(2131427894);
        StringBuilder builder = BridgeOps.newBuilder(packageName);
        BridgeOps.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return BridgeOps.finishName(new byte[] {}, new byte[] {}, builder, entryName);
    }


    /**
     * Puts four resource ids under decoded keys. The fifth value falls back to a fixed default
     * when context is null; otherwise it is the helper's hash XORed with a mask.
     */
    public static Bundle syncSubscription(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166281);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690983);

        int encodedTitle = -735714606;

        if (context != null) {
            String placeholder = context.getString(2131690983);
            // Runs before the fifth key is added, so it sees only the four earlier entries.
            int baseScore = BridgeOps.hashBundle(new byte[] {}, new byte[] {}, bundle, placeholder);
            encodedTitle = baseScore ^ 0xd425e2d2;
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), encodedTitle);
        return bundle;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the decor view is configured, and before scheduleReward is
        // called on this Activity.
        setContentView(2131427894);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // View.setTag(Object) holds a single value, so this call replaces the tag set on the line
        // above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        scheduleReward(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The superclass runs first; the tracking helper then receives the same intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
