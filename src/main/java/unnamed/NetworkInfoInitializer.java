package unnamed;

/** Made once when NetworkInfoUtil loads; what more it sets up the tree doesn't show. */
public final class NetworkInfoInitializer {
}
