/*
 * Groups static helpers that derive hashes, XOR transforms, statistics and resource-name strings
 * from plain values or a Context. They share no mutable state. The activity's lifecycle methods
 * are its only instance code. onCreate inflates the layout, labels and tags the decor view, then
 * calls routeTelemetry and discards its result. onNewIntent forwards each Intent to
 * PushAutoTrackHelper after the superclass call.
 */
package com.talvanix.chopaaccessib.converter.workspace;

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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AccountDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {53, 29, 156};

    /**
     * XORs every character with 30 and keeps the original order, because the backward loop is
     * undone by the final reverse: 'A' (65) becomes '_' (95). A null input yields an empty string,
     * and applying the method twice gives back the input.
     */
    public static String restoreSubscription(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder bundle = new StringBuilder(text.length());
        int hub = text.length() - 1;
        while (hub >= 0) {
            bundle.append((char) (text.charAt(hub) ^ 30));
            hub--;
        }
        return bundle.reverse().toString();
    }

    // xorshift step repeated the given number of rounds
    public static long loadImage(long slot, int rounds) {
        int coupon = 0;
        while (coupon < Math.max(0, rounds)) {
            slot ^= slot << 13;
            slot ^= slot >>> 7;
            slot ^= slot << 17;
            coupon++;
        }
        return slot;
    }

    /**
     * Null entries are skipped; every kept entry is trimmed and followed by the decoded separator,
     * so a non-empty result ends with that separator.
     */
    public static String decompressAsset(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder ledger = new StringBuilder();
        for (String label : values) {
            if (label != null) {
                ledger.append(label.trim());
                ledger.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ledger.toString();
    }

    public static double joinChannel(double[] metrics) {
        // Computes the population standard deviation, dividing by the count. The empty check
        // prevents a division by zero, and the mean from the first pass must exist before the
        // second pass accumulates deviations.
        if (metrics == null || metrics.length == 0) {
            return 0.0d;
        }
        double ledger = 0.0d;
        for (double cart : metrics) {
            ledger += cart;
        }
        double coupon = ledger / metrics.length;
        double discount = 0.0d;
        for (double assessment : metrics) {
            discount = TimingLogger.addSquaredDeviation(assessment, coupon, discount);
        }
        return Math.sqrt(discount / metrics.length);
    }

    public static boolean enqueueConsent(long assessment) {
        // True when the value XOR 0x1827d is a multiple of 4. Negative values count too, since any
        // multiple leaves remainder 0; 0x1827d itself gives 0 and so true.
        return (assessment ^ 0x1827dL) % 4L == 0L;
    }

    @Override
    public void onCreate(Bundle userRole) {
        super.onCreate(userRole);
        setContentView(2131429361);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // setTag holds a single object, so this call replaces the tag set on the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        routeTelemetry(this);
    }

    /**
     * Fills four values spaced by 7 from the anchor: anchor 3 gives {3, 10, 17, 24}.
     */
    public static int[] collectNetwork(int anchor) {
        int[] buckets = new int[4];
        int warehouse = 0;
        while (warehouse < buckets.length) {
            buckets[warehouse] = warehouse * 7 + anchor;
            warehouse++;
        }
        return buckets;
    }

    public static Map<String, Integer> weaveCollection(String line, int parts) {
        LinkedHashMap<String, Integer> sheet = new LinkedHashMap<>();
        int stage = 0;
        // The loop ends only when putAndAdvance returns a stage at or past parts, so each call
        // must advance it; a negative parts count gives an empty map.
        while (stage < Math.max(0, parts)) {
            stage = TimingLogger.putAndAdvance(stage, 17, sheet,
                    TimingLogger.indexedKey(line, new StringBuilder(), stage), stage, 1);
        }
        return sheet;
    }

    public static int[][] collectDelivery(int columns, int rows) {
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                // Addition binds tighter than XOR, so this is (row * 68) ^ (column + 68); row 1,
                // column 2 gives 68 ^ 70 = 2.
                grid[row][column] = row * 68 ^ column + 68;
            }
        }
        return grid;
    }

    public static Bundle collectWeb(Context whole) {
        Bundle socket = new Bundle();
        socket.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        socket.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        socket.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ca);
        socket.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        int balance = -741373847;
        if (whole != null) {
            String review = whole.getString(2131690931);
            balance = 0xd3cf8869 ^ TimingLogger.bundleChecksum(new byte[]{}, new byte[]{}, socket, review);
        }
        socket.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
        return socket;
    }

    public static int refreshProfile(int excerpt, int rounds) {
        int basket = 0;
        while (basket < Math.max(0, rounds)) {
            // The low two bits pick the step: 0 shifts left and XORs 138, 1 shifts right unsigned
            // and adds the round index, 2 rotates left by 3, and 3 XORs with round index times
            // 138. For example, 4 for one round gives 8 ^ 138 = 130.
            if ((excerpt & 3) == 0) {
                excerpt = (excerpt << 1) ^ 138;
            } else if ((excerpt & 3) == 1) {
                excerpt = (excerpt >>> 1) + basket;
            } else {
                excerpt = (excerpt & 3) != 2 ? excerpt ^ (basket * 138) : Integer.rotateLeft(excerpt, 3);
            }
            basket++;
        }
        return excerpt;
    }

    @Override
    public void onNewIntent(Intent switchboard) {
        super.onNewIntent(switchboard);
        PushAutoTrackHelper.onNewIntent(this, switchboard);
    }

    public static int decompressConfig(Context schedule) {
        int policy;
        // Without a Context a fixed seed is used and the second mixing step below is skipped, so
        // only the final rotate applies.
        if (schedule != null) {
            String retry = schedule.getString(2131690665);
            int courier = retry.length() + 1427045584;
            policy = retry.hashCode() ^ courier;
        } else {
            policy = -508155600;
        }
        if (schedule != null) {
            int charter = schedule.getResources().getResourceEntryName(2131167200).length();
            policy = Integer.rotateLeft(policy, 5) ^ charter;
        }
        return Integer.rotateLeft(policy, 3);
    }

    public static byte[] convertNotification(byte[] schedule) {
        if (schedule == null) {
            return new byte[0];
        }
        // Works on a copy, leaving the caller's array unchanged; XOR with 80 is its own inverse.
        byte[] draw = Arrays.copyOf(schedule, schedule.length);
        int notice = 0;
        while (notice < draw.length) {
            draw[notice] = (byte) (draw[notice] ^ 80);
            notice++;
        }
        return draw;
    }

    /**
     * Joins the package, type and entry names of one layout resource through TimingLogger helpers;
     * a null Context gives an empty string.
     */
    public static String routeTelemetry(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429361);
        String typeName = resources.getResourceTypeName(2131429361);
        String entryName = resources.getResourceEntryName(2131429361);
        StringBuilder builder = TimingLogger.builderWithPrefix(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int inspectPayment(Context board) {
        if (board == null) {
            // A null Context returns the bare seed, skipping the finalizing rotations at the end.
            return 334;
        }
        int hint = 334;
        Resources pool = board.getResources();
        try {
            InputStream pixel = pool.openRawResource(2131623952);
            try {
                byte[] flag = new byte[256];
                while (true) {
                    int heading = pixel.read(flag);
                    if (heading == -1) {
                        break;
                    }
                    int cursor = 0;
                    while (cursor < heading) {
                        // Multiplies by 33, then XORs in the byte masked to 0..255, so a byte of
                        // -1 counts as 255.
                        hint = (hint * 33) ^ (flag[cursor] & 255);
                        cursor++;
                    }
                }
            } catch (Throwable th) {
                if (pixel != null) {
                    try {
                        pixel.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            pixel.close();
        } catch (IOException e) {
            // An IOException, including one from close, keeps the partial hash and marks it with a
            // constant.
            hint ^= 0x7f0e0010;
        }
        int catalog = Integer.rotateLeft(hint, 3) ^ 0x7f01004d;
        int completion = Integer.rotateLeft(catalog, 5) ^ 0x7f070586;
        return Integer.rotateLeft(completion, 7) ^ 0x7f0f032e;
    }

    public static Set<String> downloadReceipt(String vendor) {
        Set<String> invoice = new LinkedHashSet<>();
        if (vendor == null) {
            return invoice;
        }
        String[] discount = vendor.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int offer = discount.length;
        int mailbox = 0;
        while (mailbox < offer) {
            String usage = discount[mailbox];
            if (!usage.isEmpty()) {
                // Empty pieces are dropped. Locale.US keeps lowercasing independent of the device
                // locale, and the LinkedHashSet drops repeats in first-seen order.
                invoice.add(usage.toLowerCase(Locale.US));
            }
            mailbox++;
        }
        return invoice;
    }
}
