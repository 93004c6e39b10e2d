package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotPool {

    /**
     * AdRequestBuilder.
     */
    public final AdRequests.AdRequestBuilder pool;

    /**
     * List of slots (positions).
     */
    public final List<PoolEntry> slots;

    /**
     * @param capacity total capacity of this pool
     * @param config   the request builder
     */
    public SlotPool(final int capacity, final AdRequests.AdRequestBuilder config) {
        this.pool = config;
        slots = new ArrayList<>();
        for (int i = 0; i < capacity; ++i) {
            slots.add(new PoolEntry(this, i));
        }
    }
}
