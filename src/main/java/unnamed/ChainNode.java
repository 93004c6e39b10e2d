/*
 * Holds the keys of the positions linked to one position, in a mutable list that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The positions that load together with a position, sharing its ad. */
public class ChainNode {

    public final List<String> keys = new ArrayList<>();

    public boolean isEmpty() {
        return keys.isEmpty();
    }
}
