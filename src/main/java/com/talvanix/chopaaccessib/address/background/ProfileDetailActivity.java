/*
 * Activity that inflates a layout by a fixed resource ID, sets a description and tag on the
 * window's decor view, then passes itself to uploadPlaylist. uploadPlaylist reads that same ID's
 * package, type and entry names and joins them through TimingLogger helpers. weaveVoucher is a
 * standalone numeric predicate, and onNewIntent forwards each new intent to the analytics SDK's
 * push tracking helper.
 */
package com.talvanix.chopaaccessib.address.background;

import android.os.Bundle;

public class ProfileDetailActivity extends android.app.Activity {
    private static final int[] WEIGHTS = {73, 90, 103};
    
    public static java.lang.String uploadPlaylist(android.content.Context context) {
        // A null context returns an empty string before any resource lookup happens.
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        // This is the ID that onCreate passes to setContentView, so all three name lookups
        // describe this activity's own layout.
        int id = 2131428826;
        String packageName = res.getResourcePackageName(id);
        String typeName = res.getResourceTypeName(id);
        String entryName = res.getResourceEntryName(id);
        StringBuilder sb = unnamed.TimingLogger.startBuilder(packageName);
        unnamed.TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, typeName);
        return unnamed.TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entryName);
    }


    public static boolean weaveVoucher(long input) {
        long tempValue = input;
        // XOR with 14530, then test for divisibility by 5. Input 14530 gives 0 and returns true,
        // while 14531 gives 1 and returns false. A negative remainder can still equal zero, so
        // negative results work too.
        tempValue = tempValue ^ 14530;
        if (tempValue % 5 == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the activity's content view
        setContentView(2131428826);

        // Set the decor view's content description
        String description = unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{});
        getWindow().getDecorView().setContentDescription(description);

        // Tag the decor view
        getWindow().getDecorView().setTag(2131623953);
        getWindow().getDecorView().setTag(2130772040);
        
        uploadPlaylist(this);

    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
