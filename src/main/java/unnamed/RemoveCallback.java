/*
 * When the callback receives its result, it removes this key from StreamReader's shared pending
 * collection, whatever the Throwable is.
 */
package unnamed;

public class RemoveCallback implements ResultCallback<Throwable> {
    public final String key;

    public RemoveCallback(String key) {
        this.key = key;
    }

    @Override
    public void onResult(Throwable result) {
        StreamReader.pending.remove(key);
    }
}
