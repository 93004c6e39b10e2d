/*
 * Holds a load's option values in a map keyed by VideoFrameOptions.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The options of a load, passed along its steps. */
public final class Options {

    public final Map<VideoFrameOptions, Object> values = new HashMap<>();

    /** The value set for the option, else its default. */
    public Object get(VideoFrameOptions option) {
        // Checks containsKey so that an option set to null returns null instead of its default.
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
