/*
 * Shows a layout resource as the screen and sets its decor view's content description and tag. It
 * then builds that layout's package, type and entry names into one string through scanBilling. New
 * intents go to the base Activity first and then to the analytics SDK's push tracker. Two
 * standalone static helpers apply a 0x3f byte mask and xorshift rounds.
 */
package com.talvanix.chopaaccessib.background.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class BackupListActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{72, 71, 148};

    public static byte[] routeDownload(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            // Works on a copy. For example, 0x40 becomes 0x7f, and a second pass gives 0x40 back.
            out[i] = (byte) (out[i] ^ 0x3f);
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429257);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // setTag holds only one object, so this call replaces the tag set just before it.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        // The returned string is not kept here.
        scanBilling(this);
    }

    public static String scanBilling(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // Reads the package, type and entry names of one layout id. Each lookup throws
        // Resources.NotFoundException if the id is unknown.
        String pkg = res.getResourcePackageName(2131429257);
        String type = res.getResourceTypeName(2131429257);
        String entry = res.getResourceEntryName(2131429257);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entry);
    }

    // xorshift rounds
    public static long measurePlaylist(long seed, int rounds) {
        long v = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same xorshift steps, so a zero seed stays zero.
            v ^= v << 13;
            v ^= v >>> 7;
            v ^= v << 17;
        }
        return v;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super.onNewIntent, so the Activity's own handling comes before tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
