/*
 * Describes an ad's destination in one constructor call: link, app info, package, reward show
 * type, browse time and a restricted flag. A source string can be set later and is null until
 * then.
 */
package com.lorradex.model;

import com.adsdk.model.AppInfo;

/** What an ad leads to: its link, the app it promotes, and how a reward for it is shown. */
public class LinkTarget {
    private final String link;
    private final AppInfo appInfo;
    private final String packageName;
    private final int rewardShowType;
    private final int browseTime;
    private final boolean restricted;
    /**
     * The only mutable field, filled through setSource after construction.
     */
    private String source;

    public LinkTarget(String link, AppInfo appInfo, String packageName, int rewardShowType, int browseTime, boolean restricted) {
        this.link = link;
        this.appInfo = appInfo;
        this.packageName = packageName;
        this.rewardShowType = rewardShowType;
        this.browseTime = browseTime;
        this.restricted = restricted;
    }

    /**
     * The static and instance forms read the same flag, so isRestricted(t) always equals
     * t.isBlocked(); the static form throws on a null target.
     */
    public static boolean isRestricted(LinkTarget target) {
        return target.restricted;
    }

    public boolean isBlocked() {
        return restricted;
    }

    public String getLink() {
        return link;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRewardShowType() {
        return rewardShowType;
    }

    public int getBrowseTime() {
        return browseTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
