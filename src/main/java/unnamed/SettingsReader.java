/*
 * Holds a context and a SettingsKey, and reads string values from Settings.System by name through
 * the context's ContentResolver; any exception is turned into a null return.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class SettingsReader {

    public Context context;
    public SettingsKey key;

    public SettingsReader(Context context, SettingsKey key) {
        this.context = context;
        this.key = key;
    }

    /**
     * The key parameter hides the field of the same name, so the stored SettingsKey is not used
     * here.
     */
    public final String getSetting(String key) {
        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            return Settings.System.getString(contentResolver, key);
        } catch (Exception e) {
            return null;
        }
    }
}
