/*
 * Decides what an item click does. If the owner intercepts clicks or its ad model is blocked, the
 * click is counted and forwarded to the owner's callback. Otherwise the model's link is routed
 * with the owner's context, model, config and extra params.
 */
package com.adsdk.bridge;

import android.content.Context;

import com.lorradex.ui.ItemClickBase;
import com.adsdk.core.ActionRouter;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.collection.ParamMap;
import com.adsdk.stats.ClickStats;

import unnamed.TimingLogger;

@ExtraMeta(data = {0, 1, 471, 121})
public class ItemClickHandler extends ItemClickBase {
    public final DownloadBridge owner;
    public final ParamMap params;

    public ItemClickHandler(DownloadBridge owner, ParamMap params) {
        this.owner = owner;
        this.params = params;
    }

    public void onItemClick() {
        if (this.owner.interceptClick || this.owner.adModel.isBlocked()) {
            ClickStats.record(1, this.owner.getBridgeHash());
            // The listener entry is removed from params before they are sent as message 17. The
            // callback is invoked here without a null check.
            this.params.remove("itemClickListener");
            this.owner.callback.apply(TimingLogger.obtain(17, Void.class).setArg(0, this.params).build());
            return;
        }
        Context context = this.owner.getContext();
        String link = this.owner.adModel.getLink();
        DownloadBridge bridge = this.owner;
        ActionRouter.route(context, link, bridge.adModel, bridge.adConfig, bridge.getExtraParams());
    }
}
