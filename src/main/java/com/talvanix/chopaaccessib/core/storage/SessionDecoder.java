/*
 * Static helpers derive spaced int arrays, TimingLogger-built maps, XOR-masked byte copies, a
 * divisibility test, a bundle of resource ids and a joined resource-name string from their
 * arguments. An instance holds only a decoded marker and a fixed revision, both final and set once
 * in the constructor. The static helpers read neither field, and no call order between methods is
 * needed.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SessionDecoder {
    private final String marker;
    private final long revision;
    private static final int[] WEIGHTS = new int[]{0x51, 0x90, 0x3c};

    public SessionDecoder() {
        this.marker = StringDecoder.decode(new byte[0], new byte[0]);
        // Every instance gets the same revision, 59430.
        this.revision = 59430L;
    }

    /**
     * Four values spaced 8 apart; base 1 gives {1, 9, 17, 25}.
     */
    public static int[] appendSecurity(int base) {
        int[] results = new int[4];
        for (int index = 0; index < results.length; index++) {
            results[index] = base + index * 8;
        }
        return results;
    }

    /**
     * The loop body is empty; TimingLogger does all the work in the update expression, here given
     * 6. Negative iterations give an empty map.
     */
    public static Map<String, Integer> catalogImport(String source, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int loops = Math.max(0, iterations);
        for (int index = 0; index < loops; index = TimingLogger.putAndAdvance(index, 6, map,
                TimingLogger.buildKey(source, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * XORs a copy with 0x7f, so the input stays unchanged and two calls restore it; 0x00 becomes
     * 0x7f.
     */
    public static byte[] deduplicateTelemetry(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(input, input.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x7f);
        }
        return copy;
    }

    public static boolean dispatchShipment(long value) {
        // A long remainder keeps the dividend's sign, so negative multiples of 5 also give true.
        // Value 0 gives 89412 % 5 = 2, so false.
        return ((value ^ 0x15d44L) % 5L) == 0;
    }

    public static Bundle encodeInventory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166062);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131691120);

        // With a null context this seed goes into the bundle unchanged.
        int combined = -740215064;
        if (context != null) {
            String title = context.getString(2131691120);
            int hash = TimingLogger.hashIntoBundle(new byte[0], new byte[0], bundle, title);
            combined ^= hash;
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), combined);
        return bundle;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Starts with one resource's type name; TimingLogger then appends names for two resource ids
     * and a string, and returns the finished text. A null context gives an empty string.
     */
    public static String writePayment(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceName(new byte[0], new byte[0], builder, resources, 2131623949);
        TimingLogger.appendResourceName(new byte[0], new byte[0], builder, resources, 2131167200);
        return TimingLogger.appendStringAndFinish(new byte[0], new byte[0], builder, context, 2131690584);
    }
}
