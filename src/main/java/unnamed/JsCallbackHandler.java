/*
 * Holds only the Listener contract, and the private constructor stops instances. Each call site
 * supplies the three outcomes: an empty answer, the split refusal lists, or the granted list.
 */
package unnamed;

import java.util.List;

/**
 * A page's call that needs permissions first.
 */
public final class JsCallbackHandler {

    private JsCallbackHandler() {
    }

    /** What the call does once the permissions are settled. */
    public interface Listener {
        /** The permissions were refused: the page gets an empty answer. */
        void sendEmpty();

        /** The permissions were refused for good (the first list) or not (the second). */
        void onFinished(List<String> deniedForever, List<String> denied);

        /** The permissions are held: the call goes on. */
        void refresh(List<String> granted);
    }
}
