/*
 * Keeps one process-wide record of the launch step numbers reached, in a synchronized set that
 * callers on any thread can add to.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The steps of the app's launch that have been reached. */
public final class TimingTaskManager {
    private static final TimingTaskManager instance = new TimingTaskManager();
    public final Set<Integer> launchedSteps = Collections.synchronizedSet(new HashSet<>());

    private TimingTaskManager() {
    }

    public static TimingTaskManager getInstance() {
        return instance;
    }

    public void notifyAppLaunched(int step) {
        // Reporting the same step twice leaves one entry.
        launchedSteps.add(step);
    }
}
