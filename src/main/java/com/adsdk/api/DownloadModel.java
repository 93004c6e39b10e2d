/*
 * Immutable pair of a download URL and a package name; DownloadHub keys its entries by url.
 */
package com.adsdk.api;

/** What a download ad downloads: its URL and package. */
public class DownloadModel {
    public final String url;
    public final String packageName;

    public DownloadModel(String url, String packageName) {
        this.url = url;
        this.packageName = packageName;
    }
}
