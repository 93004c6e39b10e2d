/*
 * When the host callback fires, this marks the handler's cache manager as no longer running,
 * stores the provider as its page info, then passes the provider to CacheManager.AdRequestParams2.
 */
package unnamed;

/** The host is known: the device report's config answer is applied. */
public class ConfigListener implements ConfigManager2.ResultCallback {
    public final ResponseHandler3 handler;
    public final DataProvider provider;

    public ConfigListener(ResponseHandler3 handler, DataProvider provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public void onResult(String host) {
        CacheManager manager = handler.notifier;
        // The running flag and page info are set before the apply call, so that call sees the
        // manager idle and holding this provider.
        manager.running = false;
        manager.pageInfo = provider;
        CacheManager.AdRequestParams2(manager, provider);
    }
}
