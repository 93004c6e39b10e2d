/*
 * Static helpers that turn strings, byte arrays, longs and app resources into hashes, masked
 * copies, token sets, index maps and joined strings. Each public method works alone and reads no
 * shared mutable state, so the calls need no order. Resource-based methods return a fixed empty
 * value when the context is null.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponEngine {
    private static final int[] STATE_TABLE = {43, 128, 200};
    private final long revision = 16600L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public CouponEngine() {
    }

    public static Map<String, Integer> calculateImage(String preset, int batches) {
        LinkedHashMap<String, Integer> merchant = new LinkedHashMap<>();
        // the helper stores the entry for the index and returns the next index
        for (int i = 0; i < Math.max(0, batches); i = TimingLogger.putEntryAndAdvance(i, 18, merchant,
                TimingLogger.composeKey(preset, new StringBuilder(), i), i, 1)) {
        }
        return merchant;
    }

    public static boolean extractInvoice(long lot) {
        // Java's remainder keeps the dividend's sign, but only a zero remainder passes; for
        // example lot 0 gives 13155, which is 5 × 2631, so it returns true.
        long receipt = lot ^ 13155L;
        return receipt % 5L == 0L;
    }

    public static byte[] loadLibrary(byte[] token) {
        if (token == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is unchanged; XOR with 52 undoes itself, so
        // calling this twice restores the input.
        byte[] library = Arrays.copyOf(token, token.length);
        for (int i = 0; i < library.length; i++) {
            library[i] ^= 52;
        }
        return library;
    }

    // xorshift steps, applied the given number of times
    public static long inspectCache(long waybill, int hops) {
        // Zero or negative hops return waybill unchanged, and an input of 0 stays 0 for any hop
        // count.
        long package_ = waybill;
        for (int i = 0; i < Math.max(0, hops); i++) {
            package_ ^= package_ << 13;
            package_ ^= package_ >>> 7;
            package_ ^= package_ << 17;
        }
        return package_;
    }

    public static int estimateLocation(String payload) {
        if (payload == null) {
            return 0;
        }
        // Polynomial hash seeded with 30 that wraps on overflow; an empty string gives 30, and "a"
        // gives 30 × 31 + 97 = 1027.
        int location = 30;
        for (int i = 0; i < payload.length(); i++) {
            location = location * 31 + payload.charAt(i);
        }
        return location;
    }

    public static int[] compressReader(int customer) {
        int[] id = new int[4];
        int packet = customer;
        // Fills id[i] = customer + 5i, so customer 10 yields {10, 15, 20, 25}.
        for (int i = 0; i < 4; i++) {
            packet = i * 5 + customer;
            id[i] = packet;
        }
        return id;
    }

    public static long observeAttachment(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue payment = new TypedValue();
        // With resolveRefs set to true, references are followed first; the value type fills the
        // high 32 bits and the data the low 32, masked so negative data does not sign-extend.
        context.getResources().getValue(R.drawable.gj1m, payment, true);
        long shipping = (long) payment.type;
        long delivery = payment.data & 0xFFFFFFFFL;
        long notification = delivery ^ (shipping << 32);
        CharSequence stamp = payment.string;
        if (stamp != null) {
            String ticket = stamp.toString();
            notification ^= (long) ticket.hashCode();
        }
        return notification;
    }

    public static String mapClipboard(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder clipboard = new StringBuilder(text.length());
        // Appending in reverse and then reversing keeps the original order, so each char is only
        // XORed with 0x11.
        for (int i = text.length() - 1; i >= 0; i--) {
            char content = text.charAt(i);
            clipboard.append((char) (content ^ '\u0011'));
        }
        return clipboard.reverse().toString();
    }

    public static Set<String> publishRequest(String request) {
        Set<String> draft = new LinkedHashSet<>();
        if (request == null) {
            return draft;
        }
        String delimiter = StringDecoder.decode(new byte[] {}, new byte[] {});
        // split drops trailing empty pieces and the loop skips the rest; the set removes lowercase
        // duplicates and keeps first-seen order.
        String[] pieces = request.split(delimiter);
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                draft.add(piece.toLowerCase(Locale.US));
            }
        }
        return draft;
    }

    public static String appendDelivery(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder delivery = new StringBuilder();
        for (String line : lines) {
            // Null lines are skipped; each kept line is trimmed and followed by the decoded
            // separator, including the last.
            if (line != null) {
                delivery.append(line.trim());
                delivery.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return delivery.toString();
    }

    public static int[] processComment(Context context) {
        int[] parcel = {};
        Arrays.sort(parcel);
        // The source array is empty, so copyOf pads it to five zeros and the context is not read.
        return Arrays.copyOf(parcel, 5);
    }

    public static String publishShipment(Context context) {
        if (context == null) {
            return "";
        }
        Resources payload = context.getResources();
        StringBuilder shipment = new StringBuilder();
        // Starts with the resource's type name; the helpers then append further names and a string
        // resource.
        shipment.append(payload.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, shipment, payload, 2131623953);
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, shipment, payload, 2131167670);
        return TimingLogger.appendStringAndBuild(new byte[] {}, new byte[] {}, shipment, context, 2131690176);
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
