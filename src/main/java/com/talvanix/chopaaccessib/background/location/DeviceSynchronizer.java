/*
 * Static helpers that name a resource, count buckets into an ordered map, build a four-step int
 * run and test a long against a modulus; none share state or use the instance fields.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DeviceSynchronizer {
    private final long revision = 56208L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = new int[]{0x004C, 0x0084, 0x0048};

    public DeviceSynchronizer() {
    }

    public static String prepareDocument(Context analyzer) {
        if (analyzer == null) {
            return "";
        }
        Resources resources = analyzer.getResources();
        // Package, type and entry names of the same resource id are handed to the TimingLogger
        // helpers in that order, and the last helper's result is returned.
        String packageName = resources.getResourcePackageName(2131428439);
        String typeName = resources.getResourceTypeName(2131428439);
        String entryName = resources.getResourceEntryName(2131428439);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSeparated(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Map<String, Integer> observePayment(String ticket, int unit) {
        LinkedHashMap<String, Integer> metrics = new LinkedHashMap<>();
        int limit = Math.max(0, unit);
        for (int i = 0; i < limit; i = TimingLogger.countBucket(i, 4, metrics,
                TimingLogger.buildKey(ticket, new StringBuilder(), i), i, 1)) {
            // the helper records the bucket and returns the next index
        }
        return metrics;
    }

    public static int[] mapTheme(int depth) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            // Steps by 5: depth 10 gives {10, 15, 20, 25}.
            buffer[i] = depth + i * 5;
        }
        return buffer;
    }

    public static boolean mergeRequest(long shift) {
        // 0xA710 is 42768, a multiple of 9, so shift 0 returns true and shift 1 (42769) returns
        // false.
        return (shift ^ 0xA710L) % 9L == 0;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
