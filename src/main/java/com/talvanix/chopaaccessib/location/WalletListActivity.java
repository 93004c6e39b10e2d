/*
 * Activity that, in onCreate, sets its layout, gives the window's decor view a decoded content
 * description and tags, then calls selectCalendar on the same layout id. onNewIntent passes each
 * new intent to the analytics SDK's PushAutoTrackHelper. The other static helpers play no part in
 * the lifecycle.
 */
package com.talvanix.chopaaccessib.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class WalletListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {9, 184, 149};

    public static Set<String> convertVoucher(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) { return set; }
        // The decoded separator is used as a regex. Empty pieces are skipped, and lowercase
        // duplicates are kept once, in first-seen order.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static String enqueueFeedback(String text) {
        if (text == null) { return ""; }
        StringBuilder builder = new StringBuilder(text.length());
        // Reversing at the end restores the original order; for example 'a' (97) XOR 20 gives 'u'
        // (117).
        for (int index = text.length() - 1; index >= 0; index--) {
            char character = text.charAt(index);
            builder.append((char) (character ^ 20));
        }
        return builder.reverse().toString();
    }

    public static long observeFeedback(long seed, int loops) {
        long state = seed;
        // xorshift steps
        for (int index = 0; index < Math.max(0, loops); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String selectCalendar(Context context) {
        if (context == null) { return ""; }
        Resources resources = context.getResources();
        // This is the id onCreate uses as the layout. The lookups throw
        // Resources.NotFoundException if it is unknown.
        String packageName = resources.getResourcePackageName(2131428423);
        String typeName = resources.getResourceTypeName(2131428423);
        String entryName = resources.getResourceEntryName(2131428423);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428423);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        // setTag(Object) holds a single tag, so this boxed Integer replaces the one set on the
        // line above.
        getWindow().getDecorView().setTag(2130772044);
        // The returned string is discarded, but the call still performs the three resource name
        // lookups.
        WalletListActivity.selectCalendar(WalletListActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This runs after the framework's handling. getIntent() still returns the original intent,
        // because onNewIntent does not replace it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
