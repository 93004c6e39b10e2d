// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.ks.base.ad.MediationNativeAd: a self-rendered ad of an adapter: it reports showing, clicks and the dislike to GroMore.
package com.bytedance.msdk.adapter.ks.base.ad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediationNativeAd {
    /**
     * Here the events stay in this list and reach no one. The adapter's ad passes them on to
     * GroMore.
     */
    private final List<String> events = new ArrayList<>();

    public void notifyOnShowAd() {
        events.add("show");
    }

    public void notifyOnClickAd() {
        events.add("click");
    }

    public void notifyDislikeClick(String reason, Map<String, Object> extra) {
        events.add("dislike");
    }

    public void notifyDislikeSelect(int position, String reason) {
        events.add("dislike:" + position);
    }
}
