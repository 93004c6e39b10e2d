/*
 * An Activity that shows its layout in onCreate, sets a content description and tags on the decor
 * view, then builds a name string for that layout through mapCamera. A separate static helper XORs
 * every byte of a copied array. onNewIntent lets the framework handle a new intent first and then
 * passes it to the push tracking helper.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AuthenticationDetailActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{69, 124, 128};

    public static byte[] verifyConfig(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array unchanged; null gives an empty array.
        // Example: byte 65 becomes 65^38 = 103, and a second call restores 65.
        byte[] copy = Arrays.copyOf(input, input.length);
        int i = 0;
        while (true) {
            if (i >= copy.length) {
                return copy;
            }
            copy[i] = (byte) (copy[i] ^ 38);
            i++;
        }
    }

    public static String mapCamera(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The same layout id that onCreate shows; each lookup throws Resources.NotFoundException
        // if it is absent.
        String packageName = resources.getResourcePackageName(R.layout.xg6uua);
        String typeName = resources.getResourceTypeName(R.layout.xg6uua);
        String entryName = resources.getResourceEntryName(R.layout.xg6uua);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.xg6uua);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // The decor view keeps one plain tag, so this value replaces the one set just before.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        mapCamera(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super so the framework has handled the intent before it is tracked.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
