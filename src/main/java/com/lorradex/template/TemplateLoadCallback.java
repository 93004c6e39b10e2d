/*
 * Handles template loading for a TemplateAd: a non-null result is rendered with the meta JSON
 * given at construction, while a null result reports failure code -1.
 */
package com.lorradex.template;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.engine.TemplateLoader;
import com.lorradex.log.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {
        0, 1, 504, 166
})
public class TemplateLoadCallback implements TemplateLoader.Callback {

    public final TemplateAd owner;
    public final JSONObject json;

    public TemplateLoadCallback(TemplateAd owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void onLoaded(JSONObject result) {
        if (result != null) {
            try {
                // This changes the constructor's json object, adding the ad's creative before it
                // is stored as meta and used for rendering.
                json.put("creative", owner.adInfo.getCreative());
                owner.setMeta(json);
                TemplateAd.renderTemplate(owner, result, json);
            } catch (JSONException e) {
                // A JSON error is only logged; the listener is not told of it.
                ErrorLogger.log(e);
            }
        } else {
            TemplateAd.getTracker(owner).reportFailure(-1, "template info load fail");
            if (owner.adListener != null) {
                owner.adListener.onAdFailed(-1);
            }
        }
    }
}
