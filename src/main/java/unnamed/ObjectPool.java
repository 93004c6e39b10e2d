/*
 * Keeps up to 20 released objects in a queue for reuse. acquire returns a pooled one, or calls
 * create when the queue is empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {

    private final int MAX_POOL_SIZE = 20;


    public final Queue<T> pool;

    public ObjectPool() {
        char[] chars = CharTable.chars;
        pool = new ArrayDeque<>(MAX_POOL_SIZE);
    }


    public T acquire() {
        Poolable item = pool.poll();
        return (item == null) ? create() : (T) item;
    }

    public void release(T object) {
        // An object released while the queue is full is dropped, so release never grows the queue
        // past 20.
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(object);
        }
    }

    public abstract T create();

    /** Gives the disk cache, made when first asked for. */
    public interface FactorySpec {
        FileLoader getInstance();
    }
}
