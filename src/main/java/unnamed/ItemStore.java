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
        return config != null && config.hasCache();
    }

    /** Keeps the configurations of a reply of the ad server for their positions. */
    default void add(AdResponse response) {
        for (AdResponse.AdResponseItem item : response.items) {
            CacheKeys.put(item.getId(), item);
        }
    }
}
