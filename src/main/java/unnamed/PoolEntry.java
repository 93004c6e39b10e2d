/*
 * Typed data entries that can be chained through next, plus a shared, locked pool from which
 * obtain reuses entries instead of allocating new ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PoolEntry {

    public Object data;

    public PoolEntry next;

    public EntryKind type;

    public static final List<PoolEntry> pool = new ArrayList<>();

    public PoolEntry(Object data, EntryKind type) {
        this.data = data;
        this.type = type;
    }

    // Reuses a pooled entry when one is available, otherwise creates a new one
    public static PoolEntry obtain(EntryKind type, Object data) {
        synchronized (pool) {
            int pmsize = pool.size();
            if (pmsize > 0) {
                // The last entry is taken so the list does not shift. next is cleared so a reused
                // entry carries no old link.
                PoolEntry entry = pool.remove(pmsize-1);
                entry.data = data;
                entry.type = type;
                entry.next = null;
                return entry;
            }
        }
        return new PoolEntry(data, type);
    }

}
