/*
 * Pairs an Activity with static helpers that share no state. onCreate inflates the layout, sets
 * the decor view's content description and tags, then calls bindReward with itself as the Context.
 * Later intents go through onNewIntent to the push tracking helper. The other static methods are
 * standalone number, byte and string transforms, some reading resources through a Context, and
 * each one that takes an object returns a fixed or empty value for null rather than throwing.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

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
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MediaDetailActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{51, 38, 124};

    public MediaDetailActivity() {
    }

    // Xorshift steps applied the given number of rounds.
    public static long aggregateNavigation(long seed, int rounds) {
        long state = seed;

        // Applies the 13/7/17 shift triple once per round. A seed of 0 stays 0, and zero or
        // negative rounds return the seed unchanged.
        for(int i = 0; i < Math.max(0, rounds); ++i) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    // Population standard deviation of the readings.
    public static double balanceImport(double[] readings) {
        // Null or empty readings return 0 instead of dividing by zero.
        if (readings != null && readings.length != 0) {
            double total = 0.0D;

            for (double value : readings) {
                total += value;
            }

            double average = total / (double)readings.length;
            double variance = 0.0D;

            for (double reading : readings) {
                variance = TimingLogger.addSquaredDeviation(reading, average, variance);
            }

            return Math.sqrt(variance / (double)readings.length);
        } else {
            return 0.0D;
        }
    }

    public static String bindReward(Context context) {
        if (context == null) {
            return "";
        } else {
            // All three names come from the same id, R.id.ida, and are handed to the TimingLogger
            // helpers in package, type, entry order. Resources throws NotFoundException if that id
            // is absent.
            Resources resources = context.getResources();
            String packageCode = resources.getResourcePackageName(R.id.ida);
            String typeLabel = resources.getResourceTypeName(R.id.ida);
            String entryLabel = resources.getResourceEntryName(R.id.ida);
            StringBuilder builder = TimingLogger.newBuilder(packageCode);
            TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeLabel);
            return TimingLogger.appendAndBuild(new byte[] {}, new byte[] {}, builder, entryLabel);
        }
    }

    public static int[][] verifyActivity(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];

        for(int y = 0; y < h; ++y) {
            for(int x = 0; x < w; ++x) {
                // Sizes are clamped to 0..32, and each cell is (x + 46) ^ (y * 46); for example, x
                // = 1 and y = 1 give 47 ^ 46 = 1.
                matrix[y][x] = x + 46 ^ y * 46;
            }
        }

        return matrix;
    }

    public static Set<String> catalogProduct(String input) {
        Set<String> result = new LinkedHashSet();
        if (input == null) {
            return result;
        } else {
            // Tokens are lowercased with Locale.US and kept once each in first-seen order, and
            // empty pieces from doubled or leading separators are skipped.
            for (String t : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                if (!t.isEmpty()) {
                    result.add(t.toLowerCase(Locale.US));
                }
            }

            return result;
        }
    }

    public static int saveCollection(int level, int iterations) {
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            // The low two bits of level pick the step. For level 4 and one iteration, (4 << 1) ^
            // 193 = 201, and a count below 1 returns level as is.
            int op = level & 3;
            switch(op) {
                case 0:
                    level = level << 1 ^ 193;
                    break;
                case 1:
                    level = (level >>> 1) + i;
                    break;
                case 2:
                    level = Integer.rotateLeft(level, 3);
                    break;
                default:
                    level ^= i * 193;
            }
        }

        return level;
    }

    public static int normalizeArchive(Context context) {
        int signature;
        // A null context skips both resource reads, so only the fixed start value and the final
        // rotate apply. Otherwise the label's hash is XORed with its length plus a constant.
        if (context != null) {
            String label = context.getString(R.string.strings_string14);
            int checksum = label.length() + 1423440842;
            signature = label.hashCode() ^ checksum;
        } else {
            signature = -508271882;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.color.color_theme_purple);
            // Folds in the length of the color_theme_purple entry name after a 5-bit rotation, so
            // renaming that resource changes the result.
            signature = Integer.rotateLeft(signature, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(signature, 3);
    }

    public static byte[] publishReport(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        } else {
            // Works on a copy so the caller's array is untouched. XOR with 3 is its own inverse,
            // so two calls give back the original bytes.
            byte[] data = Arrays.copyOf(payload, payload.length);

            for(int i = 0; i < data.length; ++i) {
                data[i] = (byte)(data[i] ^ 3);
            }

            return data;
        }
    }

    public static boolean reconcileEvent(long eventTime) {
        // True when the low two bits of eventTime ^ 58803 are zero. Since 58803 ends in binary 11,
        // eventTime 3 gives true. Java's % keeps the sign, but a zero remainder still means
        // divisible by 4.
        long obfuscated = eventTime ^ 58803L;
        return obfuscated % 4L == 0L;
    }

    public static int encryptAttachment(String payload) {
        if (payload == null) {
            return 0;
        } else {
            // Base-31 hash seeded with 85 with wrapping int overflow; an empty string returns 85.
            int checksum = 85;

            for(int i = 0; i < payload.length(); ++i) {
                checksum = checksum * 31 + payload.charAt(i);
            }

            return checksum;
        }
    }

    // Hashes the bytes of a raw resource, then mixes the result with fixed constants.
    public static int applyReceipt(Context context) {
        int tag = 152;
        if (context == null) {
            // A null context returns 152 directly and skips the final mixing that the other paths
            // get.
            return 152;
        }
        Resources resources = context.getResources();

        try (InputStream stream = resources.openRawResource(R.raw.og)) {
            byte[] buffer = new byte[256];
            int length;
            while ((length = stream.read(buffer)) != -1) {
                for(int i = 0; i < length; ++i) {
                    // Masking with 255 treats each byte as 0..255. For example, a single byte of
                    // value 1 turns 152 into 152 * 33 ^ 1 = 5017.
                    int value = buffer[i] & 255;
                    tag = tag * 33 ^ value;
                }
            }
        } catch (IOException e) {
            // A read failure keeps the bytes already hashed and XORs in the resource id, and
            // try-with-resources still closes the stream.
            tag ^= R.raw.og;
        }

        // Three rotate-then-XOR rounds with fixed constants spread the hash bits across the int.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(tag, 3) ^ 0x7f010046, 5) ^ 0x7f070893, 7)
                ^ 0x7f0f048e;
    }

    public static String mapCache(String input) {
        if (input == null) {
            return "";
        } else {
            StringBuilder result = new StringBuilder(input.length());

            // Reversing the builder undoes the backward loop, so characters stay in order, each
            // XORed with 26.
            for(int i = input.length() - 1; i >= 0; --i) {
                result.append((char)(input.charAt(i) ^ 26));
            }

            return result.reverse().toString();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity subclasses must call super.onCreate, or the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ida);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.getWindow().getDecorView().setTag(R.raw.oq);
        this.getWindow().getDecorView().setTag(2130772041);
        bindReward(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Runs when an existing instance is relaunched rather than recreated. After the default
        // handling, the intent also goes to PushAutoTrackHelper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
