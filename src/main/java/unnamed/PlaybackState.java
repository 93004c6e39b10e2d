/*
 * Keeps one process-wide flag behind static accessors. It is volatile, so a write on one thread is
 * seen by later reads on other threads.
 */
package unnamed;

/**
 * Whether the reward video on screen has been played to its end.
 */
public final class PlaybackState {

    private static volatile boolean completed;

    private PlaybackState() {
    }

    public static boolean isCompleted() {
        return completed;
    }

    public static void setCompleted(boolean value) {
        completed = value;
    }
}
