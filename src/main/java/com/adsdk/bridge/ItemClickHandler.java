package com.adsdk.bridge;

import android.content.Context;

import com.lorradex.ui.ItemClickBase;
import com.adsdk.core.ActionRouter;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.collection.ParamMap;
import com.adsdk.stats.ClickStats;

import java.util.HashMap;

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
        // When clicks are intercepted or the ad is blocked, the click is counted and handed to the
        // callback instead of being routed.
        if (((BaseBridge) this.owner).interceptClick || ((BaseBridge) this.owner).adModel.isBlocked()) {
            ClickStats.record(1, ((ManagedBridge) this.owner).getBridgeHash());
            ((HashMap) this.params).remove("itemClickListener");
            ((BaseBridge) this.owner).callback.apply(TimingLogger.obtain(17, Void.class).setArg(0, this.params).build());
            return;
        }
        Context context = ((BaseBridge) this.owner).getContext();
        String link = ((BaseBridge) this.owner).adModel.getLink();
        DownloadBridge bridge = this.owner;
        ActionRouter.route(context, link, ((BaseBridge) bridge).adModel, ((BaseBridge) bridge).adConfig, bridge.getExtraParams());
    }
}
