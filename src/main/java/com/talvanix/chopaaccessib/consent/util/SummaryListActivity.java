/*
 * An Android Activity that inflates its layout by id, tags the decor view, resolves the layout's
 * package, type and entry names through TimingLogger, and forwards new intents to the Sensors
 * Analytics push helper. It also has two stateless helpers: a xorshift long mixer and a byte-array
 * XOR copy.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SummaryListActivity extends Activity {
    private static final int[] WEIGHTS = new int[] { 30, 131, 240 };

    /**
     * Runs the same 13/7/17 xorshift rounds as ShipmentActivity.decompressFilter. A seed of 0 or r
     * ≤ 0 returns the seed unchanged.
     */
    public static long applyAsset(long seed, int r) {
        long x = seed;
        for (int i = 0; i < Math.max(0, r); i++) {
            x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17);
        }
        return x;
    }
    public static String formatUpload(Context ctx) {
        // A null Context returns an empty string before any resource lookup. An unknown id makes
        // the Resources getters throw NotFoundException.
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        String pkg = r.getResourcePackageName(2131428072);
        String type = r.getResourceTypeName(2131428072);
        String entry = r.getResourceEntryName(2131428072);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, sb, entry);
    }
    public static byte[] resolveApp(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        // Each byte is XORed with 0x49, so 0x00 becomes 0x49 and a second pass restores the data.
        // Null input yields an empty array.
        for (int i = 0; i < out.length; i++) out[i] ^= 0b0100_1001;
        return out;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428072);

        View decor = getWindow().getDecorView();
        decor.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // setTag keeps one object, so this Integer replaces the tag from the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        formatUpload(this);
    }


    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        PushAutoTrackHelper.onNewIntent(SummaryListActivity.this, intent);

    }

}
