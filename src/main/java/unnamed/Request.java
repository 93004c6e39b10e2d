package unnamed;

/** A running image request of a target. */
public interface Request {
}
