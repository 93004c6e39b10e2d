/*
 * Extends ReportSink; chain, cacheConfig and root are fixed at construction, while config changes
 * with each track call.
 */
package unnamed;

/** The log of a cache tier, with the configuration that its ads were picked by. */
public class SessionTracker extends ReportSink {

    public final AdLoaderBase chain;
    public final CacheConfig cacheConfig;
    public final boolean root;
    public AdConfig4 config;

    public SessionTracker(AdLoaderBase chain, AdConfig4 config, CacheConfig cacheConfig, boolean root) {
        this.chain = chain;
        this.config = config;
        this.cacheConfig = cacheConfig;
        this.root = root;
    }

    /** The tier picks its ads by this configuration from now on. */
    @Override
    public void track(AdConfig4 config) {
        this.config = config;
        // The config is replaced before recording, and a null config records a null placement id
        // with the chain's tag.
        record(config != null ? config.getPlacementId() : null, chain.tag);
    }
}
