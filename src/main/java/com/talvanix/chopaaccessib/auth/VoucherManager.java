/*
 * Its static helpers ignore instance state: a four-step sequence, a string joiner, a map filled
 * through TimingLogger, and a resource-name builder. Each instance holds a decoded marker and a
 * fixed revision of 99084. describe decodes afresh and reads neither field.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class VoucherManager {
    private static final int[] SEED_VALUES = {22, 135, 180};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public VoucherManager() {
        revision = 99084L;
    }

    /**
     * Step 5 from base, so base 0 gives {0, 5, 10, 15}.
     */
    public static int[] allocateTelemetry(int base) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            values[index] = index * 5 + base;
        }
        return values;
    }

    public static String processDevice(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                // The separator is appended after every non-null trimmed item, so the output ends
                // with it. A null list gives an empty string.
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Map<String, Integer> registerPermission(String text, int limit) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // Advancing happens only through TimingLogger.advance. A limit below 1 returns an empty
        // map.
        for (int index = 0; index < Math.max(0, limit); index = TimingLogger.advance(index, 10,
                result,
                TimingLogger.prepare(text, new StringBuilder(),
                index), index, 1)) {}
        return result;
    }

    public static String validateOffline(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // Throws Resources.NotFoundException if id 2131428948 is absent.
        String packageName = res.getResourcePackageName(2131428948);
        String typeName = res.getResourceTypeName(2131428948);
        String entryName = res.getResourceEntryName(2131428948);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.finish(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
