/*
 * Passes a countdown's end, and whether the session is active, to the callback given at
 * construction; the helper holds no other state.
 */
package com.lorradex.action;

/** Counts down, then says whether the app's session is still active. */
public class CountdownHelper {
    private final Callback callback;

    public CountdownHelper(Callback callback) {
        this.callback = callback;
    }

    public static void onCountdownEnd(CountdownHelper helper, boolean active) {
        helper.callback.onEnd(active);
    }

    public interface Callback {
        void onEnd(boolean sessionActive);
    }
}
