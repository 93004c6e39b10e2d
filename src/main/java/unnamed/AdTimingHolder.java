/*
 * Builds TaskContext objects for a zone, stamped with an index read from the current config reply,
 * and keeps five TimerHandle slots. AbstractTimedTask.buildTask creates the context, asks the
 * subclass's indexOf for a count, stores it through an IndexedTask cast and returns the context as
 * a TimerHandle. PrimaryTimer and SecondaryTimer implement indexOf by reading primaryIndex or
 * secondaryIndex from findProvider, which yields the payload of CacheKeys.currentReply() or null.
 * Each timed block reports to TimingLogger only when its elapsed time exceeds a fixed threshold.
 */
package unnamed;

public class AdTimingHolder {

    public TimerHandle primary;
    public TimerHandle secondary;
    public TimerHandle tertiary;
    public TimerHandle cache;
    public TimerHandle fallback;

    public static final class PrimaryTimer extends AbstractTimedTask {

        public PrimaryTimer() {
            super();
        }

        @Override
        public int indexOf(String zone) {
            long start = System.currentTimeMillis();
            // Falls back to 1 when no provider payload is available
            int result = findProvider() != null ? findProvider().primaryIndex : 1;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080204L) {
                TimingLogger.report(elapsed, "", System.out);
            }
            return result;
        }
    }

    public static final class SecondaryTimer extends AbstractTimedTask {

        public SecondaryTimer() {
            super();
        }

        @Override
        public int indexOf(String zone) {
            long start = System.currentTimeMillis();
            // Falls back to 1 when no provider payload is available
            int result = findProvider() != null
                    ? findProvider().secondaryIndex : 1;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080203L) {
                TimingLogger.report(elapsed, "", System.out);
            }
            return result;
        }
    }

    public abstract static class AbstractTimedTask
            implements KeyIndexer {

        public AbstractTimedTask() {}

        /**
         * The zone goes both into the new TaskContext and into indexOf. The cast below throws
         * ClassCastException if the TaskContext is not an IndexedTask. Returning ctx here requires
         * TaskContext to be a TimerHandle.
         */
        public TimerHandle buildTask(String zone) {
            long start = System.currentTimeMillis();
            TaskContext ctx = new TaskContext(zone);
            int count = indexOf(zone);
            // Two nested timers wrap only the single index assignment. The inner one is reported
            // before the outer one.
            long outerStart = System.currentTimeMillis();
            long innerStart = System.currentTimeMillis();
            ((IndexedTask) ctx).index = count;
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1793199080202L) {
                TimingLogger.report(innerElapsed, "", System.out);
            }
            long outerElapsed = System.currentTimeMillis() - outerStart;
            if (outerElapsed > 1793199080204L) {
                TimingLogger.report(outerElapsed, "", System.out);
            }
            StringDecoder.mark(new byte[]{}, new byte[]{});
            StringDecoder.mark(new byte[]{}, new byte[]{});
            // This measures from the start of buildTask, so it covers indexOf, the assignment and
            // the mark calls.
            long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
            if (elapsed > 1793199080203L) {
                TimingLogger.report(elapsed, "", System.out);
            }
            return ctx;
        }

        public ConfigReply.Payload findProvider() {
            long start = System.currentTimeMillis();
            ConfigReply reply = CacheKeys.currentReply();
            // A null reply and a reply with a null payload both give null, which the indexOf
            // implementations turn into 1.
            ConfigReply.Payload result = (reply == null || reply.payload == null)
                    ? null
                    : reply.payload;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080203L) {
                TimingLogger.report(elapsed, "", System.out);
            }
            return result;
        }
    }
}
