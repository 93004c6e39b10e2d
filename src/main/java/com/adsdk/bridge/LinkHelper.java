/*
 * Opens an ad's links with an ACTION_VIEW intent. openLink does the work; performAction and
 * openFallback lead to it.
 */
package com.adsdk.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import com.lorradex.log.ErrorLogger;
import com.lorradex.model.LinkTarget;

/** Opens the links of a download ad (its policy, permissions, the ad itself). */
public final class LinkHelper {
    /**
     * Delegates directly to openLink with the same arguments.
     */
    public static void performAction(LinkTarget item, String text, Context context, String url) {
        openLink(item, text, context, url);
    }

    public static void openLink(LinkTarget item, String text, Context context, String url) {
        // A null context or an empty URL opens nothing and reports nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    /** Opens the ad's own link when the download can't go on. */
    public static void openFallback(Context context, LinkTarget item, String tag) {
        // A null item opens nothing; otherwise the item's own link is the URL.
        if (item != null) {
            openLink(item, tag, context, item.getLink());
        }
    }
}
