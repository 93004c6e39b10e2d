/*
 * Keeps one Gson instance for the whole app: toJson and serialize give the same output, and decode
 * reads JSON back into the given class.
 */
package unnamed;

import com.google.gson.Gson;

/** The JSON form of the stored values. */
public final class Codec {
    /**
     * A single shared instance is enough because Gson objects can be used from several threads at
     * once.
     */
    private static final Gson GSON = new Gson();

    private Codec() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static String serialize(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T decode(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
