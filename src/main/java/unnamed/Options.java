package unnamed;

/** The options of a load, passed along its steps. */
public final class Options {
}
