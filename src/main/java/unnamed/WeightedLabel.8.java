package unnamed;

/**
 * Holds the shared {@link Sentinel} instance.
 */
public class WeightedLabel {
    public static final Sentinel SENTINEL = new Sentinel(null);
}
