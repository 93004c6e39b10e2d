/*
 * Mutable holder of a time window's bounds, last update and enabled flag.
 */
package com.lorradex.splash;

import com.lorradex.meta.ExtraMeta;

@ExtraMeta(values = {
        0, 1, 271, 105
})
public class TimeWindow {
    public boolean enabled = true;
    public long startTime = 0L;
    public long lastUpdate = 0L;
    public long endTime = 0L;
}
