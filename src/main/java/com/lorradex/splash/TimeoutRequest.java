/*
 * Builds an ad event of type 4 for one ad id, whose JSON extra carries the length of a TimeWindow
 * divided by 3600.
 */
package com.lorradex.splash;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.event.AdEvent;
import com.lorradex.event.Event;
import com.lorradex.task.EventTask;

import org.json.JSONObject;

@ExtraMeta(values = {
        0, 1, 271, 13
})
public class TimeoutRequest implements EventTask {

    public final SplashManager owner;
    public final TimeWindow window;
    public final String adId;

    public TimeoutRequest(SplashManager owner, TimeWindow window, String adId) {
        this.owner = owner;
        this.window = window;
        this.adId = adId;
    }

    @Override
    public Event build() throws Exception {

        long timeoutTime = window.endTime - window.startTime;

        JSONObject creativeArg = new JSONObject();
        creativeArg.putOpt("available_type", 0);
        // Integer division truncates: a window with startTime 0 and endTime 7199 gives 7199 / 3600
        // = 1, not 2.
        creativeArg.putOpt("creative_timeout_duration", timeoutTime / 3600L);

        return AdEvent.create().setType(4).setAdId(adId).setExtra(creativeArg.toString());

    }
}
