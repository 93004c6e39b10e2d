/*
 * An activity that, on creation, inflates a fixed layout, sets a content description and a tag on
 * its window's decor view, and builds a text from that layout's resource names. New intents go to
 * the superclass and then to the push auto-tracking helper. Static utilities share no state with
 * the activity: a deviation statistic, an iterated bit mixer, a seeded string hash, list joining,
 * and a code derived from two resources. Only the resource-name builder is called from onCreate.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class CommentActivity extends Activity {

    private static final int[] STATE_TABLE = {79, 129, 23};

    /**
     * 先求平均值，再逐项累加偏差，最后开方；空数组返回 0。
     */
    public static double appendTimeline(double[] values) {
        // Null and empty arrays return 0, which avoids a NaN from dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * 按低两位选择变换方式，迭代指定轮次。
     */
    public static int applyShipment(int value, int rounds) {
        // Negative rounds act as zero. For example, value 4 with rounds 2: mode 0 gives 8 ^ 10 =
        // 2, then mode 2 rotates 2 left by 3 to 16.
        int state = value;
        for (int roundIndex = 0; roundIndex < Math.max(0, rounds); roundIndex++) {
            int mode = state & 3;
            if (mode == 0) {
                state = (state << 1) ^ 10;
            } else if (mode == 1) {
                state = (state >>> 1) + roundIndex;
            } else if (mode == 2) {
                state = Integer.rotateLeft(state, 3);
            } else {
                state ^= roundIndex * 10;
            }
        }
        return state;
    }

    public static int assembleVoucher(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded with 96, so "" gives 96 and "a" gives 96*31+97 = 3073, and int overflow wraps
        // silently.
        int hash = 96;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static String loadTelemetry(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            // Null items are skipped, and each kept item is trimmed and followed by the decoded
            // text, the last one included.
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * 由布局资源的包名、类型名和条目名拼出文本。
     */
    public static String updateMessage(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This matches the ID onCreate inflates, and an unknown ID makes these getters throw
        // Resources.NotFoundException.
        int resourceId = 2131428138;
        String resourcePackageName = resources.getResourcePackageName(resourceId);
        String resourceTypeName = resources.getResourceTypeName(resourceId);
        String resourceEntryName = resources.getResourceEntryName(resourceId);
        StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, resourceTypeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, resourceEntryName);
    }

    public static int updatePlaylist(Context context) {
        // Without a context, both resource steps are skipped and only the fixed seed is rotated
        // left by 3. With one, the label's hash XOR (length plus a constant) is rotated left by 5
        // and XORed with the entry name's length before that final rotation.
        int code;
        if (context != null) {
            String label = context.getString(2131690981);
            code = label.hashCode() ^ (label.length() + 1424299945);
        } else {
            code = -508244169;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167402);
            code = Integer.rotateLeft(code, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(code, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428138);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        updateMessage(this);
    }

    /**
     * 接收新的 Intent，并交给推送埋点统计。
     *
     * @param intent 最新传入的跳转意图。
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
