/*
 * Holds a public busy flag and a listener that is told onIdle.
 */
package unnamed;

public class AdLoader3 {
    public boolean busy;
    public Listener listener;

    public interface Listener {
        void onIdle();
    }
}
