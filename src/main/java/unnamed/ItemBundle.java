/*
 * Holds a list of empty item records plus an enabled flag.
 */
package unnamed;

import java.util.List;

public class ItemBundle {
    public List<ItemRecord> items;
    public boolean enabled;

    public static class ItemRecord {
    }
}
