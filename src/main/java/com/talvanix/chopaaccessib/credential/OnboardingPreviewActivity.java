/*
 * An Activity that, on creation, shows a layout and then sets a content description and tags on
 * the window's decor view. onNewIntent forwards to PushAutoTrackHelper after the framework handles
 * the intent. Static helpers with no shared state sit beside it: a population standard deviation,
 * a seeded string hash, a clamped grid, a resource-based digest, a mixing loop, and a name builder
 * that onCreate calls for the same layout id it shows.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class OnboardingPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {
        11, 29, 207, 
    };

    /**
     * Population standard deviation (divides by n). The mean is finished before the second pass
     * feeds each value and the mean to TimingLogger. Null or empty input returns 0.0.
     */
    public static double catalogVideo(final double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double v : values) {
            avg += v;
        }
        avg /= values.length;
        double sum = 0.0;
        for (double v : values) {
            sum = TimingLogger.addSquaredDeviation(v, avg, sum);
        }
        double variance = sum / values.length;
        return Math.sqrt(variance);
    }

    /**
     * Polynomial hash seeded with 49; an empty string gives 49 and null gives 0.
     */
    public static int comparePreference(final String prefix) {
        if (prefix == null) {
            return 0;
        }
        int hash = 49;
        for (int i = 0; i < prefix.length(); ++i) {
            hash = 31 * hash + prefix.charAt(i);
        }
        return hash;
    }

    /**
     * Builds its result from the package, type and entry names of the layout that onCreate shows.
     */
    public static String convertDocument(final Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131429082);
        String typeName = res.getResourceTypeName(2131429082);
        String entryName = res.getResourceEntryName(2131429082);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * Sizes are clamped to 0..32. Cell (y, x) is (y*74) ^ (x+74); for example, (1, 1) gives 74 ^
     * 75 = 1.
     */
    public static int[][] inspectToken(final int columns, final int rows) {
        int colSpan = Math.max(0, Math.min(32, columns));
        int rowSpan = Math.max(0, Math.min(32, rows));
        int[][] values = new int[rowSpan][colSpan];
        for (int y = 0; y < values.length; y++) {
            for (int x = 0; x < values[y].length; x++) {
                int value = x + 74;
                values[y][x] = (y * 74) ^ value;
            }
        }
        return values;
    }

    /**
     * A null context skips both blocks and returns rotateLeft(-508191279, 3). Otherwise the
     * string's length and hash, and then the resource entry name's length, are mixed in.
     */
    public static int restoreApp(final Context context) {
        int digest = -508191279;
        if (context != null) {
            String name = context.getString(2131691099);
            digest = name.length() + 1425939535;
            digest = (name.hashCode() ^ digest);
        }
        if (context != null) {
            String label = context.getResources().getResourceEntryName(2131167379);
            digest = Integer.rotateLeft(digest, 5);
            digest = (digest ^ label.length());
        }
        return Integer.rotateLeft(digest, 3);
    }

    /**
     * The low two bits choose each round's step. Example: remaining 0, depth 1: bits 0 give (0 <<
     * 1) ^ 0xEB = 235.
     */
    public static int selectVideo(final int remaining, final int depth) {
        int value = remaining;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (value & 3) {
                case 0: {
                    value = (value << 1) ^ 0xEB;
                } break;
                case 1: {
                    value = i + (value >>> 1);
                } break;
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                } break;
                default: {
                    value ^= i * 235;
                } break;
            }
        }
        return value;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is read, so the view calls below act on the
        // inflated window.
        this.setContentView(2131429082);
        OnboardingPreviewActivity.this.getWindow()
            .getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OnboardingPreviewActivity.this.getWindow()
            .getDecorView().setTag(Integer.valueOf(2131623951));
        // setTag(Object) replaces the earlier tag, so only this second value remains on the decor
        // view.
        OnboardingPreviewActivity.this.getWindow()
            .getDecorView().setTag(Integer.valueOf(2130772041));
        // The returned string is not kept, so this call matters only for any effect inside
        // TimingLogger.
        OnboardingPreviewActivity.convertDocument((Context)OnboardingPreviewActivity.this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The framework handles the intent before it is reported. Activity.getIntent() still
        // returns the original intent, because setIntent is not called here.
        PushAutoTrackHelper.onNewIntent((OnboardingPreviewActivity)OnboardingPreviewActivity.this, (Intent)intent);
    }
}
