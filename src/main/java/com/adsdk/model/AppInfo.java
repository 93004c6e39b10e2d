/*
 * Immutable holder of one package name, given at construction and returned as is.
 */
package com.adsdk.model;

/** The app that an ad promotes. */
public class AppInfo {
    private final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
