/*
 * Holds a name and a map keyed by integers, set by plain setters or directly through the public
 * fields.
 */
package unnamed;

import java.util.Map;

/** The answer of a bid: the network's bid response, and the fields that came with it. */
public class Audit {

    public String name;
    public Map<Integer, Object> infotype;

    public void setName(String name) {
        this.name = name;
    }

    public void setInfotype(Map<Integer, Object> infotype) {
        this.infotype = infotype;
    }

    @Override
    public String toString() {
        // Nulls print as "null": name "a" with no map gives "a null".
        return name + " " + infotype;
    }
}
