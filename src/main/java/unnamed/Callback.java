/*
 * Callback reporting completion and a boolean success or failure result.
 */
package unnamed;

public interface Callback {
    public void onDone();

    public void onResult(boolean success);
}
