/*
 * Holds an app's four details, fixed at construction, and decides whether a download can go ahead.
 * isValid requires every detail to be non-empty, and isPassed gives the same answer.
 */
package com.lorradex.compliance;

import android.text.TextUtils;

/** The details of an app that a download ad must show before it downloads (name, developer, privacy policy, permissions). */
public class ComplianceResult {
    private final String appName;
    private final String developer;
    private final String privacyUrl;
    private final String permissionUrl;

    public ComplianceResult(String appName, String developer, String privacyUrl, String permissionUrl) {
        this.appName = appName;
        this.developer = developer;
        this.privacyUrl = privacyUrl;
        this.permissionUrl = permissionUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    /** The app's details that a download must show first are all there. */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a single missing or empty field, e.g. a
        // null permissionUrl, makes the whole result invalid.
        return !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(developer) && !TextUtils.isEmpty(privacyUrl) && !TextUtils.isEmpty(permissionUrl);
    }

    public boolean isPassed() {
        return isValid();
    }
}
