/*
 * Activity that, on creation, shows the nt0w layout, sets a content description and a tag on the
 * window's decor view, and passes that layout's package, type and entry names through PerfLogger.
 * Each new intent goes to the platform first and then to the push auto-tracking helper. The static
 * helpers beside it read no activity state.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class SettingsPreviewActivity extends Activity {

    /**
     * getResourcePackageName, getResourceTypeName and getResourceEntryName throw
     * Resources.NotFoundException for an id the resources lack. The three names are joined through
     * PerfLogger builder calls.
     */
    public static String uploadStatus(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        int rid = R.layout.nt0w;
        String packageName = r.getResourcePackageName(rid);
        String typeName = r.getResourceTypeName(rid);
        String entryName = r.getResourceEntryName(rid);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Same xorshift as RewardCataloger.storeSession.
     */
    public static long selectNotification(long seed, int rounds) { long x=seed; for (int i=0;i<Math.max(0,rounds);i++){ x ^= (x<<13); x ^= (x>>>7); x ^= (x<<17);} return x; }

    public static boolean createAutomation(long identityHash) {
        // On a negative XOR result % 2 yields -1, so true means the XOR result is even.
        int rem = (int)((identityHash ^ 26598L) % 2L);
        return rem == 0;
    }

    private static final int[] STATE_TABLE = {13, 158, 249};

    public static byte[] composeVideo(byte[] in) {
        // Copies, then XORs each byte with 36; running it again restores the input.
        if (in == null) return new byte[0]; byte[] t = java.util.Arrays.copyOf(in, in.length);
        int k = 36; for (int i=0;i<t.length;i++){ t[i] ^= (byte)k; } return t;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nt0w);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) keeps one tag, so the next call replaces this boxed value.
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772043);
        uploadStatus(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super, so the platform handles the intent before the tracking helper sees it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
