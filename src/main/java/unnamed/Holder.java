package unnamed;

/** The config's holder of extra objects. */
public class Holder {
}
