/*
 * Parses the configured names once, then tells whether an activity is listed by its simple or full
 * class name. start copies active into enabled, so setActive changes what isEnabled returns only
 * at the next start. pausedAt marks when the timing of the current session began, and 0 means no
 * session is being timed. TimeoutTask adds the elapsed time into totalTime.
 */
package unnamed;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Measures the time spent in the activities that the configuration names (a comma-separated list
 * of class names): a session starts when one of them starts and ends when the app goes to the
 * background or the idle timer fires.
 */
public final class ActivityFilter {

    public final Set<String> names = new HashSet<>();
    public IdleTimer idleTimer;
    public boolean active;
    public boolean enabled;
    public boolean pendingStop;
    public long pausedAt;
    public long totalTime;

    public ActivityFilter(String value) {
        // " Main, ,Player " gives {Main, Player}; a null value throws NullPointerException.
        for (String name : value.split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
    }

    public boolean accepts(Activity activity) {
        return !isExcluded(activity.getClass().getSimpleName()) || names.contains(activity.getClass().getName());
    }

    public boolean isExcluded(String simpleName) {
        return !names.contains(simpleName);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void start() {
        enabled = computeEnabled();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean computeEnabled() {
        return active;
    }

    /** Ends the current session. */
    public void reset() {
        pausedAt = 0L;
        pendingStop = false;
    }

    /** Adds the time of the current session so far. */
    public final class TimeoutTask implements Runnable {

        public TimeoutTask(Object unused) {
        }

        @Override
        public void run() {
            if (pausedAt != 0L) {
                long now = System.currentTimeMillis();
                totalTime += now - pausedAt;
                // Example: with pausedAt 1000 and now 4000, 3000 is added. Timing then restarts
                // from 4000, or stops at 0 when pendingStop is set.
                pausedAt = pendingStop ? 0L : now;
            }
        }
    }
}
