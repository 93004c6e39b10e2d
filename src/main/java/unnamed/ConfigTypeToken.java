/*
 * Subclassing TypeToken keeps the full generic type Map<String, AdCacheEntity> at runtime, which
 * Gson needs to parse the saved map into the right value class.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The type of SettingsStore's saved map, for Gson. */
public class ConfigTypeToken extends TypeToken<Map<String, AdCacheEntity>> {
    public final SettingsStore store;

    public ConfigTypeToken(SettingsStore store) {
        this.store = store;
    }
}
