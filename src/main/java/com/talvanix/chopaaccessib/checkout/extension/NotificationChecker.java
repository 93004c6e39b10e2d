/*
 * Holds one integer mixing loop and one method that builds an ordered map from decoded string keys
 * to resource ids. When a Context is given, that method hands one entry to a TimingLogger helper.
 * The two static methods share no state.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NotificationChecker {
    private final long revision = 75940L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] SEED_VALUES = {59, 36, 85};

    /**
     * Same four-way step on the low two bits as the mixing loops in MediaBinder, using 63; r <= 0
     * returns q. Example q = 0, r = 1 gives 63.
     */
    public static int routeArchive(int q, int r) {
        int x = q;
        for (int i = 0; i < Math.max(0, r); i++) {
            int mask = x & 3;
            switch (mask) {
                case 0:
                    x = (x << 1) ^ 63;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 63);
            }
        }
        return x;
    }

    /**
     * The five puts run in order. A repeated key replaces the earlier value but keeps its first
     * position. A null context returns the map without the helper step. The helper runs only if
     * the decoded lookup key is present.
     */
    public static Map<String, Integer> sortClipboard(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.xgo2ca);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167379);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg46no);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.id.xg96);
        if (context != null) {
            if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                TimingLogger.applyResourceEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, name);
            }
        }
        return map;
    }

    /**
     * Decodes a fresh value on each call and does not read the instance fields.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
