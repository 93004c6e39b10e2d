/*
 * Holds raw queue state: a 16-slot array plus head and tail indices.
 */
package unnamed;

public class ObjectQueue<T> {

    public Object[] elements = new Object[16];
    public int tail;
    public int head;

}
