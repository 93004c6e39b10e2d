package unnamed;

/**
 * The store of the ad positions' answers that BInitializer binds (to SettingsItem); the ad chain reaches it
 * through getInstance.
 */
public interface ItemStore extends AdEventBase {

    static ItemStore getInstance() {
        return ServiceLocator.get(ItemStore.class);
    }
}
