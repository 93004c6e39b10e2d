package unnamed;

/**
 * The ItemStore that BInitializer binds.
 */
public class SettingsItem implements ItemStore {
}
