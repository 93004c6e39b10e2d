/*
 * Receives broadcasts, reports each one to the push analytics tracking helper and then, for a
 * non-null intent, passes the intent to a handler. The remaining static methods share no state and
 * don't call each other: an xorshift scrambler, a tokenizer, XOR transforms for bytes and
 * characters, two hashes built from resources, and a bit test on a long.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NotificationActionBroadcastReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = {22, 77, 61};

    /**
     * Same 13/7/17 xorshift steps; zero or negative rounds return the seed, and a zero seed never
     * changes.
     */
    public static long composeDocument(long seed, int rounds) {
        long value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs first, even for a null intent; only the handler call is guarded.
        PushAutoTrackHelper.onBroadcastReceiver(NotificationActionBroadcastReceiver.this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * String.split reads the decoded separator as a regular expression. Empty pieces are dropped,
     * lowercasing uses Locale.US, and the LinkedHashSet keeps first-seen order.
     */
    public static Set<String> calculateInventory(String raw) {
        Set<String> result = new LinkedHashSet<>();
        if (raw == null) return result;
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : parts) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static byte[] aggregateContent(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] copy = Arrays.copyOf(payload, payload.length);
        // Flipping bit 0x20 swaps ASCII letter case, so 'a' (0x61) becomes 'A' (0x41). The
        // caller's array is left untouched because only the copy changes.
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x20; // 'space' in ascii
        }
        return copy;
    }

    public static int connectToken(Context context) {
        int result;
        if (context != null) {
            String str = context.getString(2131690176);
            result = str.hashCode() ^ (str.length() + 1421768919);
        } else {
            result = -508325815;
        }
        // With a null context, both lookups are skipped and only the fallback is rotated.
        if (context != null) {
            String str = context.getResources().getResourceEntryName(2131166980);
            result = Integer.rotateLeft(result, 5) ^ str.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static String extractDownload(String cursor) {
        if (cursor == null) return "";
        StringBuilder out = new StringBuilder(cursor.length());
        for (int i = cursor.length() - 1; i >= 0; i--) {
            // The final reverse undoes the backward walk, so each character is XORed with 0x1F in
            // place.
            out.append((char) (cursor.charAt(i) ^ 0x1F));
        }
        return out.reverse().toString();
    }

    public static int foldWorkspace(Context context) {
        int hash = 192;
        if (context == null) return 192;
        Resources resources = context.getResources();
        // Hash the raw resource contents; a read failure is folded into the hash instead
        try (InputStream input = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int bytesRead;

            while ((bytesRead = input.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // Multiplication runs before XOR, so from 192 a single byte of 1 gives 6336 ^
                    // 1 = 6337. An empty resource leaves 192 for the rotation rounds.
                    hash = (buffer[i] & 0xFF) ^ hash * 33;
                }
            }
        } catch (IOException e) {
            // Bytes hashed before the failure stay in the value.
            hash ^= 0x7F0E0010;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F01004D, 5) ^ 0x7F0706A3, 7)
                ^ 0x7F0F02C0;
    }

    /**
     * True exactly when the low three bits of score are 011, matching 0x88c3. Score 3 gives
     * 0x88c0, a multiple of 8. Negative scores behave the same because two's complement keeps the
     * low bits.
     */
    public static boolean balanceCheckout(long score) {
        return (score ^ 0x88c3L) % 8L == 0L;
    }
}
