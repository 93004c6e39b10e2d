/*
 * Activity that sets its layout, decor-view description and tag in onCreate, then calls
 * updateFulfillment. That call joins the layout ID's package, type and entry names through
 * TimingLogger helpers. The other static helpers are independent pure functions: XOR byte masks,
 * xorshift and switch-driven integer mixers, polynomial hashes, evenly spaced arrays, string
 * splitting and joining, and a resource-derived checksum Bundle. None of them shares mutable
 * state, so they can be called in any order. onNewIntent forwards each new intent to the analytics
 * SDK's push tracking helper.
 */
package com.talvanix.chopaaccessib.address.background;

import android.os.Bundle;

import java.util.Arrays;

public class ShipmentListActivity extends android.app.Activity {
    private static final int[] DEFAULT_VALUES = {10, 162, 146};
    
    public static long aggregateNavigation(long value, int seed) {
        long state = value;
        // A negative seed is clamped to zero iterations, so the value is returned unchanged. A
        // zero value stays zero however many rounds run.
        int iterations = Math.max(0, seed);
        for (int i = 0; i < iterations; i++) {
            // One round of shifts 13, 7 and 17. For value 1, the steps give 8193, then 8257, then
            // 1082269761.
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }


    public static int[] allocateTracking(int baseLimit) {
        int count = 4;
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Values are spaced by 12 from baseLimit, so 100 gives {100, 112, 124, 136}. A very
            // large baseLimit wraps around as int overflow.
            result[i] = baseLimit + (i * 12);
        }
        return result;
    }


    public static boolean bindCheckout(long input) {
        long tempValue = input;
        // XOR with 75505, then test for divisibility by 8, so input 75505 returns true.
        tempValue = tempValue ^ 75505;
        if (tempValue % 8 == 0) {
            return true;
        } else {
            return false;
        }
    }


    public static byte[] catalogPermission(byte[] input) {
        if (input == null) return new byte[0];
        // The XOR with 41 works on a copy, so the caller's array is left untouched. Applying the
        // method twice restores the original bytes, and 0x00 becomes 0x29.
        byte[] output = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 41);
        }
        return output;
    }


    public static int decodeTimeline(android.content.Context context) {
        // A null context returns the bare seed 479 and skips the rotate and XOR mixing below.
        if (context == null) return 479;
        android.content.res.Resources res = context.getResources();
        int value = 479;
        try (java.io.InputStream is = res.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int len;
            while ((len = is.read(buffer)) != -1) {
                for (int i = 0; i < len; i++) {
                    // Multiplication binds tighter than XOR, so each byte is XORed into 33 times
                    // the running value. Bytes are masked to 0 to 255 first.
                    value = 33 * value ^ (buffer[i] & 0xFF);
                }
            }
        } catch (java.io.IOException e) {
            // On a read failure, whatever was hashed so far is XORed with a constant, and the
            // mixing below still runs.
            value ^= 0x7f0e000c;
        }
        value = Integer.rotateLeft(value, 3);
        value ^= 0x7f010048;
        value = Integer.rotateLeft(value, 5);
        value ^= 0x7f0709cd;
        value = Integer.rotateLeft(value, 7);
        value ^= 0x7f0f02c0;
        return value;
    }


    public static int[][] decompressPlaylist(int rows, int cols) {
        // Both sizes are clamped to 0 to 32, so negative inputs give an empty array and large
        // inputs are capped at 32 by 32.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] result = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                // Cell (0,0) is 54, and cell (1,0) is 54 ^ 54 = 0.
                result[i][j] = (j + 54) ^ (i * 54);
            }
        }
        return result;
    }

    public static android.os.Bundle downloadImport(android.content.Context context) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131166895);
        int stringId = 2131691347;
        bundle.putInt(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}), stringId);
        // With a null context, only the base constant is stored as the checksum. Otherwise it is
        // XORed with the key that computeKey derives from the bundle as filled so far and the
        // string resource's text.
        int checksum = 0xD3DE9219;
        if (context != null) {
            String name = context.getString(stringId);
            checksum = 0xD3DE9219 ^ unnamed.TimingLogger.computeKey(new byte[]{}, new byte[]{}, bundle, name);
        }
        bundle.putInt(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public static int evaluateComment(java.lang.String code) {
        // Polynomial hash seeded with 91 that wraps on overflow. The empty string gives 91, and
        // "a" gives 31*91+97 = 2918.
        if (code == null) return 0;
        int checksum = 91;
        for (int i = 0; i < code.length(); i++) {
            checksum = 31 * checksum + code.charAt(i);
        }
        return checksum;
    }

    public static java.lang.String extractFeedback(android.content.Context context) {
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        StringBuilder pathBuilder = new StringBuilder();
        // The path starts with the resource type name, then the two appendResource calls, and
        // finishResource produces the returned string.
        pathBuilder.append(res.getResourceTypeName(2131623949));
        unnamed.TimingLogger.appendResource(new byte[]{}, new byte[]{}, pathBuilder, res, 2131623949);
        unnamed.TimingLogger.appendResource(new byte[]{}, new byte[]{}, pathBuilder, res, 2131166062);
        return unnamed.TimingLogger.finishResource(new byte[]{}, new byte[]{}, pathBuilder, context, 2131691347);
    }


    public static java.lang.String extractToken(java.util.List<java.lang.String> attributes) {
        if (attributes == null) return "";
        StringBuilder idBuilder = new StringBuilder();
        // Null entries are skipped, and each other entry is trimmed and followed by the decoded
        // separator, including the last one. An empty list gives an empty string.
        for (String attr : attributes) {
            if (attr != null) {
                idBuilder.append(attr.trim());
                idBuilder.append(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return idBuilder.toString();
    }

    public static java.lang.String groupLibrary(java.lang.String text) {
        if (text == null) return "";
        StringBuilder result = new StringBuilder(text.length());
        // The text is read backwards with each char XORed by 29, and the final reverse restores
        // the original order. For example, 'A' (65) becomes '\' (92), and applying the method
        // twice gives back the input.
        for (int i = text.length() - 1; i >= 0; i--) {
            char currentChar = text.charAt(i);
            result.append((char) (currentChar ^ 29));
        }
        return result.reverse().toString();
    }

    public static double normalizeMigration(double[] data) {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (data == null || data.length == 0) return 0.0;
        double sum = 0.0;
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;
        double squaredDiff = 0.0;
        for (double value : data) {
            squaredDiff = unnamed.TimingLogger.accumulateSquare(value, mean, squaredDiff);
        }
        // The accumulated total is divided by the element count n, not n - 1, before the square
        // root.
        return Math.sqrt(squaredDiff / data.length);
    }

    public static java.util.Map<String, Integer> prepareConsent(java.lang.String prefix, int slots) {
        java.util.LinkedHashMap<String, Integer> map = new java.util.LinkedHashMap<>();
        int total = Math.max(0, slots);
        // i only moves forward through advanceIndex's return value, so the loop ends once that
        // value reaches total. Zero or negative slots give an empty map.
        for (int i = 0; i < total;) {
            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            java.lang.String suffix = unnamed.TimingLogger.buildKey(prefix, sb, i);
            int weight = 4;
            i = unnamed.TimingLogger.advanceIndex(i, weight, map, suffix, i, 1);
        }
        return map;
    }

    public static java.util.Set<java.lang.String> prepareHistory(java.lang.String input) {
        java.util.Set<java.lang.String> set = new java.util.LinkedHashSet<>();
        if (input == null) return set;
        String separator = unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{});
        // String.split treats the separator as a regex and drops trailing empty parts. Empty parts
        // that remain are filtered out below.
        String[] parts = input.split(separator);
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Parts are lowercased with Locale.US so the result does not depend on the device
                // locale. The LinkedHashSet removes duplicates and keeps first-seen order.
                set.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return set;
    }

    public static java.util.Map<String, Integer> rebuildPreference(java.lang.String source, int index) {
        java.util.LinkedHashMap<String, Integer> result = new java.util.LinkedHashMap<>();
        int bound = Math.max(0, index);
        // This follows the same advanceIndex pattern as prepareConsent, with weight 16 and a fresh
        // key builder on each pass.
        for (int i = 0; i < bound; i = unnamed.TimingLogger.advanceIndex(i, 16, result, unnamed.TimingLogger.buildKey(source, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static boolean refreshAccount(long input) {
        long tempValue = input;
        // XOR with 74210, then test for divisibility by 4, so input 74210 returns true.
        tempValue = tempValue ^ 74210;
        if (tempValue % 4 == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static int registerBackup(android.content.Context context) {
        int result;
        if (context != null) {
            // The label's hash is mixed with its length plus a constant. A null context uses a
            // fixed value instead, and that value only gets the final rotate by 3.
            String label = context.getString(2131690913);
            int seed = label.length() + 1423644574;
            result = label.hashCode() ^ seed;
        } else {
            result = -508265310;
        }
        if (context != null) {
            android.content.res.Resources res = context.getResources();
            int entryId = 2131166955;
            String entryName = res.getResourceEntryName(entryId);
            // When a context is present, the result is rotated by 5 and XORed with the length of
            // the entry name before the final rotate.
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static int[] routeConsent(android.content.Context context) {
        // The context is ignored, and copyOf pads the empty array, so the result is always five
        // zeros.
        int[] asset = {};
        int limit = 5;
        java.util.Arrays.sort(asset);
        return Arrays.copyOf(asset, limit);
    }

    public static java.lang.String savePlaylist(java.util.List<java.lang.String> parameters) {
        if (parameters == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String param : parameters) {
            if (param != null) {
                builder.append(param.trim());
                builder.append(unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }


    public static byte[] syncDatabase(byte[] input) {
        if (input == null) return new byte[0];
        byte[] output = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            // Each byte is XORed with 3 on a copy, so applying the method twice returns the input
            // unchanged.
            output[i] = (byte) (output[i] ^ 3);
        }
        return output;
    }


    public static int[] updateCertificate(int listLimit) {
        int count = 4;
        int[] items = new int[count];
        for (int i = 0; i < count; i++) {
            // Values are spaced by 12 from listLimit, so 0 gives {0, 12, 24, 36}.
            items[i] = listLimit + (i * 12);
        }
        return items;
    }

    public static java.lang.String updateFulfillment(android.content.Context context) {
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        // This is the layout ID that onCreate passes to setContentView.
        int id = 2131429228;
        String packageName = res.getResourcePackageName(id);
        String typeName = res.getResourceTypeName(id);
        String entryName = res.getResourceEntryName(id);
        StringBuilder sb = unnamed.TimingLogger.startBuilder(packageName);
        unnamed.TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, typeName);
        return unnamed.TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entryName);
    }


    public static int validatePayment(int seed, int num) {
        int state = seed;
        int limit = Math.max(0, num);
        for (int i = 0; i < limit; i++) {
            // The low two bits of the current state choose the step. Seed 0 with num 1 takes case
            // 0 and gives 198, and a second round takes case 2, where rotating by 3 gives 1584.
            int function = state & 3;
            switch (function) {
                case 0:
                    state = state << 1;
                    state ^= 0xC6;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (i * 198);
                    break;
            }
        }
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the activity's content view
        setContentView(2131429228);

        // Set the decor view's content description
        String description = unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{});
        getWindow().getDecorView().setContentDescription(description);

        // Tag the decor view
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772042);
        
        // The returned string is discarded, so the call runs only for its resource lookups on this
        // activity's layout.
        updateFulfillment(this);

    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
