/*
 * Activity that shows one layout, sets up its window's decor view and passes each new intent to a
 * push-tracking helper. It also offers static helpers for a character grid, a per-character XOR
 * and a resource-name lookup. onCreate sets the layout and then runs selectInvoice on the same
 * layout ID. The static helpers keep no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class EditorListActivity extends Activity {

    private static final int[] WEIGHTS = {9,161,75};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429259);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        getWindow().getDecorView().setTag(2130772038);
        selectInvoice(this);
    }

    // Builds a grid clamped to at most 32x32 cells.
    public static int[][] collectResponse(int width, int height) {
        // Any width or height is clamped to 0..32, so a negative size gives an empty array.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y = y + 1) {
            for (int x = 0; x < w; x = x + 1) {
                // Each cell mixes its column and row numbers. For x=1, y=1 the cell is 67 ^ 66 =
                // 1.
                grid[y][x] = (x + 66) ^ (y * 66);
            }
        }
        return grid;
    }

    /**
     * XORs every character with 26 and keeps the original order, because the reverse at the end
     * undoes the back-to-front loop. For example, 'a' (97) becomes '{' (123), and running the
     * method twice restores the input. A null input gives an empty string.
     */
    public static String dispatchDashboard(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i = i - 1) {
            builder.append((char) (text.charAt(i) ^ 26));
        }
        return builder.reverse().toString();
    }

    /**
     * Looks up the package, type and entry names of the layout ID that onCreate shows and passes
     * them, in that order, to the TimingLogger builder calls. A null context returns an empty
     * string, and an unknown ID throws Resources.NotFoundException.
     */
    public static String selectInvoice(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429259);
        String typeName = resources.getResourceTypeName(2131429259);
        String entryName = resources.getResourceEntryName(2131429259);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendType(new byte[]{},new byte[]{}, builder, typeName);
        return TimingLogger.appendEntry(new byte[]{},new byte[]{}, builder, entryName);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
