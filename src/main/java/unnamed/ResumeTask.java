/*
 * A timed queue entry that resumes a waiting continuation with Unit when it runs. Its nanotime is
 * passed to the heap entry base.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeTask extends TaskQueue.HeapEntry {

    public final ContinuationHandle<Unit> continuation;

    public ResumeTask(long nanotime, ContinuationHandle<? super Unit> continuation) {
        super(nanotime);
        // This unchecked cast lets a continuation for any supertype of Unit be stored, because run
        // only ever passes Unit.INSTANCE.
        this.continuation = (ContinuationHandle<Unit>) continuation;
    }

    @Override
    public void run() {
        this.continuation.resumeOn(null, Unit.INSTANCE);
    }

    @Override
    public String toString() {
        return super.toString() + continuation.toString();
    }
}
