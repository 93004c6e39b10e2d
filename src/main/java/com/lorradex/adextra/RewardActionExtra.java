/*
 * Reports a reward action as JSON text holding the show type, the action type and a flag that
 * tells whether the two match.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.LinkTarget;
import com.lorradex.report.ExtraWriter;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 931})
public final class RewardActionExtra implements ExtraWriter {
    public final LinkTarget rewardInfo;
    public final int actionType;

    public RewardActionExtra(LinkTarget rewardInfo, int actionType) {
        this.rewardInfo = rewardInfo;
        this.actionType = actionType;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        JSONObject extraData = new JSONObject();
        extraData.put("reward_show_type", rewardInfo.getRewardShowType());
        extraData.put("reward_action_type", actionType);
        // task_action is 0 when the two are equal and 1 otherwise, so show type 2 with action 2
        // gives 0, and with action 3 gives 1.
        extraData.put("task_action", rewardInfo.getRewardShowType() == actionType ? 0 : 1);
        json.put("ad_extra_data", extraData.toString());
    }
}
