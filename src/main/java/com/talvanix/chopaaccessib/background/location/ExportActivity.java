/*
 * An Activity that shows one layout and reports new intents to a push auto-track helper, alongside
 * static helpers. The helpers derive ints, strings, sets, byte arrays, bundles and statistics from
 * a Context's resources or from plain arguments, giving a fixed fallback when the Context is null.
 * No helper reads shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.background.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.talvanix.chopaaccessib.R;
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

public class ExportActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{0x0013, 0x00A0, 0x0018};

    public static int composeFeed(Context analyzer) {
        int seed;
        if (analyzer != null) {
            String label = analyzer.getString(2131690931);
            seed = label.hashCode() ^ (label.length() + 1424540443);
        } else {
            // With no Context both resource steps are skipped and only the final rotate by 3
            // touches this constant.
            seed = -508236411;
        }
        if (analyzer != null) {
            String entryName = analyzer.getResources().getResourceEntryName(2131166598);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static String enqueueAddress(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                buffer.append(item.trim());
                // Every kept item, the last one included, gets a trailing separator.
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return buffer.toString();
    }

    public static int estimateInbox(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 76;
        for (int i = 0; i < input.length(); i++) {
            // Same recurrence as String.hashCode but seeded with 76; an empty string returns 76.
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    public static String bindStorage(String label) {
        if (label == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(label.length());
        for (int i = label.length() - 1; i >= 0; --i) {
            buffer.append((char) (label.charAt(i) ^ 0x19));
        }
        // Walking backwards and then reversing leaves characters in their original order, each
        // XORed with 0x19: "A" (0x41) becomes "X" (0x58), and applying the method twice returns
        // the input.
        return buffer.reverse().toString();
    }

    public static boolean normalizeQueue(long shift) {
        // 0x7CD9 is 31961, which leaves 1 mod 4, so shift 0 is false and shift 1 (31960) is true.
        return (shift ^ 0x7CD9L) % 4L == 0;
    }

    public static String restoreHistory(Context analyzer) {
        if (analyzer == null) {
            return "";
        }
        Resources resources = analyzer.getResources();
        // Names the layout that onCreate displays; the three parts go to the TimingLogger helpers
        // as package, type, entry.
        String packageName = resources.getResourcePackageName(R.layout.oqca);
        String typeName = resources.getResourceTypeName(R.layout.oqca);
        String entryName = resources.getResourceEntryName(R.layout.oqca);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSeparated(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oqca);
        Window window = this.getWindow();

        View decorView = window.getDecorView();
        decorView.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        window = this.getWindow();
        decorView = window.getDecorView();
        decorView.setTag(2131623953);
        window = this.getWindow();
        decorView = window.getDecorView();
        // Replaces the tag set just above, so only this integer stays on the decor view; the name
        // returned by the next call is not used.
        decorView.setTag(2130772037);
        restoreHistory(this);
    }

    public static int[] allocateCatalog(int depth) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = depth + i * 7;
        }
        return buffer;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static Set<String> routeConsent(String payload) {
        Set<String> output = new LinkedHashSet<>();
        if (payload == null) {
            return output;
        }
        // split treats the decoded delimiter as a regular expression; empty chunks are dropped,
        // and Locale.US lowercasing plus the LinkedHashSet fold "Foo" and "foo" into one entry at
        // its first-seen position.
        for (String chunk : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!chunk.isEmpty()) {
                output.add(chunk.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static byte[] mapCamera(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged; XOR with 0x2B is its own inverse,
        // so 0x00 becomes 0x2B and a second call restores it.
        byte[] mutated = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < mutated.length; ++i) {
            mutated[i] ^= 0x2B;
        }
        return mutated;
    }

    public static int convertMedia(Context analyzer) {
        int checksum = 0x019F;
        if (analyzer == null) {
            // A null Context returns the seed without the final rotation rounds.
            return 0x019F;
        }
        Resources resources = analyzer.getResources();
        // Folds the bytes of the raw resource into a rolling checksum.
        try (InputStream stream = resources.openRawResource(2131623951)) {
            byte[] chunk = new byte[256];
            int read;
            while ((read = stream.read(chunk)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so each byte is XORed into
                    // checksum*33: from 0x19F (415), a first byte of 1 gives 13695 ^ 1 = 13694.
                    checksum = (chunk[i] & 0xFF) ^ checksum * 33;
                }
            }
        } catch (IOException e) {
            // A read failure keeps whatever was folded so far and flips fixed bits before the
            // final mixing.
            checksum ^= 0x7F0E000F;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7F010049, 5) ^ 0x7F070476, 7)
                ^ 0x7F0F07D0;
    }

    public static Bundle writeUpload(Context analyzer) {
        Bundle params = new Bundle();
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131165963);
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689885);
        int total = -737441872;
        if (analyzer != null) {
            String language = analyzer.getString(2131689885);
            // A non-null Context replaces the default total with the helper's result on the
            // localized string, XORed with a constant; a null Context still gets the four ids and
            // the default.
            total = 0xD40B87B0 ^ TimingLogger.putAndHash(new byte[]{}, new byte[]{}, params, language);
        }
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
        return params;
    }

    public static long transformInvoice(long seed, int quota) {
        // xorshift rounds
        long state = seed;
        // A quota of 0 or less returns the seed unchanged, and seed 0 stays 0 for any quota since
        // every shift of 0 is 0; seed 1 after one round is 0x40822041.
        int remaining = Math.max(0, quota);
        for (int i = 0; i < remaining; i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static Map<String, Integer> uploadFeed(String ticket, int unit) {
        LinkedHashMap<String, Integer> metrics = new LinkedHashMap<>();
        int limit = Math.max(0, unit);
        for (int i = 0; i < limit; i = TimingLogger.countBucket(i, 14, metrics,
                TimingLogger.buildKey(ticket, new StringBuilder(), i), i, 1)) {
            // the helper records the bucket and returns the next index
        }
        return metrics;
    }

    public static int[][] allocateCalendar(int columns, int rows) {
        // Both sides clamp to 0..32, so the array is at most 32 by 32 and never negative-sized.
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] buffer = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Parsed as (x + 92) ^ (y * 92): cell (0,0) is 92 and cell (1,1) is 93 ^ 92 = 1.
                buffer[y][x] = x + 92 ^ y * 92;
            }
        }
        return buffer;
    }

    public static double appendTracking(double[] series) {
        if (series == null || series.length == 0) {
            // Null or empty input returns 0.0, which also avoids dividing by a zero length.
            return 0.0;
        }
        double total = 0.0;
        for (double value : series) {
            total += value;
        }
        double average = total / series.length;
        double accumulator = 0.0;
        for (double value : series) {
            accumulator = TimingLogger.accumulateSquaredDeviation(value, average, accumulator);
        }
        // The second pass needs the mean from the first; the folded total is divided by the count,
        // not count minus one, before the square root.
        return Math.sqrt(accumulator / series.length);
    }
}
