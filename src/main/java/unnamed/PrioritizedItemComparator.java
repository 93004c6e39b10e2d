/*
 * Orders PrioritizedItem values by descending priority, and among equal priorities it puts pinned
 * items before unpinned ones.
 */
package unnamed;

import java.util.Comparator;

public class PrioritizedItemComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        PrioritizedItem a = (PrioritizedItem) o1;
        PrioritizedItem b = (PrioritizedItem) o2;
        // Subtracting a from b gives descending order: priorities 2 and 5 yield 3, so 5 sorts
        // first.
        int priorityDiff = b.priority - a.priority;
        if (priorityDiff == 0) {
            if (a.pinned && b.pinned) {
                priorityDiff = 0;
            } else if (a.pinned) {
                priorityDiff = -1;
            } else if (b.pinned) {
                priorityDiff = 1;
            }
        }
        return priorityDiff;
    }
}
