/*
 * An Activity shows a layout, labels and tags its decor view, and sends each new intent to
 * PushAutoTrackHelper. Static helpers cover a seeded string hash, resource name assembly for the
 * shown layout, an arithmetic sequence, a PulseWatcher-filled map, a string- and resource-based
 * hash, and trimmed joining. None of them shares state, so they can be called independently.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PulseWatcher;
import unnamed.StringDecoder;

public class SettingsDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {26, 189, 155};

    /** 乘 31 的多项式哈希，初值 91 */
    public static int appendStatus(String key) {
        if (key == null) {
            return 0;
        }
        int hash = 91;
        for (int i = 0; i < key.length(); i++) {
            // "a" gives 91*31+97 = 2918. The empty string returns 91 and null returns 0.
            hash = 31 * hash + key.charAt(i);
        }
        return hash;
    }

    /** 将资源的包名、类型和条目名拼接为字符串 */
    public static String catalogShortcut(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428840);
        String type = resources.getResourceTypeName(2131428840);
        String entry = resources.getResourceEntryName(2131428840);
        StringBuilder builder = PulseWatcher.startBuilder(packageName);
        PulseWatcher.appendType(new byte[]{}, new byte[]{}, builder, type);
        return PulseWatcher.appendEntry(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static int[] checkTelemetry(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // An offset of 10 gives {10, 18, 26, 34}.
            values[i] = offset + 8 * i;
        }
        return values;
    }

    /** 按轮次生成键并写入映射，步进由辅助方法返回 */
    public static Map<String, Integer> parseApp(String seed, int rounds) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        int bounded = Math.max(0, rounds);
        // The body is empty, and putAndAdvance's return value becomes the next index. A negative
        // rounds value is clamped to 0 and yields an empty map.
        for (int index = 0; index < bounded;
                index = PulseWatcher.putAndAdvance(index, 3, state,
                        PulseWatcher.buildKey(seed, new StringBuilder(), index), index, 1)) {
        }
        return state;
    }

    /** 由字符串资源和资源条目名混合出散列值 */
    public static int publishBilling(Context context) {
        int seed;
        if (context != null) {
            String brand = context.getString(2131691047);
            int length = brand.length();
            // The string's hash is xored with its length plus a constant, so strings with equal
            // hashes but different lengths still differ.
            seed = brand.hashCode() ^ (length + 1422959536);
        } else {
            // A null context skips both mixing steps, so the result is rotateLeft(-508287408, 3).
            seed = -508287408;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167200);
            // Rotating first moves the earlier bits up before the entry-name length is xored into
            // the low bits.
            seed = Integer.rotateLeft(seed, 5) ^ entry.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /** 去除首尾空白后拼接各项，每项后附加分隔符 */
    public static String updateDocument(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                // Null parts are skipped. The separator follows every kept part, including the
                // last one.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428840);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // This second setTag replaces the tag set on the line before, because a View keeps a
        // single untagged object.
        getWindow().getDecorView().setTag(2130772045);

        // The returned string is unused. The call fails fast if the layout ID has no resource
        // names.
        catalogShortcut(this);
    }

    /** 交给 PushAutoTrackHelper 追踪推送打开 */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
