/*
 * CommentDetailActivity is an Activity that inflates a layout, sets an accessibility description
 * and a tag on its window's decor view, and forwards each new intent to the Sensors Data push
 * tracker. Its static helpers are independent and share no state. Some derive numbers or strings
 * from app resources through a Context, while others transform plain values with XOR and bit
 * rotation.
 */
package com.talvanix.chopaaccessib.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CommentDetailActivity extends Activity {
    private static final int[] SEED_VALUES = {59, 105, 182};

    /**
     * Both sizes are clamped to 0..32 before allocation, so a negative size gives an empty table.
     * For example, cell [1][0] is 66 ^ 66 = 0 and cell [0][1] is 0 ^ 67 = 67.
     */
    public static int[][] catalogMembership(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));

        int[][] table = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                table[i][j] = (i * 66) ^ (j + 66);
            }
        }
        return table;
    }

    /**
     * Resolves the package, type and entry names of one resource id and lets TimingLogger assemble
     * them into the returned string. A null context returns "", and an id the app lacks makes
     * Resources throw NotFoundException.
     */
    public static String checkLink(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String resPkg = res.getResourcePackageName(2131428938);
        String resType = res.getResourceTypeName(2131428938);
        String resName = res.getResourceEntryName(2131428938);

        StringBuilder sb = TimingLogger.start(resPkg);
        TimingLogger.appendType(new byte[] {}, new byte[] {}, sb, resType);
        return TimingLogger.appendEntry(new byte[] {}, new byte[] {}, sb, resName);
    }

    /**
     * The result is seeded from a string's length and hash, then mixed with a resource entry
     * name's length, with rotations between steps. A null context skips both resource reads, so
     * the constant is only rotated left by 3.
     */
    public static int decodeHistory(Context context) {
        int result;
        if (context != null) {
            String str1 = context.getString(2131690061);
            result = str1.length() + 1424835315;
            result ^= str1.hashCode();
        } else {
            result = -508226899;
        }

        if (context != null) {
            String str2 = context.getResources().getResourceEntryName(R.drawable.xg6u30);
            result = Integer.rotateLeft(result, 5) ^ str2.length();
        }

        return Integer.rotateLeft(result, 3);
    }

    /**
     * The LinkedHashSet keeps first-seen order and drops repeated pieces once they are lowercased.
     * String.split treats the delimiter as a regex and discards trailing empty pieces.
     */
    public static Set<String> extractCache(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                set.add(p.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * The low two bits of the running value choose each step. For example, value 4 with 2
     * iterations gives (4 << 1) ^ 0x2B = 35 at i=0, then 35 ^ 43 = 8 at i=1.
     */
    public static int measureAddress(int value, int iterations) {
        int result = value;
        int loopCount = Math.max(0, iterations);
        for (int i = 0; i < loopCount; i++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 0x2B;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (i * 43);
            }
        }
        return result;
    }

    /**
     * The loop walks backward and the builder is reversed at the end, so each character keeps its
     * place and is only XORed with 0x1E. For example, 'A' (0x41) becomes '_' (0x5F).
     */
    public static String writeCoupon(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = (char) (text.charAt(i) ^ 0x1E);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428938);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));

        // A View holds only one plain tag, so the decor view keeps the value set on the next line.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));

        checkLink(this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        // super runs first so the Activity is updated before the tracker sees the intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
