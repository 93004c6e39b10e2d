/*
 * Sets the enabled flag between two wall-clock readings and prints the elapsed milliseconds
 * through TimingLogger only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

public class ToggleTimer {

    public boolean enabled;
    public int sampleCount;
    public List<String> labels;

    public void setEnabled(boolean e) {
        long time = System.currentTimeMillis();
        enabled = e;
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff > 1793199080192L) {
            TimingLogger.print(diff, "ms)", System.out);
        }
    }
}
