/*
 * A mutable record for one cached statistics event, holding its id, event name, session, content,
 * two upload flags and cache time.
 */
package com.a1.p.framework.statistics.cache.repository;

import unnamed.TimingLogger;

public class Stat {
    public int id;
    public String eventName;
    public String sessionId;
    public String content;
    public boolean uploadEnable;
    public boolean uploadSuccess;
    public long statCacheTime;

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Starts the text with eventName and an opening parenthesis, then passes the session id
        // and closing parenthesis to TimingLogger.appendAndBuild, which finishes and returns the
        // string.
        final String eventName = TimingLogger.appendAndBuild(new StringBuilder().append(this.eventName)
                .append('('), this.sessionId, ')');
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1793199077750L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
        return eventName;
    }
}
