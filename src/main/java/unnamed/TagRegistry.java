/*
 * Holds one mutable static set of string ids shared by all callers.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class TagRegistry implements Registrable {
    public static final Set<String> ids = new HashSet<>();
}
