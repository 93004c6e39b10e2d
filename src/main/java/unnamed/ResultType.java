package unnamed;

/** A class that the config names for its results. */
public interface ResultType {
}
