/*
 * Decides eligibility in a fixed order. A feature rule that is off rejects outright, an override
 * that is present decides alone, and otherwise the link must not be restricted.
 */
package com.lorradex.util;

import com.lorradex.meta.ExtraMeta;
import com.adsdk.model.FeatureRules;
import com.lorradex.model.LinkTarget;
import com.adsdk.model.EligibilityOverride;

 @ExtraMeta(value={0, 1, 722, 54}) public class EligibilityChecker {
    public static boolean isEligible(LinkTarget linkTarget) {
        if (!FeatureRules.isFeatureOn(linkTarget)) {
            return false;
        }
        if (EligibilityOverride.isOverridden(linkTarget)) {
            return EligibilityOverride.isOverrideEligible(linkTarget);
        }
        return !LinkTarget.isRestricted(linkTarget);
    }
}
