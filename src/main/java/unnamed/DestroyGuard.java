/*
 * Wrapper action whose apply returns null once the owning host reports destroyed, and otherwise
 * returns ConditionConstants.conditionFalse.
 */
package unnamed;

public final class DestroyGuard extends BaseAction.Wrapper {
    public final AdSessionHost owner;

    public DestroyGuard(BaseAction previous, BaseAction next, AdSessionHost owner) {
        super(next);
        this.owner = owner;
    }

    @Override
    public Object apply(Object obj) {
        BaseAction action = (BaseAction) obj;
        return owner.isDestroyed()
            ? null
            : ConditionConstants.conditionFalse;
    }
}
