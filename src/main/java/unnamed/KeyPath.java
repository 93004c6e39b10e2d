/*
 * addKey and resolve both return new paths and leave this path's keys and element as they were.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A path of layer and content names that picks parts of an animation ("*" names any one). */
public class KeyPath {

    public final List<String> keys;
    public Object resolvedElement;

    public KeyPath(String... keys) {
        this(Arrays.asList(keys));
    }

    public KeyPath(List<String> keys) {
        this.keys = keys;
    }

    public KeyPath addKey(String key) {
        // Copying first lets a path made from the fixed-size Arrays.asList list still grow.
        List<String> longer = new ArrayList<>(keys);
        longer.add(key);
        return new KeyPath(longer);
    }

    public KeyPath resolve(Object element) {
        KeyPath resolved = new KeyPath(keys);
        resolved.resolvedElement = element;
        return resolved;
    }

    /** Whether the path ends at this depth with the given name. */
    public boolean fullyResolvesTo(String key, int depth) {
        // Example: for keys [a, *], depth 1 matches any name, while depth 0 is false whatever the
        // name.
        if (depth != keys.size() - 1) {
            return false;
        }
        String own = keys.get(depth);
        return own.equals(key) || own.equals("*");
    }
}
