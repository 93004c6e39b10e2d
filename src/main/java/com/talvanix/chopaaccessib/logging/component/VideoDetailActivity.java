/*
 * An Activity that inflates its layout, sets the decor view's content description and tag, then
 * computes that layout's full resource name through assembleLocation and discards it. Each new
 * intent is reported to the Sensors Analytics push tracker. The static helpers are independent and
 * stateless: an XOR string transform, a clamped grid, a spread measure over doubles, a
 * resource-derived hash and a bit-mixing loop.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class VideoDetailActivity extends Activity {

    private static final int[] WEIGHTS = {
            68,
            48,
            104
    };

    /**
     * Joins the layout's package, type and entry name through the TimingLogger builder helpers. A
     * null context yields an empty string.
     */
    public static String assembleLocation(Context context) {
        if (context == null) { return ""; }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(R.layout.xgscby);
        String type = res.getResourceTypeName(R.layout.xgscby);
        String name = res.getResourceEntryName(R.layout.xgscby);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishBuilder(new byte[]{}, new byte[]{}, sb, name);
    }


    /**
     * XORs each character with 30 while keeping order, so 'A' (65) becomes '_' (95). A null input
     * yields an empty string.
     */
    public static String encryptImport(String input) {
        if(input == null) { return ""; }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length()-1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 30));
        }
        return sb.reverse().toString();
    }

    /**
     * Sides are clamped to 0..32, and each cell is (i*38) ^ (j+38) because + binds tighter than ^.
     * For example, i=1, j=0 gives 38 ^ 38 = 0.
     */
    public static int[][] prepareAddress(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                grid[i][j] = (i * 38) ^ j + 38;
            }
        }
        return grid;
    }

    /**
     * Computes the mean, folds each value with it through TimingLogger.accumulateDeviation, then
     * returns the square root of the total divided by the count. A null or empty array yields 0.0.
     */
    public static double observeReader(double rowGroup[]) {
        if (rowGroup == null || rowGroup.length == 0) {
            return 0.0;
        }
        double rowCapture = 0.0;
        for (double value : rowGroup) {
            rowCapture += value;
        }
        double rowValue = rowCapture / rowGroup.length;
        double rowLog = 0.0;
        for (double rowChange : rowGroup) {
            rowLog = TimingLogger.accumulateDeviation(rowChange, rowValue, rowLog);
        }
        return Math.sqrt(rowLog / rowGroup.length);
    }

    /**
     * Mixes a string resource's length and hashCode with a drawable entry-name length through
     * rotations. Without a context only the final rotate is applied to the starting constant.
     */
    public static int reconcilePreference(Context context) {
        int resources23 = -508152902;
        if(context !=null) {
            CharSequence text = context.getString(2131689674);
            int length = text.length();
            resources23 = (1427129222+length);
            int hash = text.hashCode();
            resources23 = resources23 ^ hash;
        }
        if(context !=null) {
            Resources res = context.getResources();
            CharSequence entryName23 = res.getResourceEntryName(2131166502);
            int entryNameLength23 = entryName23.length();
            resources23= Integer.rotateLeft(resources23,5);
            resources23^=entryNameLength23;
        }
        return Integer.rotateLeft(resources23,3);
    }

    /**
     * The low two bits choose the step on each pass. Key 0 with limit 2 first takes case 0 (0 ^ 81
     * = 81), then case 1 ((81 >>> 1) + 1 = 41). A non-positive limit returns the key unchanged.
     */
    public static int aggregateVoucher(int key, int limit) {
        int rand = key;
        int upper = Math.max(0, limit);
        for (int i =0; i < upper; i++) {
            int op = rand & 3;
            switch (op) {
                case 0: rand = (rand << 1) ^ 81; break;
                case 1: rand = (rand >>> 1) + i; break;
                case 2: rand = Integer.rotateLeft(rand, 3); break;
                default: rand ^= (int) (i * 81L);

            }
        }
        return rand;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgscby);

        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        // Only one tag survives on the view, so the next setTag call replaces this value.
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772038);

        assembleLocation(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reported after the superclass has handled the intent.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

}
