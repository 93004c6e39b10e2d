/*
 * Activity that inflates a layout by a fixed resource ID, sets a description and tag on the decor
 * view, then calls observeAttachment. observeAttachment reads that ID's package, type and entry
 * names and joins them through TimingLogger helpers. allocateSession is an xorshift mixer, and
 * assembleProfile splits text into a lowercase set. onNewIntent forwards each new intent to the
 * analytics SDK's push tracking helper.
 */
package com.talvanix.chopaaccessib.address.background;

import android.os.Bundle;

public class StoragePreviewActivity extends android.app.Activity {
    private static final int[] WEIGHTS = {32, 181, 63};
    
    public static long allocateSession(long input, int iterations) {
        long tempValue = input;
        // Negative iteration counts are clamped to zero, so the input comes back unchanged, and an
        // input of zero stays zero.
        int count = Math.max(0, iterations);
        for (int i = 0; i < count; i++) {
            tempValue ^= (tempValue << 13);
            tempValue ^= (tempValue >>> 7);
            tempValue ^= (tempValue << 17);
        }
        return tempValue;
    }
    public static java.util.Set<java.lang.String> assembleProfile(java.lang.String text) {
        java.util.Set<java.lang.String> set = new java.util.LinkedHashSet<>();
        // A null text gives an empty set. Otherwise parts are split on the decoded separator as a
        // regex, empty parts are dropped, and the rest are lowercased in US locale and kept once
        // each in first-seen order.
        if (text == null) return set;
        String separator = unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String[] parts = text.split(separator);
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return set;
    }

    public static java.lang.String observeAttachment(android.content.Context context) {
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        // This is the same ID that onCreate passes to setContentView.
        int id = 2131429461;
        String packageName = res.getResourcePackageName(id);
        String typeName = res.getResourceTypeName(id);
        String entryName = res.getResourceEntryName(id);
        StringBuilder sb = unnamed.TimingLogger.startBuilder(packageName);
        unnamed.TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, typeName);
        return unnamed.TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the activity's content view
        setContentView(2131429461);

        // Set the decor view's content description
        String description = unnamed.StringDecoder.decodeString(new byte[]{}, new byte[]{});
        getWindow().getDecorView().setContentDescription(description);

        // Tag the decor view
        getWindow().getDecorView().setTag(2131623951);
        getWindow().getDecorView().setTag(2130772044);
        
        // The returned string is not kept, so only the resource lookups take place.
        observeAttachment(this);

    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
