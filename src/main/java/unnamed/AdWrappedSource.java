/*
 * Fans one controller's results out to a primary listener and a list of others through
 * MultiAdListener, and adds nothing of its own.
 */
package unnamed;

import java.util.List;

/** A controller's listener that a node of the search put in front of the app's, to hear the result first. */
public class AdWrappedSource extends MultiAdListener {

    public AdWrappedSource(AdListener2 primary, List<AdListener2> listeners) {
        super(primary, listeners);
    }
}
