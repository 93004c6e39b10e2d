package unnamed;

/** The base of the handles (AlwaysActive). */
public abstract class BaseHandle {
}
