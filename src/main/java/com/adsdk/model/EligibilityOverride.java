/*
 * Answers per-package overrides from a static concurrent map: isOverridden says whether the
 * target's package has an entry, and isOverrideEligible says whether that entry is true.
 */
package com.adsdk.model;

import com.lorradex.model.LinkTarget;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per-app answers that replace the usual eligibility of an ad. */
public final class EligibilityOverride {
    private static final Map<String, Boolean> OVERRIDES = new ConcurrentHashMap<>();

    public static boolean isOverridden(LinkTarget target) {
        // A null package name counts as not overridden.
        return target.getPackageName() != null && OVERRIDES.containsKey(target.getPackageName());
    }

    public static boolean isOverrideEligible(LinkTarget target) {
        // A missing entry reads as false.
        return Boolean.TRUE.equals(OVERRIDES.get(target.getPackageName()));
    }
}
