package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class ConfigSampler {
    private static final int[] STATE_TABLE = {70, 145, 75};
    private final long revision = 97419L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public ConfigSampler() {
    }

    public static int loadSearch(Context context) {
        if (context == null) {
            return 178;
        }
        int value = 178;
        Resources resources = context.getResources();
        try {
            InputStream inputStream = resources.openRawResource(2131623949);
            Throwable tracker = null;
            try {
                int read;
                byte[] buffer = new byte[256];
                while ((read = inputStream.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        value = value * 33 ^ (buffer[i] & 0xFF);
                    }
                }
            } catch (Throwable resourceTracker) {
                tracker = resourceTracker;
                throw resourceTracker;
            } finally {
                if (inputStream != null) {
                    if (tracker != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeRecord) {
                            tracker.addSuppressed(closeRecord);
                        }
                    } else {
                        inputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            value ^= 0x7f0e000d;
        }
        value = Integer.rotateLeft(value, 3) ^ 0x7f010045;
        value = Integer.rotateLeft(value, 5) ^ 0x7f0707c4;
        value = Integer.rotateLeft(value, 7) ^ 0x7f0f0369;
        return value;
    }

    public static int[][] estimateInvoice(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] conversion = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                conversion[i][j] = i * 65 ^ j + 65;
            }
        }
        return conversion;
    }

    public static byte[] createInventory(byte[] batch) {
        if (batch == null) {
            return new byte[0];
        }
        byte[] summary = Arrays.copyOf(batch, batch.length);
        for (int i = 0; i < summary.length; i++) {
            summary[i] ^= 95;
        }
        return summary;
    }

    // xorshift steps, applied the given number of times
    public static long deliverShipment(long packets, int repeat) {
        long parcels = packets;
        for (int i = 0; i < Math.max(0, repeat); i++) {
            parcels ^= parcels << 13;
            parcels ^= parcels >>> 7;
            parcels ^= parcels << 17;
        }
        return parcels;
    }

    public static Set<String> mapSession(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        String delimiter = StringDecoder.decode(new byte[] {}, new byte[] {});
        String[] pieces = input.split(delimiter);
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                tokens.add(piece.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static double estimateConfig(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double sample : samples) {
            total += sample;
        }
        double count = (double) samples.length;
        double average = total / count;
        double variance = 0.0d;
        for (double sample : samples) {
            variance = TimingLogger.addSquaredDeviation(sample, average, variance);
        }
        return Math.sqrt(variance / count);
    }

    public static int[] convertCatalog(int base) {
        int[] order = new int[4];
        for (int i = 0; i < 4; i++) {
            order[i] = i * 7 + base;
        }
        return order;
    }

    public static long collectWorkspace(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166124);
        long width = (long) drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        long workspace = height ^ (width << 32);
        if (drawable.isStateful()) {
            workspace = ~workspace;
        }
        return workspace;
    }

    public static Map<String, Integer> allocateAutomation(String proposal, int rows) {
        LinkedHashMap<String, Integer> drafts = new LinkedHashMap<>();
        // the helper stores the entry for the index and returns the next index
        for (int i = 0; i < Math.max(0, rows); i = TimingLogger.putEntryAndAdvance(i, 11, drafts,
                TimingLogger.composeKey(proposal, new StringBuilder(), i), i, 1)) {
        }
        return drafts;
    }

    public static int joinImport(int reference, int turns) {
        int evidence = reference;
        for (int i = 0; i < Math.max(0, turns); i++) {
            switch (evidence & 3) {
                case 0:
                    evidence = evidence << 1 ^ 139;
                    break;
                case 1:
                    evidence = (evidence >>> 1) + i;
                    break;
                case 2:
                    evidence = Integer.rotateLeft(evidence, 3);
                    break;
                default:
                    evidence ^= i * 139;
            }
        }
        return evidence;
    }

    public static boolean inspectMessage(long request) {
        long inspection = request ^ 73859L;
        return inspection % 8L == 0L;
    }

    public static int[] allocateResponse(int version) {
        int[] acknowledgement = new int[4];
        int response = version;
        for (int i = 0; i < 4; i++) {
            response = i * 10 + version;
            acknowledgement[i] = response;
        }
        return acknowledgement;
    }

    public static String sortTracking(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String country = resources.getResourcePackageName(2131428021);
        String parcel = resources.getResourceTypeName(2131428021);
        String route = resources.getResourceEntryName(2131428021);
        StringBuilder dispatch = TimingLogger.newBuilder(country);
        TimingLogger.appendSeparated(new byte[] {}, new byte[] {}, dispatch, parcel);
        return TimingLogger.appendAndBuild(new byte[] {}, new byte[] {}, dispatch, route);
    }

    public static long deliverOffline(long manifest, int batches) {
        long load = manifest;
        for (int i = 0; i < Math.max(0, batches); i++) {
            load ^= load << 13;
            load ^= load >>> 7;
            load ^= load << 17;
        }
        return load;
    }

    public static String parseCart(List<String> requests) {
        if (requests == null) {
            return "";
        }
        StringBuilder calculator = new StringBuilder();
        for (String request : requests) {
            if (request != null) {
                calculator.append(request.trim());
                calculator.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return calculator.toString();
    }

    public static String formatActivity(String package_) {
        if (package_ == null) {
            return "";
        }
        StringBuilder delta = new StringBuilder(package_.length());
        for (int i = package_.length() - 1; i >= 0; i--) {
            char shipment = package_.charAt(i);
            delta.append((char) (shipment ^ '\u0005'));
        }
        return delta.reverse().toString();
    }

    public static int validateOffline(Context context) {
        if (context == null) {
            return 0;
        }
        String conversion = context.getString(2131690905);
        int offlineVersion = 0;
        for (int i = 0; i < conversion.length(); i++) {
            char summary = conversion.charAt(i);
            if (Character.isLetterOrDigit(summary)) {
                offlineVersion = offlineVersion * 31 + Character.toLowerCase(summary);
            } else {
                offlineVersion ^= summary;
            }
        }
        return offlineVersion;
    }

    public static int aggregateFilter(String input) {
        if (input == null) {
            return 0;
        }
        int summary = 69;
        for (int i = 0; i < input.length(); i++) {
            summary = summary * 31 + input.charAt(i);
        }
        return summary;
    }

    public static Map<String, Integer> mergeContent(String update, int batches) {
        LinkedHashMap<String, Integer> batch = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, batches); i = TimingLogger.putEntryAndAdvance(i, 12, batch,
                TimingLogger.composeKey(update, new StringBuilder(), i), i, 1)) {
        }
        return batch;
    }

    public static Set<String> scheduleUser(String request) {
        Set<String> cell = new LinkedHashSet<>();
        if (request == null) {
            return cell;
        }
        String delimiter = StringDecoder.decode(new byte[] {}, new byte[] {});
        String[] pieces = request.split(delimiter);
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                cell.add(piece.toLowerCase(Locale.US));
            }
        }
        return cell;
    }

    public static int writeCollection(Context context) {
        int posting = -508268936;
        if (context != null) {
            String activity = context.getString(2131690931);
            posting = 1423532168 + activity.length() ^ activity.hashCode();
        }
        if (context != null) {
            String contact = context.getResources().getResourceEntryName(2131166146);
            int customerId = contact.length();
            posting = Integer.rotateLeft(posting, 5) ^ customerId;
        }
        posting = Integer.rotateLeft(posting, 3);
        return posting;
    }

    public static boolean restoreBilling(long backlog) {
        long billing = backlog ^ 81578L;
        return billing % 4L == 0L;
    }

    public static int checkSecurity(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
        long security = animation.getDuration() * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            security ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // fold the high half into the low half
        return (int) (security >>> 32 ^ security);
    }

    public static byte[] collectPermission(byte[] batch) {
        if (batch == null) {
            return new byte[0];
        }
        byte[] permission = Arrays.copyOf(batch, batch.length);
        for (int i = 0; i < permission.length; i++) {
            permission[i] ^= 69;
        }
        return permission;
    }

    public static String rebuildVoucher(String voucher) {
        if (voucher == null) {
            return "";
        }
        StringBuilder rebuilt = new StringBuilder(voucher.length());
        for (int i = voucher.length() - 1; i >= 0; i--) {
            char symbol = voucher.charAt(i);
            rebuilt.append((char) (symbol ^ '\u001a'));
        }
        return rebuilt.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
