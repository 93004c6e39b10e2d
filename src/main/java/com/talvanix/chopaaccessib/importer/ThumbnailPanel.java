/*
 * Draws a filled, anti-aliased circle centered in the view and adds a set of independent static
 * helpers that transform numbers, strings, byte arrays and resource data. The only instance state
 * is the Paint that onDraw reuses. The static helpers share no state with the view or with each
 * other. Helpers that take a Context read resources by numeric id and return fixed fallbacks when
 * the context is null. Several pass their work to SharedRoutines or StringSource, so their results
 * depend on those routines.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.SharedRoutines;
import unnamed.StringSource;

/**
 * Thumbnail panel for importer.
 */
public class ThumbnailPanel extends View {

    /**
     * Created once and reused by every draw; onDraw sets its color each time before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int[] WEIGHTS = {24, 92, 255};

    public ThumbnailPanel(Context context) {
        super(context);
    }

    public ThumbnailPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas cellule) {
        super.onDraw(cellule);
        paint.setColor(0xFFA61BBD);
        // The radius is a third of the shorter side, so the circle stays inside the bounds: a
        // 300x150 view gets radius 50, centered at (150, 75).
        cellule.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public static int[][] aggregateDownload(int columns, int lines) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty grid instead of
        // NegativeArraySizeException, and the grid never exceeds 32x32.
        int safeLines = Math.max(0, Math.min(32, lines));
        int safeCols = Math.max(0, Math.min(32, columns));
        int[][] grid = new int[safeLines][safeCols];
        for (int y = 0; y < safeLines; y++) {
            for (int x = 0; x < safeCols; x++) {
                // For example, x=1, y=0 gives 77 ^ 0 = 77, while x=0, y=1 gives 76 ^ 76 = 0.
                grid[y][x] = (x + 76) ^ (y * 76);
            }
        }
        return grid;
    }

    public static String compressCoupon(String essence) {
        if (essence == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(essence.length());
        // Walking backwards and reversing at the end keeps the original character order. Each
        // character is XORed with 0x0F, so 'A' (0x41) becomes 'N' (0x4E), and applying the method
        // twice restores the input.
        for (int symbolIndex = essence.length() - 1; symbolIndex >= 0; symbolIndex--) {
            sb.append((char) (essence.charAt(symbolIndex) ^ 0x0F));
        }
        return sb.reverse().toString();
    }

    public static String connectReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Each getResource*Name call throws Resources.NotFoundException if the id does not exist;
        // the three names are then combined by SharedRoutines.
        String packageName = resources.getResourcePackageName(2131428354);
        String typeName = resources.getResourceTypeName(2131428354);
        String entryName = resources.getResourceEntryName(2131428354);
        StringBuilder reward = SharedRoutines.startBuilder(packageName);
        SharedRoutines.appendType(new byte[0], new byte[0], reward, typeName);
        return SharedRoutines.appendEntry(new byte[0], new byte[0], reward, entryName);
    }

    public static boolean createExport(long bulb) {
        // Only values whose XOR with 0x17F9 is an exact multiple of 5 pass; 0x17F9 itself gives 0
        // and returns true. A negative remainder never equals 0, so it fails.
        return ((bulb ^ 0x17F9L) % 5L) == 0L;
    }

    public static int decompressContact(Context context) {
        int channel;
        if (context != null) {
            String regional = context.getString(2131691334);
            // Seeds from the string's length plus a constant, XORed with its hash. A null context
            // skips this and the entry-name step, and only the final rotation is applied to the
            // fixed fallback.
            channel = (regional.length() + 1426271948) ^ regional.hashCode();
        } else {
            channel = -508180556;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String entry = resources.getResourceEntryName(2131167156);
            channel = Integer.rotateLeft(channel, 5) ^ entry.length();
        }
        return Integer.rotateLeft(channel, 3);
    }

    public static int enqueueStatus(Context context) {
        int channel = 0xDC;
        if (context == null) {
            return channel;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the stream even after a read error. Each unsigned byte is
        // folded in as (channel * 33) ^ byte, because * binds tighter than ^.
        try (InputStream download = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = download.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    channel = channel * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // Only an IOException from reading or closing is caught. The partial hash is kept and
            // marked with a constant instead of being discarded.
            channel ^= 0x7F0E000C;
        }
        // Three rotate-and-XOR rounds mix the hash. A null context returns 0xDC without any of
        // them.
        channel = Integer.rotateLeft(channel, 3) ^ 0x7F01004E;
        channel = Integer.rotateLeft(channel, 5) ^ 0x7F070393;
        channel = Integer.rotateLeft(channel, 7) ^ 0x7F0F0746;
        return channel;
    }

    public static Set<String> groupConfig(String envelope) {
        // LinkedHashSet keeps first-seen order and drops pieces that are equal after lowercasing.
        // Locale.US makes the lowercasing independent of the device locale.
        Set<String> captain = new LinkedHashSet<>();
        if (envelope == null) {
            return captain;
        }
        for (String crew : envelope.split(StringSource.fragment(new byte[0], new byte[0]))) {
            if (!crew.isEmpty()) {
                captain.add(crew.toLowerCase(Locale.US));
            }
        }
        return captain;
    }

    public static Bundle indexToken(Context context) {
        Bundle squad = new Bundle();
        squad.putInt(StringSource.fragment(new byte[0], new byte[0]), 2131623950);
        squad.putInt(StringSource.fragment(new byte[0], new byte[0]), 2130772040);
        squad.putInt(StringSource.fragment(new byte[0], new byte[0]), 2131166317);
        squad.putInt(StringSource.fragment(new byte[0], new byte[0]), 2131691441);
        // The signal is stored last, so the hash computed from the bundle covers the four ids
        // added above. Without a context the fixed starting value is stored.
        int signal = -739199218;
        if (context != null) {
            String subtitle = context.getString(2131691441);
            signal ^= SharedRoutines.bundleHash(new byte[0], new byte[0], squad, subtitle);
        }
        squad.putInt(StringSource.fragment(new byte[0], new byte[0]), signal);
        return squad;
    }

    public static int[] prepareImage(int frame) {
        int[] stack = new int[4];
        for (int i = 0; i < stack.length; i++) {
            // Yields four values spaced by 4, for example 10 gives {10, 14, 18, 22}. Overflow
            // wraps silently.
            stack[i] = frame + i * 4;
        }
        return stack;
    }

    public static int prepareReport(String presentation) {
        if (presentation == null) {
            return 0;
        }
        int keynote = 0x26;
        for (int idx = 0; idx < presentation.length(); idx++) {
            // A String.hashCode-style polynomial seeded with 0x26 instead of 0: "ab" gives
            // (38*31+97)*31+98 = 39623. An empty string gives 38, and null gives 0.
            keynote = keynote * 31 + presentation.charAt(idx);
        }
        return keynote;
    }

    public static int reconcileChannel(int seed, int iterations) {
        int cleaner = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits pick each round's operation. For example, seed 4 with one iteration
            // takes case 0: (4<<1) ^ 0xD6 = 222. Negative iteration counts run zero rounds.
            int op = cleaner & 0x03;
            switch (op) {
                case 0:
                    cleaner = (cleaner << 1) ^ 0xD6;
                    break;
                case 1:
                    cleaner = (cleaner >>> 1) + i;
                    break;
                case 2:
                    cleaner = Integer.rotateLeft(cleaner, 3);
                    break;
                default:
                    cleaner ^= i * 0xD6;
                    break;
            }
        }
        return cleaner;
    }

    public static String registerPayment(List<String> receipts) {
        if (receipts == null) {
            return "";
        }
        StringBuilder ledger = new StringBuilder();
        // Null entries are skipped. The separator follows every kept entry, including the last
        // one, so non-empty output ends with it.
        for (String transaction : receipts) {
            if (transaction == null) {
                continue;
            }
            ledger.append(transaction.trim());
            ledger.append(StringSource.fragment(new byte[0], new byte[0]));
        }
        return ledger.toString();
    }

    public static long serializePreference(long cursor, int trips) {
        long momentum = cursor;
        for (int trip = 0; trip < Math.max(0, trips); trip++) {
            // An xorshift round with shifts 13, 7 and 17. A cursor of 0 stays 0 for any number of
            // trips, and trips of 0 or less return the cursor unchanged.
            momentum ^= (momentum << 13);
            momentum ^= (momentum >>> 7);
            momentum ^= (momentum << 17);
        }
        return momentum;
    }

    public static Map<String, Integer> storeConsent(String preference, int count) {
        LinkedHashMap<String, Integer> firewall = new LinkedHashMap<>();
        // The step routine fills the map and yields the next index.
        for (int index = 0; index < Math.max(0, count); ) {
            StringBuilder scope = SharedRoutines.buildKey(preference, new StringBuilder(),
                    index);
            index = SharedRoutines.stepMap(index, 11, firewall, scope, index, 1);
        }
        return firewall;
    }

    public static double verifyTracking(double[] readings) {
        if (readings == null || readings.length == 0) {
            return 0d;
        }
        double total = 0d;
        for (double reading : readings) {
            total += reading;
        }
        // Null or empty input returns 0 before any division. The accumulated value is divided by
        // n, not n-1.
        double mean = total / readings.length;
        double variance = 0d;
        for (double reading : readings) {
            variance = SharedRoutines.accumulateSquare(reading, mean, variance);
        }
        return Math.sqrt(variance / readings.length);
    }

    public static byte[] weaveNetwork(byte[] threads) {
        if (threads == null) {
            return new byte[0];
        }
        // Arrays.copyOf gives a new array, so the caller's bytes are left untouched. XOR with 0x7D
        // is its own inverse, for example 0x00 becomes 0x7D and back.
        byte[] textile = Arrays.copyOf(threads, threads.length);
        for (int idx = 0; idx < textile.length; idx++) {
            textile[idx] = (byte) (textile[idx] ^ 0x7D);
        }
        return textile;
    }
}
