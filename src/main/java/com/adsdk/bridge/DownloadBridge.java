/*
 * Handles a page's download request for one ad. startDownload runs LoadPermissionTask on a new
 * thread. onComplianceLoaded posts a ComplianceDialogHandler to the main thread. tryStartDownload
 * routes the ad's link through ActionRouter once the compliance result is valid and the request is
 * enabled, and returns whether it did. startDefault instead opens the ad's own link through
 * LinkHelper.
 */
package com.adsdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.adsdk.core.ActionRouter;
import com.lorradex.collection.ParamMap;
import com.lorradex.compliance.ComplianceResult;
import com.lorradex.model.LinkTarget;
import com.lorradex.ui.ItemClickBase;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The bridge of a download ad: checks the app's details, then downloads or opens the ad's link. */
public class DownloadBridge extends ManagedBridge {
    public final AtomicReference<String> paramHolder = new AtomicReference<>();
    /**
     * Returned live by getExtraParams; tryStartDownload stores the compliance result here before
     * routing, so the router receives it.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    public DownloadBridge(Context context, LinkTarget adModel, Map<String, Object> adConfig, String remoteKey) {
        super(context, adModel, adConfig, remoteKey);
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    /** The page asks for a download: the app's details are checked first, off the main thread. */
    public void startDownload(Map<String, Object> params, boolean enabled) {
        new Thread(new LoadPermissionTask(this, "load_permission", params, enabled)).start();
    }

    /** The click on the ad's item: the page's callback or the ad's link. */
    public ItemClickBase onItemClick(ParamMap<String, Object> params) {
        return new ItemClickHandler(this, params);
    }

    public static void onComplianceLoaded(DownloadBridge bridge, ComplianceResult result, Map params, boolean enabled) {
        // The dialog is UI work, so it runs on the main looper even when the result arrives on a
        // worker thread.
        new Handler(Looper.getMainLooper()).post(() -> new ComplianceDialogHandler(bridge, result, params, enabled).handleComplianceDialog(true));
    }

    public static boolean tryStartDownload(DownloadBridge bridge, ComplianceResult result, Object extra, Map params, boolean enabled) {
        // Any null or invalid result, or enabled false, stops here with nothing stored or opened;
        // for example, a valid result with enabled false returns false.
        if (result == null || !result.isValid() || !enabled) {
            return false;
        }
        bridge.extraParams.put("compliance", result);
        ActionRouter.route(bridge.getContext(), bridge.adModel.getLink(), bridge.adModel, bridge.adConfig, bridge.getExtraParams());
        return true;
    }

    public static void startDefault(DownloadBridge bridge, Object extra, Map params) {
        // Opens the ad's own link tagged "jsb_default"; extra and params don't affect what opens.
        LinkHelper.openFallback(bridge.getContext(), bridge.adModel, "jsb_default");
    }
}
