/*
 * Activatable that holds an AlwaysActive target and returns it from getTarget, while isActive
 * always reports false.
 */
package unnamed;

public final class WrappedTarget implements Activatable {
    public final AlwaysActive target;

    public WrappedTarget(AlwaysActive target) {
        this.target = target;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public AlwaysActive getTarget() {
        return this.target;
    }
}
