/*
 * Supplies each thread its own WeightedLabel, created on that thread's first get.
 */
package unnamed;

public class StateThreadLocal extends ThreadLocal {

    public StateThreadLocal(ThreadStateOwner owner) {
    }

    @Override
    public Object initialValue() {
        return new WeightedLabel();
    }

}
