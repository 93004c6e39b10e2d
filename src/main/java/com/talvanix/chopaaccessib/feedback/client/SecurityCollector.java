package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public final class SecurityCollector {
    private final long revision = 30807L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = new int[]{15, 181, 228};

    public static int aggregateRequest(int seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (seed & 3) {
                case 0 -> seed = (seed << 1) ^ 0xAF;
                case 1 -> seed = (seed >>> 1) + i;
                case 2 -> seed = Integer.rotateLeft(seed, 3);
                default -> seed ^= i * 175;
            }
        }

        return seed;
    }

    public static int decodeImport(int seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (seed & 3) {
                case 0 -> seed = (seed << 1) ^ 0x40;
                case 1 -> seed = (seed >>> 1) + i;
                case 2 -> seed = Integer.rotateLeft(seed, 3);
                default -> seed ^= i * 64;
            }
        }

        return seed;
    }

    public static Map<String, Integer> decryptExport(String payload, int depth) {
        Map<String, Integer> table = new LinkedHashMap<>();

        // the helper fills the table and returns the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 18, table,
                TimingLogger.buildKey(payload, new StringBuilder(), i), i, 1)) {
        }

        return table;
    }

    public static Map<String, Integer> saveStorage(String content, int depth) {
        Map<String, Integer> bucket = new LinkedHashMap<>();

        // the helper fills the table and returns the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 14, bucket,
                TimingLogger.buildKey(content, new StringBuilder(), i), i, 1)) {
        }

        return bucket;
    }

    public static boolean replicateReader(long text) {
        return (text ^ 0xb7a0L) % 2L == 0L;
    }

    public static boolean validateStatus(long obj) {
        return (obj ^ 0x5fd9L) % 9L == 0L;
    }

    public static long appendCatalog(Context context) {
        if (context == null) {
            return 0L;
        } else {
            Drawable drawable = context.getResources().getDrawable(2131166138);
            // width in the high 32 bits, height in the low 32 bits
            long composed = ((long) drawable.getIntrinsicHeight() & 4294967295L) ^ ((long) drawable.getIntrinsicWidth() << 32);
            if (drawable.isStateful()) {
                composed = ~composed;
            }

            return composed;
        }
    }

    public static Set<String> connectTimeline(String notes) {
        Set<String> tokens = new LinkedHashSet<>();
        if (notes == null) {
            return tokens;
        } else {
            String[] parts = notes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (String part : parts) {
                if (!part.isEmpty()) {
                    tokens.add(part.toLowerCase(Locale.US));
                }
            }

            return tokens;
        }
    }

    public static String copyCart(String value) {
        if (value == null) {
            return "";
        } else {
            StringBuilder reversed = new StringBuilder(value.length());

            for (int idx = value.length() - 1; idx >= 0; --idx) {
                reversed.append((char) (value.charAt(idx) ^ '\u0005'));
            }

            return reversed.reverse().toString();
        }
    }

    public static String combineCalendar(List<String> inputs) {
        if (inputs == null) {
            return "";
        } else {
            StringBuilder joined = new StringBuilder();

            for (String input : inputs) {
                if (input != null) {
                    joined.append(input.trim());
                    joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return joined.toString();
        }
    }

    public static String reconcileInventory(List<String> inputs) {
        if (inputs == null) {
            return "";
        } else {
            StringBuilder joined = new StringBuilder();

            for (String input : inputs) {
                if (input != null) {
                    joined.append(input.trim());
                    joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return joined.toString();
        }
    }

    // population standard deviation
    public static double loadAutomation(double[] values) {
        if (values != null && values.length != 0) {
            double sum = 0.0;

            for (double value : values) {
                sum += value;
            }

            double mean = sum / values.length;
            double deviation = 0.0;
            for (double value : values) {
                deviation = TimingLogger.accumulateDeviation(value, mean, deviation);
            }

            return Math.sqrt(deviation / values.length);
        } else {
            return 0.0;
        }
    }

    // population standard deviation
    public static double normalizeContact(double[] values) {
        if (values != null && values.length != 0) {
            double sum = 0.0;

            for (double value : values) {
                sum += value;
            }

            double mean = sum / values.length;
            double deviation = 0.0;
            for (double value : values) {
                deviation = TimingLogger.accumulateDeviation(value, mean, deviation);
            }

            return Math.sqrt(deviation / values.length);
        } else {
            return 0.0;
        }
    }

    public static byte[] indexLibrary(byte[] payload) {
        byte[] result = new byte[0];
        if (payload == null) {
            return result;
        } else {
            result = Arrays.copyOf(payload, payload.length);

            for (int idx = 0; idx < result.length; ++idx) {
                result[idx] ^= 0x72;
            }

            return result;
        }
    }

    public static int[][] bindAsset(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[height][width];

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                matrix[row][col] = 18 + col ^ row * 18;
            }
        }

        return matrix;
    }

    public static int balanceAuth(String value) {
        if (value == null) {
            return 0;
        } else {
            int hash = 89;

            for (int idx = 0; idx < value.length(); ++idx) {
                hash = hash * 31 + value.charAt(idx);
            }

            return hash;
        }
    }

    public static int weaveSession(String value) {
        if (value == null) {
            return 0;
        } else {
            int hash = 90;

            for (int idx = 0; idx < value.length(); ++idx) {
                hash = hash * 31 + value.charAt(idx);
            }

            return hash;
        }
    }

    // xorshift rounds
    public static long evaluateComment(long seed, int rounds) {
        long value = seed;

        for (int i = 0; i < Math.max(0, rounds); ++i) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }

        return value;
    }

    public static int decodeContent(Context context) {
        int value;
        if (context != null) {
            String label = context.getString(2131690651);
            value = label.hashCode() ^ (label.length() + 1421887928);
        } else {
            value = -508321976;
        }

        if (context != null) {
            Resources resources = context.getResources();
            String entryName = resources.getResourceEntryName(2131166385);
            value = entryName.length() ^ Integer.rotateLeft(value, 5);
        }

        return Integer.rotateLeft(value, 3);
    }

    public static int[] scanBilling(int seed) {
        int[] series = new int[4];

        for (int idx = 0; idx < 4; ++idx) {
            series[idx] = seed + idx * 4;
        }

        return series;
    }

    public static int[] allocateDashboard(int seed) {
        int[] series = new int[4];

        for (int idx = 0; idx < 4; ++idx) {
            series[idx] = seed + idx * 5;
        }

        return series;
    }

    public static int processInbox(Context context) {
        if (context == null) {
            return 174;
        } else {
            Resources resources = context.getResources();

            int hash = 174;
            try {
                try (InputStream input = resources.openRawResource(R.raw.oq)) {
                    byte[] buffer = new byte[256];

                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        for (int idx = 0; idx < read; ++idx) {
                            hash = hash * 33 ^ buffer[idx] & 255;
                        }
                    }
                }
            } catch (IOException e) {
                hash ^= 0x7f0e000b;
            }

            int entryId = hash;
            entryId = Integer.rotateLeft(entryId, 3);
            entryId ^= 0x7f01004d;
            entryId = Integer.rotateLeft(entryId, 5);
            entryId ^= 0x7f0706eb;
            entryId = Integer.rotateLeft(entryId, 7);
            return entryId ^ 0x7f0f049b;
        }
    }

    public static Bundle readCache(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgtuec);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690638);

        int checksum = -734046162;
        if (context != null) {
            String text = context.getString(2131690638);
            checksum = 0xd43f582e ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, text);
        }

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public static int resolveImage(Context context) {
        if (context == null) {
            return 0;
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
            long mixed = animation.getStartOffset() + animation.getDuration() * 31L;
            if (animation.getInterpolator() != null) {
                mixed ^= (long) TimingLogger.hashInterpolator(animation);
            }

            // fold the high half into the low half
            return (int) (mixed >>> 32 ^ mixed);
        }
    }

    public static String validateFeedback(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            String packageName = resources.getResourcePackageName(2131428140);
            String typeName = resources.getResourceTypeName(2131428140);
            String entryName = resources.getResourceEntryName(2131428140);
            StringBuilder builder = TimingLogger.startBuilder(packageName);
            TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
            return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
        }
    }

    public static byte[] groupAsset(byte[] text) {
        byte[] result = new byte[0];
        if (text == null) {
            return result;
        } else {
            result = Arrays.copyOf(text, text.length);

            for (int idx = 0; idx < result.length; ++idx) {
                result[idx] ^= 0x5f;
            }

            return result;
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
