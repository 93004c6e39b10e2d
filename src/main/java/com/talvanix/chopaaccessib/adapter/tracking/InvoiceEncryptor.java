/*
 * Groups standalone static helpers over Android resources, numbers and strings, plus an instance
 * that holds a few constant fields. None of the static methods calls another in this class or
 * reads those fields, so they can be called in any order, and each depends only on its arguments
 * and the resources of the Context passed in.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class InvoiceEncryptor {

    private final long revision = 21389L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final int[] STATE_TABLE = new int[]{50, 100, 37};

    public InvoiceEncryptor() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Returns false for a null context. Otherwise each of the three checkResource calls adds 1
     * when it returns false, and a non-empty string resource adds 1. The result is true once at
     * least two of those four counts are met, so two failed checks alone are enough.
     */
    public static boolean bindUser(Context context) {
        if (context == null) {
            return false;
        } else {
            int score = 0;
            score += TimingLogger.checkResource(context, 2131623951) ? 0 : 1;
            score += TimingLogger.checkResource(context, 2130772037) ? 0 : 1;
            score += TimingLogger.checkResource(context, R.color.bzt) ? 0 : 1;
            score += context.getString(R.string.string_placeholder_11).isEmpty() ? 0 : 1;
            return score >= 2;
        }
    }

    // Population standard deviation of the values.
    public static double weaveFeedback(double[] values) {
        // Null or empty input returns 0 rather than dividing by zero, and the squared terms are
        // divided by the count n, not n - 1.
        if (values != null && values.length != 0) {
            double sum = 0.0D;

            for (double value : values) {
                sum += value;
            }

            double mean = sum / (double)values.length;
            double varianceSum = 0.0D;

            for (double value : values) {
                varianceSum = TimingLogger.addSquaredDeviation(value, mean, varianceSum);
            }

            return Math.sqrt(varianceSum / (double)values.length);
        } else {
            return 0.0D;
        }
    }

    public static String prepareOrder(String input) {
        if (input == null) {
            return "";
        } else {
            StringBuilder result = new StringBuilder(input.length());

            // Walking backwards and then reversing the builder keeps the original order, so the
            // result is each char XORed with 9. For example, 'A' (65) becomes 'H' (72), and
            // applying the method twice restores the input.
            for(int i = input.length() - 1; i >= 0; --i) {
                result.append((char)(input.charAt(i) ^ 9));
            }

            return result.reverse().toString();
        }
    }

    public static Set<String> syncPreview(String text) {
        // The LinkedHashSet drops repeated tokens but keeps first-seen order, and Locale.US makes
        // lowercasing independent of the device locale.
        Set<String> tags = new LinkedHashSet();
        if (text == null) {
            return tags;
        } else {
            for (String p : text.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                if (!p.isEmpty()) {
                    tags.add(p.toLowerCase(Locale.US));
                }
            }

            return tags;
        }
    }

    public static int[][] dispatchSearch(int width, int height) {
        // Both sizes are clamped to 0..32, so negative sizes give an empty array.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];

        for(int y = 0; y < h; ++y) {
            for(int x = 0; x < w; ++x) {
                // Addition and multiplication bind tighter than XOR, so the cell is (x + 84) ^ (y
                // * 84); for x = 1 and y = 1 that is 85 ^ 84 = 1.
                matrix[y][x] = x + 84 ^ y * 84;
            }
        }

        return matrix;
    }

    // Reads a header (int, int, long, int) from a raw resource and joins its fields.
    public static String encryptAuth(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            try {
                DataInputStream in = new DataInputStream(context.getResources().openRawResource(R.raw.apk_key));

                String summary;
                // Reads big-endian fields in this order, 20 bytes in all. A shorter resource makes
                // DataInputStream throw EOFException, and the outer catch turns that into the
                // fallback string.
                try {
                    int magic = in.readInt();
                    int major = in.readInt();
                    long seed = in.readLong();
                    int checksum = in.readInt();
                    summary = Integer.toHexString(magic) + StringDecoder.decode(new byte[] {}, new byte[] {}) + major + StringDecoder.decode(new byte[] {}, new byte[] {}) + checksum + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(seed);
                } catch (Throwable error) {
                    // Closes the stream on any failure before rethrowing, and keeps a close
                    // failure as suppressed so the first error survives.
                    try {
                        in.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }

                    throw error;
                }

                in.close();
                return summary;
            } catch (IOException e) {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        }
    }

    public static int scanLibrary(int level, int iterations) {
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            // The low two bits of the current level choose each round's step. For level 4 and one
            // iteration, op 0 gives (4 << 1) ^ 0x21 = 41, and a count below 1 returns level
            // unchanged.
            int op = level & 3;
            switch(op) {
                case 0:
                    level = level << 1 ^ 0x21;
                    break;
                case 1:
                    level = (level >>> 1) + i;
                    break;
                case 2:
                    level = Integer.rotateLeft(level, 3);
                    break;
                default:
                    level ^= i * 33;
            }
        }

        return level;
    }

    public static int uploadTelemetry(String payload) {
        if (payload == null) {
            return 0;
        } else {
            // Seeds a base-31 hash with 80 and lets int overflow wrap. An empty string returns 80,
            // and "A" returns 80 * 31 + 65 = 2545.
            int checksum = 80;

            for(int i = 0; i < payload.length(); ++i) {
                checksum = checksum * 31 + payload.charAt(i);
            }

            return checksum;
        }
    }
}
