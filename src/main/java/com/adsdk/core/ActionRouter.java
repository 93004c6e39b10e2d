/*
 * Routes an ad action by opening its link through LinkHelper.
 */
package com.adsdk.core;

import android.content.Context;
import com.adsdk.bridge.LinkHelper;
import com.lorradex.model.LinkTarget;
import java.util.Map;

/** Routes an ad's action: opens its link. */
public final class ActionRouter {
    public static void route(Context context, String link, LinkTarget adModel, Map<String, Object> adConfig, Map<String, Object> extraParams) {
        // The link is passed both as the text and as the URL to open.
        LinkHelper.openLink(adModel, link, context, link);
    }
}
