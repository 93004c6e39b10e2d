/*
 * Declares the store of ad-position answers, reached through ServiceLocator, which judges pool
 * sharing and takes each server reply.
 */
package unnamed;

/**
 * The store of the ad positions' answers that BInitializer binds (to SettingsItem); the ad chain reaches it
 * through getInstance.
 */
public interface ItemStore extends AdEventBase {

    static ItemStore getInstance() {
        return ServiceLocator.get(ItemStore.class);
    }

    /** Whether a position may take ads that other positions left in the shared pool. */
    default boolean isAvailable(String position, AdConfig4 config) {
        // A null config always gives false; otherwise the config's own hasCache answer decides.
        return config != null && config.hasCache();
    }

    /** Keeps the last reply of position configurations of the ad server. */
    void add(AdResponse response);
}
