/*
 * Runs a one-shot startup sequence on whatever thread executes it. It loads the ad configuration
 * when one exists, resets two preference entries through the held editor and touches the web
 * bridge singleton. It then turns off auto-close and debug in the settings, initializes the ad SDK
 * manager and schedules work for the activity held in ActivityHolder. Three nested wall-clock
 * timers wrap these steps, and each reports to PerfLogger only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.app.plugin.core.webbridge.WebBridge;

public class AdInitTask implements Runnable {

    public final ConfigHolder5 preferences;
    public final Activity activity;

    public AdInitTask(ConfigHolder5 preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void run() {
        long methodStartTime = System.currentTimeMillis();
        ConfigHolder4 config = AppHelper.getConfig();
        // Both null checks guard only the load: with no config or no ad config, loading is skipped
        // and the remaining steps still run.
        if (null != config) {
            if (null != config.getAdConfig()) {
                config.getAdConfig().load();
            }
        }

        ConfigHolder5 prefs = this.preferences;
        // The inner timer covers the preference writes through scheduling; the outer one, started
        // at the top, also includes the config load.
        long methodStartTime9 = System.currentTimeMillis();
        long methodStartTime2 = System.currentTimeMillis();
        prefs.editor.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs.editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        WebBridge.getInstance();
        SettingsProvider.getSettings().setAutoClose(false);
        SettingsProvider.getSettings().setDebug(false);
        AdSdkManager.init();
        TaskExecutor.schedule(ActivityHolder.activity, 100L);
        long methodEndTime2 = System.currentTimeMillis();
        long methodTime2 = methodEndTime2 - methodStartTime2;
        // The elapsed milliseconds are compared to a fixed threshold, and PerfLogger is called
        // with an empty tag and System.out only above it.
        if (methodTime2 > 1793199080352L) {
            PerfLogger.logElapsed(methodTime2, "", System.out);
        }
        long methodEndTime9 = System.currentTimeMillis();
        long methodTime9 = methodEndTime9 - methodStartTime9;
        if (methodTime9 > 1793199080352L) {
            PerfLogger.logElapsed(methodTime9, "", System.out);
        }
        long methodEndTime3 = System.currentTimeMillis();
        long methodTime3 = methodEndTime3 - methodStartTime;
        if (methodTime3 > 1793199080351L) {
            PerfLogger.logElapsed(methodTime3, "", System.out);
        }
    }
}
