/*
 * Extends java.util.Observer, so implementers also need update(Observable, Object) besides these
 * two setters.
 */
package unnamed;

import java.util.Observer;

/** The head of a chain that hears the results of the waterfall tiers that it starts. */
public interface ChainObserver extends Observer {

    void setChain(AdLoaderChain chain);

    void setPicked(Object picked);
}
