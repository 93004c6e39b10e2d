package unnamed;

import android.content.Context;

/**
 * The app's settings repository, one for the process.
 */
public final class SettingsProvider {

    private static volatile SettingsProvider instance;
    public final Context context;

    private SettingsProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SettingsProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsProvider.class) {
                if (instance == null) {
                    instance = new SettingsProvider(context);
                }
            }
        }
        return instance;
    }
}
