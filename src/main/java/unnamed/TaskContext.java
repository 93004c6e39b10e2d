/*
 * Adds a zone name, fixed at construction, on top of IndexedTask.
 */
package unnamed;

/** The timing of a zone of positions, at the place that the server's reply gives it. */
public class TaskContext extends IndexedTask implements TimerHandle {
    public final String zone;

    public TaskContext(String zone) {
        this.zone = zone;
    }
}
