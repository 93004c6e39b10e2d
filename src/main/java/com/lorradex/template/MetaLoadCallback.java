/*
 * Forwards loaded meta JSON to TemplateAd; on failure it reports code -3 to the tracker and the ad
 * listener.
 */
package com.lorradex.template;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.meta.MetaInfoLoader;

import org.json.JSONObject;

@ExtraMeta(values = {
        0, 1, 504, 167
})
public class MetaLoadCallback implements MetaInfoLoader.Callback {

    public final TemplateAd owner;

    public MetaLoadCallback(TemplateAd owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject data) {
        TemplateAd.onMetaLoaded(owner, data);
    }

    @Override
    public void onFailure(int error, String msg) {
        // The incoming error and message are dropped; both reports use the fixed code -3.
        TemplateAd.getTracker(owner).reportFailure(-3, "ad meta info load fail");
        if (owner.adListener != null) {
            owner.adListener.onAdFailed(-3);
        }
    }
}
