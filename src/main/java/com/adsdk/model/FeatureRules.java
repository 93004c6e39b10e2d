/*
 * The link feature is on for a non-null target whose link is neither null nor empty.
 */
package com.adsdk.model;

import android.text.TextUtils;
import com.lorradex.model.LinkTarget;

/** Whether an ad can use the link feature at all: it has a link. */
public final class FeatureRules {
    public static boolean isFeatureOn(LinkTarget target) {
        return target != null && !TextUtils.isEmpty(target.getLink());
    }
}
