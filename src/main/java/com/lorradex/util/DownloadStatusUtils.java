/*
 * Reports whether the app named by a JSON object or a link target has finished downloading. Both
 * overloads find a package name, preferring the nested app info and falling back to the top level.
 * They then share one scan of the download registry.
 */
package com.lorradex.util;

import android.text.TextUtils;

import com.lorradex.constants.DownloadStatus;
import com.lorradex.model.DownloadInfo;
import com.adsdk.downloader.DownloadRegistry;
import com.lorradex.meta.ExtraMeta;
import com.adsdk.model.AppInfo;
import com.lorradex.model.LinkTarget;

import java.util.List;

import org.json.JSONObject;

 @ExtraMeta(value={0, 1, 722, 72}) public class DownloadStatusUtils {
    public static boolean isDownloaded(JSONObject json) {
        String packageName = null;
        if (json == null) {
            return false;
        }
        JSONObject app = json.optJSONObject("app");
        if (app != null) {
            // optString yields an empty string when the key is absent, so a missing nested name
            // falls through to the top-level field below.
            packageName = app.optString("package_name");
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = json.optString("package_name");
        }
        return isPackageDownloaded(packageName);
    }

    public static boolean isDownloaded(LinkTarget linkTarget) {
        String packageName = null;
        if (linkTarget == null) {
            return false;
        }
        AppInfo appInfo = linkTarget.getAppInfo();
        if (appInfo != null) {
            packageName = appInfo.getPackageName();
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = linkTarget.getPackageName();
        }
        return isPackageDownloaded(packageName);
    }

    private static boolean isPackageDownloaded(String packageName) {
        // A null or empty name, such as a JSON object with neither package_name field, returns
        // false without reading the registry.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // A null registry list counts as nothing downloaded.
        List<DownloadInfo> all = DownloadRegistry.getInstance().getDownloadInfoList();
        if (all == null) {
            return false;
        }
        // The scan stops at the first matching entry, so one successful record is enough even if
        // other records exist for the same package.
        for (DownloadInfo downloadInfo : all) {
            // Only status -3 counts. The same package under any other status is reported as not
            // downloaded.
            if (packageName.equals(downloadInfo.getPackageName()) && downloadInfo.getStatus() == DownloadStatus.SUCCESSED) {
                return true;
            }
        }
        return false;
    }
}
