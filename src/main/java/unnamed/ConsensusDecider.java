/*
 * Holds one decision shared by all callers: _consensus starts as UNDECIDED, and the first
 * candidate stored by compare-and-set wins. Subclasses supply computeResult for a candidate and
 * onResolved, which every caller receives with the decided value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusDecider<T> extends OperationDescriptor {
    /**
     * The updater targets _consensus by name, so that field must stay a public volatile Object.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(ConsensusDecider.class, Object.class, "_consensus");
    public volatile Object _consensus = AtomicSymbols.UNDECIDED;

    // decides once; later callers reuse the stored result
    @Override
    public final Object updChildCons(Object proposal) {
        Object result = _consensus;
        if (result == AtomicSymbols.UNDECIDED) {
            result = computeResult((T) proposal);
            Object old = _consensus;
            // Rechecking skips the atomic write when another thread decided while computeResult
            // ran, and the caller's own candidate is then discarded.
            if (old != AtomicSymbols.UNDECIDED) {
                result = old;
            } else if (!updater.compareAndSet(this, AtomicSymbols.UNDECIDED, result)) {
                result = _consensus;
            }
        }
        // onResolved gets the decided value, which may differ from the candidate this caller
        // computed.
        onResolved((T) proposal, result);
        return result;
    }

    public abstract Object computeResult(T t);

    public abstract void onResolved(T t, Object obj);
}
