/*
 * Plain mutable holder. A new item starts with priority 0 and is not pinned.
 */
package unnamed;

/** An item of a ranked list: its rank, and whether it is pinned ahead of its rank's others. */
public class PrioritizedItem {
    public int priority;
    public boolean pinned;
}
