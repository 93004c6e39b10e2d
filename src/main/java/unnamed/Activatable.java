package unnamed;

/** A handle that says whether it is active, and the handle it stands for. */
public interface Activatable {
    boolean isActive();

    default Activatable self() {
        return this;
    }

    default AlwaysActive getTarget() {
        return null;
    }
}
