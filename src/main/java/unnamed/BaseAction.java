/*
 * An abstract action whose Wrapper holds the next action in a chain and maps an object to another
 * through apply.
 */
package unnamed;

public abstract class BaseAction {

    public abstract static class Wrapper extends BaseAction {
        public final BaseAction next;

        public Wrapper(BaseAction next) {
            this.next = next;
        }

        public abstract Object apply(Object obj);
    }
}
