/*
 * Shows one layout, sets a content description and tag on the decor view, then calls saveFile and
 * discards the result. The other static methods mirror helpers elsewhere in the package: a keyed
 * tally loop, a resource-name hash, xorshift mixing, a byte XOR mask, a lowercase token set and a
 * parity test.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CredentialsPreviewActivity extends Activity {

    private static final int[] STATE_TABLE = {16, 111, 95};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427973);
        {
            View decorView = getWindow().getDecorView();
            decorView.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
            getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        }
        saveFile(this);
    }

    public static Map<String, Integer> processNavigation(final String input, final int complexity) {
        final LinkedHashMap<String, Integer> frequencyMap = new LinkedHashMap<>();

        // 每轮由辅助方法记录计数并返回下一个下标
        final int iterations = Math.max(0, complexity);
        // Uses the same loop as the other tally helpers but passes 18 to tallyAndAdvance. A
        // non-positive complexity gives an empty map.
        for (int i = 0; i < iterations; i = TimingLogger.tallyAndAdvance(i, 18, frequencyMap,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }

        return frequencyMap;
    }

    /**
     * Without a context, the fixed seed is only rotated left by 3. A missing resource id throws
     * Resources.NotFoundException.
     */
    public static int routeNavigation(Context context) {
        int result;
        if (context != null) {
            String text = context.getString(2131690015);
            int salt = text.length() + 1422276048;
            result = text.hashCode() ^ salt;
        } else {
            result = -508309456;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167177);
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static long transformTask(final long input, final int seed) {
        long hash = input;

        // xorshift 变换
        for (int i = 0; i < Math.max(0, seed); i++) {
            hash = hash ^ (hash << 13);
            hash = hash ^ (hash >>> 7);
            hash = hash ^ (hash << 17);
        }

        return hash;
    }

    public static String saveFile(final Context context) {
        // The layout id matches the one onCreate shows, so the lookups resolve the layout
        // currently in use.
        if (context == null) return "";
        // 获取Resources对象
        final Resources res = context.getResources();
        // 通过资源ID获取包名、类型和条目名
        final String pkg = res.getResourcePackageName(2131427973);
        final String type = res.getResourceTypeName(2131427973);
        final String entry = res.getResourceEntryName(2131427973);
        // 使用StringBuilder拼接
        final StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        // 返回拼接的字符串
        return TimingLogger.finishBuilder(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static byte[] extractApp(final byte[] keyToWrap) {
        if (keyToWrap == null) return new byte[0];

        // 复制并按字节异或
        final byte[] wrapped = new byte[keyToWrap.length];
        for (int i = 0; i < keyToWrap.length; i++) {
            // The cast back to byte keeps the low eight bits, so 0x00 becomes 0x49. Applying the
            // mask twice restores the original, and the caller's array is never written.
            wrapped[i] = (byte) (keyToWrap[i] ^ 0x49);
        }

        return wrapped;
    }

    public static Set<String> combineCalendar(final String encryptedKeys) {
        final Set<String> keys = new LinkedHashSet<>();

        if (encryptedKeys == null) return keys;

        final String[] tokens = encryptedKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (final String token : tokens) {
            if (!token.isEmpty()) {
                // Empty tokens are skipped, and lowercasing with Locale.US plus the LinkedHashSet
                // merges tokens that differ only in case, keeping the first one's position.
                keys.add(token.toLowerCase(Locale.US));
            }
        }

        return keys;
    }

    public static boolean mergePlaylist(final long keyFingerprint) {
        final long specialValue = 0xC54EL;

        // 0xC54E is even, so the XOR keeps the input's parity. A remainder of -1 or 1 marks odd
        // values, so the method returns true exactly when keyFingerprint is even; for example, 1
        // gives false.
        final long hash = (keyFingerprint ^ specialValue) % 2;
        return hash == 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes each intent delivered to an existing instance to the push auto-track helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
