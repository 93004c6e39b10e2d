/*
 * A single abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * Told when the app's process goes to the foreground (true) or the background (false).
 */
public interface StateListener {
    void onStateChanged(boolean foreground);
}
