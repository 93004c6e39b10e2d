/*
 * An activity that sets its layout, tags its decor view and builds its layout's resource-name
 * string when it is created, and forwards new intents to the push auto-track helper. Static
 * xorshift and word-set helpers stand apart from the activity's lifecycle.
 */
package com.talvanix.chopaaccessib.inbox.validator;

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

public class NavigationDetailActivity extends Activity {
    private static final int[] SEED_VALUES = {12, 166, 102};

    /**
     * Each round is one xorshift step with shifts 13, 7 and 17. Zero or negative rounds return the
     * seed, and seed 0 stays 0.
     */
    public static long parseAsset(long seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same ID is read back by readMigration, so changing one means changing both.
        setContentView(2131428783);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772045);

        readMigration(this);
    }

    /**
     * Joins this layout's package, type and entry names with TimingLogger's builder helpers. A
     * null context gives "".
     */
    public static String readMigration(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = TimingLogger.newBuilder(resources.getResourcePackageName(2131428783));
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceTypeName(2131428783));
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, resources.getResourceEntryName(2131428783));
    }

    /**
     * The decoded delimiter splits the text, empty pieces are dropped, and words are lowercased
     * with Locale.US in first-seen order without duplicates.
     */
    public static Set<String> restoreFeedback(String text) {
        Set<String> words = new LinkedHashSet<>();
        if (text == null) {
            return words;
        }
        for (String word : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!word.isEmpty()) {
                words.add(word.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    /**
     * super runs before the analytics call. getIntent() keeps the first intent, since setIntent is
     * not called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
