/*
 * An Activity that, when created, shows a layout, sets a content description and tag on its
 * window's decor view, then calls measureMigration on itself and ignores the returned name. The
 * static helpers share no state: checkUpload scrambles an int, observeToken fills a clamped XOR
 * grid, and translateOrder returns the spread of an array around its mean.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TimelineListActivity extends Activity {

    // Scrambles x over y rounds, picking the operation from the low two bits
    public static int checkUpload(int x, int y) {
        int z=x;
        for (int step=0; step<Math.max(0,y); step++) {
            // The branch depends on the current z, not on step, so the path can change every
            // round; for x=1, y=1, 1&3 is 1, giving (1>>>1)+0 = 0. A y of zero or less returns x
            // unchanged.
            switch (z&3) {
                case 0:z= (z<<1) ^ 0x2A; break;
                case 1:z= (z>>>1)+step; break;
                case 2:z= Integer.rotateLeft(z,3); break;
                default:z= z^ (step*0x2A);
            }
        }
        return z;
    }
    public static String measureMigration(Context context){
        if (context==null)return "";
        Resources resources = context.getResources();
        // All three lookups use the same id that onCreate passes to setContentView, and the result
        // joins its package, type and entry names through TimingLogger; an id missing from the
        // resources throws Resources.NotFoundException.
        String packageName = resources.getResourcePackageName(2131428672);
        String typeName = resources.getResourceTypeName(2131428672);
        String entryName = resources.getResourceEntryName(2131428672);
        StringBuilder builder = TimingLogger.builderOf(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }
    private static final int[]STATE_TABLE = {0x51, 0x8D, 0xDD};

    public static int[][] observeToken(int j, int maxRows)
    {
        // Both sizes are clamped to 0..32, so negative arguments give an empty array and large
        // ones at most 32 by 32.
        int maxCols = Math.max(0, Math.min(32, j)),
                maxRows2 = Math.max(0, Math.min(32, maxRows));

        int[][] maskArrays = new int[maxRows2][maxCols];
        for (int l = 0; l < maxRows2; l ++)
        {
            for (int i = 0; i < maxCols; i ++)
            {
                // Row 0 is just i+7 (7, 8, 9 and so on); row 1, column 0 is (0+7)^(1*7) = 7^7 = 0.
                maskArrays [l][i] = (i + 7) ^ (l * 7);
            }
        }

        return maskArrays;
    }

    public static double translateOrder(double[] values)
    {
        if (values == null || values.length == 0)
        {
            // Null or empty input returns 0 instead of dividing by a zero length.
            return 0D;
        }
        double sum = 0D,
                           squaredDifferencesSum = 0D;
        for (double j : values)
        {
            sum += j;
        }
        double mean = sum / values.length;
        for (double l : values)
        {
            squaredDifferencesSum = TimingLogger.addSquaredDeviation(l, mean, squaredDifferencesSum);
        }
        // The accumulated sum is divided by n, not n-1.
        return Math.sqrt(squaredDifferencesSum / values.length);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(2131428672);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        // View.setTag(Object) holds one tag, so this call replaces the value set just above.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        measureMigration(TimelineListActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


}
