package unnamed;

/** Gives the request manager of a fragment's screen. */
public interface FragmentProvider {
}
