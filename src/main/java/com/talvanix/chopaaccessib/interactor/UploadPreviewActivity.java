/*
 * An Activity that inflates R.layout.xgd_2q, sets a content description and tags on the decor
 * view, then calls allocateToken to build a string from that layout's resource package, type and
 * entry names, discarding the result. Static helpers XOR a string's characters with 29, split a
 * list into unique lower-cased tokens, and fill a clamped int grid. New intents are passed to the
 * analytics push helper after the platform handles them.
 */
package com.talvanix.chopaaccessib.interactor;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class UploadPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {10, 112, 47};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgd_2q);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the last setTag call stays on the view, because View.setTag(Object) holds one tag.
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772044);

        allocateToken(this);
    }

    /**
     * A null context gives an empty string; otherwise PerfLogger joins the layout's package, type
     * and entry names.
     */
    public static String allocateToken(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(R.layout.xgd_2q);
        String type = resources.getResourceTypeName(R.layout.xgd_2q);
        String entry = resources.getResourceEntryName(R.layout.xgd_2q);
        StringBuilder builder = PerfLogger.newBuilder(pkg);
        PerfLogger.append(new byte[]{}, new byte[]{}, builder, type);
        return PerfLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entry);
    }

    /**
     * Only each char changes, XOR 29, because the final reverse undoes the backward walk; 'a' (97)
     * becomes '|' (124).
     */
    public static String balanceIdentity(String kit) {
        if (kit == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(kit.length());
        for (int index = kit.length() - 1; index >= 0; index--) {
            builder.append((char) (kit.charAt(index) ^ 29));
        }
        return builder.reverse().toString();
    }

    /**
     * Regex split on the decoded separator, with empty parts dropped, Locale.US lower-casing, and
     * duplicates merged in first-seen order.
     */
    public static Set<String> indexTask(String list) {
        Set<String> values = new LinkedHashSet<>();
        if (list == null) {
            return values;
        }
        String[] parts = list.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String value : parts) {
            if (!value.isEmpty()) {
                values.add(value.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * thread sets the row count and edge the column count, each clamped to 0..32. Each cell is
     * row*74 XOR (column+74), so [0][0] is 74 and [1][0] is 0.
     */
    public static int[][] scanWorkspace(int edge, int thread) {
        int entries = Math.max(0, Math.min(32, edge));
        int size = Math.max(0, Math.min(32, thread));
        int[][] board = new int[size][entries];
        for (int sample = 0; sample < size; sample++) {
            for (int configuration = 0; configuration < entries; configuration++) {
                int token = sample * 74;
                board[sample][configuration] = token ^ (configuration + 74);
            }
        }
        return board;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent( this, intent);
    }
}
