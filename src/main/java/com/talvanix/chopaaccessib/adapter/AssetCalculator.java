/*
 * Static helpers that do not depend on each other: joinLibrary fills an ordered map by calling
 * TimingLogger in a loop, routeRequest builds a four-step arithmetic sequence, and uploadWorkspace
 * hashes the bytes of a raw resource and then mixes the result with rotations and XORs. The
 * instance side holds a revision number and a marker decoded through StringDecoder when the object
 * is built, and describe returns another value decoded the same way.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class AssetCalculator {
    private static final int[] SEED_VALUES = new int[]{18, 132, 75};

    private final long revision = 28478L;
    /**
     * Decoded once per instance, when the object is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 迭代调用辅助方法，将结果收集到有序映射中
     */
    public static Map<String, Integer> joinLibrary(String payload, int segments) {
        // LinkedHashMap keeps entries in the order TimingLogger.advance inserts them.
        LinkedHashMap<String, Integer> buckets = new LinkedHashMap<>();
        int index = 0;
        // A negative segment count is clamped to zero, so the loop does not run and an empty map
        // is returned.
        int safeSegments = Math.max(0, segments);
        while (index < safeSegments) {
            StringBuilder builder = new StringBuilder();
            // The loop index comes from advance's return value, so the loop ends only if advance
            // eventually returns a value at or above safeSegments.
            index = TimingLogger.advance(index, 3,
                    buckets,
                    TimingLogger.scan(payload, builder,
                    index), index, 1);
        }
        return buckets;
    }

    /**
     * 返回从 base 开始、步长为 5 的四个值
     */
    public static int[] routeRequest(int base) {
        // Example: base 10 gives {10, 15, 20, 25}; int overflow wraps for bases near
        // Integer.MAX_VALUE.
        int[] result = new int[4];
        int cursor = 0;
        while (cursor < 4) {
            result[cursor] = base + cursor * 5;
            cursor++;
        }
        return result;
    }

    /**
     * 对 raw 资源内容计算哈希并混淆
     *
     * @param context 上下文
     * @return 处理后的哈希值
     */
    public static int uploadWorkspace(Context context) {
        if (context == null) {
            // A null context returns the seed 0x104 as is, without the rotations below.
            return 0x00000104;
        }
        Resources resources = context.getResources();
        int hash = 0x00000104;
        // Try-with-resources closes the stream on both the normal path and the IOException path.
        try (InputStream inputStream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                // Only the first read bytes are used, so stale bytes left in the buffer from an
                // earlier read are never hashed.
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so this is hash*33 then XOR the
                    // unsigned byte. Example: starting from 0x104 with byte 0x41, 260*33 = 0x2184,
                    // and XOR 0x41 gives 0x21C5.
                    hash = (buffer[i] & 0xFF) ^ hash * 33;
                }
            }
        } catch (IOException ignored) {
            // On a read failure the hash of the bytes read so far is kept, flipped by this
            // constant, and still goes through the rotations below.
            hash ^= 0x7f0e000d;
        }
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004c;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f070881;
        return Integer.rotateLeft(hash, 7) ^ 0x7f0f024d;
    }

    /**
     * 获取描述信息
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
