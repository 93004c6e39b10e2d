/*
 * Packs a reward's show type and browse time, read from a link target, together with a
 * caller-given action type into a new JSON object.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.LinkTarget;
import com.lorradex.report.ExtraWriter;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 911})
public final class BrowseRewardExtra implements ExtraWriter {
    public final LinkTarget rewardInfo;
    public final int actionType;

    public BrowseRewardExtra(LinkTarget rewardInfo, int actionType) {
        this.rewardInfo = rewardInfo;
        this.actionType = actionType;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        JSONObject extraData = new JSONObject();
        // rewardInfo must be non-null, and it is read when onSend runs, not when the object is
        // built.
        extraData.put("reward_show_type", rewardInfo.getRewardShowType());
        extraData.put("browse_time", rewardInfo.getBrowseTime());
        extraData.put("reward_action_type", actionType);
        // The object is stored via toString, so ad_extra_data carries JSON text rather than a
        // nested object.
        json.put("ad_extra_data", extraData.toString());
    }
}
