/*
 * Opens the application's SharedPreferences under the given name and mode; a static HashMap keyed
 * by string can hold instances.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class PrefsHolder {
    public static final Map<String, PrefsHolder> instances = new HashMap<String, PrefsHolder>();
    public SharedPreferences prefs;


    public PrefsHolder(String key, int mode) {
        prefs = ImageUtilsKt.getApplication().getSharedPreferences(key, mode);
    }
}
