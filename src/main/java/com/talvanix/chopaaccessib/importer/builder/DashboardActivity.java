/*
 * An Activity that, on creation, inflates a layout by numeric id, sets a content description and
 * tags on the window's decor view, and then builds a resource descriptor for that same layout id.
 * It also holds stateless static helpers: a clamped grid builder, a tokenizer into a lowercase
 * ordered set, and a per-character XOR transform. onNewIntent forwards each new intent to the
 * analytics push helper.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class DashboardActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{91, 34, 36};

    /**
     * Builds a descriptor from the package, type and entry names of a resource.
     */
    public static String loadCoupon(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same id that onCreate passes to setContentView. Each of the three lookups
        // throws Resources.NotFoundException if the id does not exist.
        String packageName = resources.getResourcePackageName(2131429128);
        String typeName = resources.getResourceTypeName(2131429128);
        String entryName = resources.getResourceEntryName(2131429128);
        // The segments are joined in package, type, entry order through TimingLogger helpers.
        StringBuilder builder = TimingLogger.createBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegments(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int[][] mergeDownload(int requestedWidth, int requestedHeight) {
        // Dimensions are clamped to 0..32, so the table never exceeds 1024 cells.
        int width = Math.max(0, Math.min(32, requestedWidth));
        int height = Math.max(0, Math.min(32, requestedHeight));
        int[][] table = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // For example, row 0, col 0 gives 81, and row 1, col 0 gives 81 ^ 81 = 0.
                table[row][col] = (col + 81) ^ (row * 81);
            }
        }
        return table;
    }

    public static Set<String> estimateNotification(String serialized) {
        Set<String> suffixes = new LinkedHashSet<>();
        if (serialized == null) {
            return suffixes;
        }
        // split treats the separator as a regular expression; empty fragments are skipped, and
        // duplicates that match after lowercasing are dropped.
        for (String fragment : serialized.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!fragment.isEmpty()) {
                suffixes.add(fragment.toLowerCase(Locale.US));
            }
        }
        return suffixes;
    }

    public static String verifyProfile(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            // The backward walk is undone by the reverse below, so this is a per-character XOR
            // with 0x1F; for example, 'a' (0x61) becomes '~' (0x7E).
            builder.append((char) (value.charAt(index) ^ 0x1F));
        }
        return builder.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity contract requires super.onCreate before any window or view work.
        super.onCreate(savedInstanceState);
        setContentView(2131429128);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        // View.setTag(Object) holds a single tag, so this call replaces the value set just above.
        getWindow().getDecorView().setTag(R.anim.xgj2);
        // This runs after setContentView, so the layout id it inspects has already been inflated.
        loadCoupon(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, then the intent is handed to the analytics helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
