/*
 * Keeps two process-wide objects: a lazily made instance holding the application context, and a
 * static Settings holder created when the class loads.
 */
package unnamed;

import android.content.Context;

/**
 * The app's settings repository, one for the process.
 */
public final class SettingsProvider {

    private static volatile SettingsProvider instance;
    public final Context context;

    private SettingsProvider(Context context) {
        // The application context is kept, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    public static SettingsProvider getInstance(Context context) {
        // Double-checked creation: only the first call's context is used, and volatile makes the
        // finished instance visible to other threads.
        if (instance == null) {
            synchronized (SettingsProvider.class) {
                if (instance == null) {
                    instance = new SettingsProvider(context);
                }
            }
        }
        return instance;
    }

    private static final Settings settings = new Settings();

    /** The settings that the config answer registers (TimedLoader). */
    public static Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public volatile DataProvider config;

        public void register(DataProvider config) {
            this.config = config;
        }
    }
}
