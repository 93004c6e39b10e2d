package unnamed;

/** Builds the loader that multiplexes the loaders of one model type. */
public class EmptyFactory {
}
