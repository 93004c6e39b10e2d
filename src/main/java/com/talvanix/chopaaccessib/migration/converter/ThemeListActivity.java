/*
 * Provides an Activity together with a set of static helpers of the same kinds: hashes, XOR
 * transforms, clamped matrices, token splitting and resource-derived values. The helpers take
 * everything they need as arguments and use no activity state. onCreate inflates a layout, labels
 * and tags the decor view, and calls parseCoupon on the same layout id, discarding the result.
 * onNewIntent lets the superclass handle the intent first, then forwards it to the push tracking
 * helper.
 */
package com.talvanix.chopaaccessib.migration.converter;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class ThemeListActivity extends Activity {
    private static final int[] SEED_VALUES = new int[] {56, 183, 129};

    /**
     * Computes a polynomial hash in the style of String.hashCode but seeded with 25, so "a" gives
     * 25 * 31 + 97 = 872 and "" gives 25. Overflow wraps, and null returns 0.
     */
    public static int deduplicateDashboard(String input) {
        if (input == null) {
            return 0;
        }

        int result = 25;
        int i = 0;
        while (i < input.length()) {
            result = result * 31 + input.charAt(i);
            ++i;
        }
        return result;
    }

    /**
     * XORs a copy with 112, so the input array is unchanged and a second pass restores it.
     */
    public static byte[] mapShortcut(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        int i = 0;
        while (i < copy.length) {
            copy[i] = ((byte) ((char) (copy[i] ^ 112)));
            ++i;
        }
        return copy;
    }

    /**
     * The reverse walk followed by reverse() leaves the chars in their original order, each XORed
     * with 12.
     */
    public static String transformProfile(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; --i) {
            out.append(((char) (input.charAt(i) ^ 12)));
        }
        return out.reverse().toString();
    }

    /**
     * Clamps both sizes to 0..32; cell [0][0] is 38, and cell [1][0] is 38 ^ 38 = 0.
     */
    public static int[][] estimateShipment(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[safeHeight][safeWidth];
        int y = 0;
        while (y < safeHeight) {
            int x = 0;
            while (x < safeWidth) {
                matrix[y][x] = (x + 38) ^ (y * 38);
                ++x;
            }
            ++y;
        }
        return matrix;
    }

    /**
     * Because the XOR runs before % 8, only the low three bits matter: the result is true exactly
     * when they equal those of 0x13add (101). For example, hint 5 gives 0x13ad8, whose remainder
     * is 0.
     */
    public static boolean loadCertificate(long hint) {
        long score = hint ^ 0x13addL;
        return (score % 8L) == 0L;
    }

    /**
     * Uses the same split, drop-empty and Locale.US lower-casing as convertAttachment, with a
     * LinkedHashSet that keeps first-seen order.
     */
    public static Set<String> composeFilter(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }

        for (String token : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * The counter advances by whatever putAndAdvance returns, so termination depends on it
     * growing. Non-positive rounds yield an empty map.
     */
    public static Map<String, Integer> aggregateImport(String input, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, rounds)) {
            i = PerfLogger.putAndAdvance(i, 17, map, PerfLogger.buildKey(input, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    /**
     * Stores four resource ids, then derives a token. Without a context the fixed fallback is
     * used; otherwise the string for the last stored id is fetched, passed with the bundle to
     * PerfLogger, and XORed with a constant. The token is added last, after the other four
     * entries.
     */
    public static Bundle scheduleCredential(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167417);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690310);
        int token = -735329938;
        if (context != null) {
            String value = context.getString(2131690310);
            token = 0xd42bc16e ^ PerfLogger.computeBundleToken(new byte[] {}, new byte[] {}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
        return bundle;
    }

    /**
     * Folds the raw resource in 256-byte chunks, using only the count each read returns, as hash *
     * 33 ^ unsigned byte; multiplication binds before XOR. An IOException keeps the partial hash
     * and XORs in a constant. The fixed rotate and XOR steps then mix the result. A null context
     * returns 497 and skips that mixing.
     */
    public static int mapMembership(Context context) {
        int hash = 497;
        if (context == null) {
            return hash;
        }

        Resources resources = context.getResources();
        try (InputStream raw = resources.openRawResource(2131623952)) {
            byte[] chunk = new byte[256];
            int value;
            while ((value = raw.read(chunk)) != -1) {
                int i = 0;
                while (i < value) {
                    hash = hash * 33 ^ (chunk[i] & 255);
                    ++i;
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e0010;
        }

        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004a;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070406;
        hash = Integer.rotateLeft(hash, 7);
        return hash ^ 0x7f0f042f;
    }

    /**
     * Branches on the low two bits each round. With value 4 and one round, (4 << 1) ^ 45 = 37.
     */
    public static int deduplicateDelivery(int value, int rounds) {
        int acc = value;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 45;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= i * 45;
            }
        }
        return acc;
    }

    /**
     * Steps by 4 from the seed, so seed 1 gives {1, 5, 9, 13}.
     */
    public static int[] appendAddress(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; ++i) {
            out[i] = seed + i * 4;
        }
        return out;
    }

    /**
     * Addition binds before XOR, so the string part is (length + constant) ^ hashCode. It is then
     * rotated and mixed with the resource entry-name length. A null context skips both blocks and
     * returns the fallback rotated left by 3.
     */
    public static int serializeContact(Context context) {
        int token = -508220020;
        if (context != null) {
            String value = context.getString(2131691498);
            token = value.length() + 1425048564 ^ value.hashCode();
        }
        if (context != null) {
            Resources resources = context.getResources();
            String typeName = resources.getResourceEntryName(2131167106);
            token = Integer.rotateLeft(token, 5) ^ typeName.length();
        }
        return Integer.rotateLeft(token, 3);
    }

    /**
     * Runs the same 64-bit xorshift as mergeBackup: seed 0 stays 0, and non-positive iterations
     * return the seed.
     */
    public static long verifyShare(long seed, int iterations) {
        long x = seed;
        for (int i = 0; i < Math.max(0, iterations); ++i) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }

    /**
     * Looks up the package, type and entry names of the same layout id that onCreate inflates, and
     * joins them through PerfLogger's builder helpers. A null context returns "".
     */
    public static String parseCoupon(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428748);
        String typeName = resources.getResourceTypeName(2131428748);
        String entryName = resources.getResourceEntryName(2131428748);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return PerfLogger.appendAndBuild(new byte[] {}, new byte[] {}, builder, entryName);
    }

    /**
     * Appends the separator after every trimmed non-null value, so a non-empty result ends with
     * it. Null elements are skipped, and a null list returns "".
     */
    public static String normalizeTask(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                buffer.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return buffer.toString();
    }

    /**
     * Each single-argument setTag call replaces the previous tag, so only 2130772043 remains on
     * the decor view. The parseCoupon result is discarded, so that call performs only the resource
     * lookups.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428748);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772043);
        parseCoupon(this);
    }

    /**
     * Calls super first, then hands the activity and the new intent to the push tracking helper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
