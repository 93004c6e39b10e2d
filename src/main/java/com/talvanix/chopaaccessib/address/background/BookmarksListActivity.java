/*
 * Activity shows a fixed layout, tags its window and, on creation, resolves that layout's resource
 * names through the same TimingLogger path used elsewhere, while push intents are passed to the
 * analytics helper. Its static helpers split text into a set, build a clamped matrix and XOR
 * strings, and share no state.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BookmarksListActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {58, 185, 37};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428283);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        // View.setTag replaces the earlier tag, so only this second value stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        composeConsent(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, so the activity handles the intent before the push tracker receives
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Builds a name from the package, type and entry name of the layout resource.
     */
    public static String composeConsent(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428283);
        String type = res.getResourceTypeName(2131428283);
        String name = res.getResourceEntryName(2131428283);
        StringBuilder sb = TimingLogger.createNameBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Splits the input and collects the non-empty parts in lower case.
     */
    public static Set<String> saveTask(String data) {
        if (data == null) return new LinkedHashSet<>();
        Set<String> uniq = new LinkedHashSet<>();
        // split drops trailing empty strings and the check below drops the rest; lower-casing with
        // a fixed locale makes "Foo" and "foo" one entry, kept in first-seen order.
        for (String t : data.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!t.isEmpty()) uniq.add(t.toLowerCase(Locale.US));
        }
        return uniq;
    }

    /**
     * Builds a matrix of at most 32 by 32 cells.
     */
    public static int[][] deliverActivity(int width, int height) {
        // Negative sizes clamp to 0, giving an empty matrix, and sizes above 32 clamp to 32; cell
        // y=1, x=2 holds 33 ^ 35 = 2.
        int w = Math.min(32, Math.max(0, width));
        int h = Math.min(32, Math.max(0, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (y * 33) ^ (x + 33);
            }
        }
        return matrix;
    }

    /**
     * XORs every character with a fixed key.
     */
    public static String validateProfile(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Reading from the end and reversing afterwards keeps the original order; 'a' (0x61)
        // becomes 'n' (0x6E), and applying the method twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0xF));
        }
        return sb.reverse().toString();
    }
}
