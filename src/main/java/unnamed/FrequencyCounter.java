/*
 * Counts how often each int occurs and reports every value tied for the highest count. For
 * example, increment(3), increment(3), increment(5), increment(5) and increment(7) give counts
 * {3:2, 5:2, 7:1}, and getMostFrequent yields 3 and 5.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FrequencyCounter {
    public final Map<Integer, Integer> counts = new HashMap();

    /**
     * The best count starts at -1, and stored counts are at least 1, so the first entry always
     * sets the maximum. With no counts, the list stays empty. Tied keys come out in HashMap
     * iteration order, which is unspecified.
     */
    public int[] getMostFrequent() {
        ArrayList list = new ArrayList();
        int iIntValue = -1;
        for (Map.Entry entry : this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > iIntValue) {
                iIntValue = ((Integer) entry.getValue()).intValue();
                list.clear();
                list.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == iIntValue) {
                list.add(entry.getKey());
            }
        }
        return PrimitiveArrays.toIntArray(list);
    }

    public void increment(int i) {
        Integer num = this.counts.get(Integer.valueOf(i));
        if (num == null) {
            num = 0;
        }
        // A key seen for the first time is stored as 1, because a missing entry is treated as 0.
        this.counts.put(Integer.valueOf(i), Integer.valueOf(num.intValue() + 1));
    }
}
