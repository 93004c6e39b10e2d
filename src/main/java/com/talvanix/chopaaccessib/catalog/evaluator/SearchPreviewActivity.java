/*
 * An activity that shows a layout from a fixed id, sets a content description and a tag on its
 * decor view, then builds a name string for that same id and discards it. Static helpers split
 * text into a lowercase token set, scramble a long with xorshift rounds, and XOR every byte of a
 * copied array with one key.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SearchPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {97, 173, 198};
    public static Set<String> composeMetadata(String Workspace) {
        Set<String> s = new LinkedHashSet<>();
        if (Workspace == null) return s;
        // split takes a regular expression; empty tokens are dropped, lowercasing uses Locale.US
        // so results don't depend on the device locale, and the LinkedHashSet keeps first-seen
        // order while dropping repeats.
        String[] temp = Workspace.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : temp) {
            if (!t.isEmpty()) {
                s.add(t.toLowerCase(Locale.US));
            }
        }
        return s;
    }
    public static String convertNavigation(Context context) {
        if (context == null) {
            return "";
        }
        // The package, type and entry names all come from the id that onCreate uses as its content
        // view, and the helpers join them into one string; a null context yields "".
        Resources resources = context.getResources();
        int id = 2131428286;
        String resourcePackageName = resources.getResourcePackageName(id);
        String resourceTypeName = resources.getResourceTypeName(id);
        String resourceEntryName = resources.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendName(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }
    public static long deliverSecurity(long seed, int rounds) {
        long x = seed;
        // Xorshift with shifts 13, 7 and 17; rounds of zero or less return the seed unchanged, and
        // a seed of 0 stays 0 for any count.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    public static byte[] syncContact(byte[] data) {
        if (data == null) return new byte[0];
        // Works on a copy so the caller's array is untouched; XOR with 0x27 is its own inverse, so
        // applying it twice restores the input.
        byte[] r = Arrays.copyOf(data, data.length);
        for (int i = 0; i < r.length; i++) r[i] = (byte) (r[i] ^ (byte) 0x27);
        return r;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428286);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        // A view holds one plain tag, so this call replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // The returned string is not used.
        convertNavigation(SearchPreviewActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
