/*
 * add replaces the held reply instead of collecting replies; volatile lets other threads read the
 * latest one.
 */
package unnamed;

/**
 * The ItemStore that BInitializer binds.
 */
public class SettingsItem implements ItemStore {

    /** The last reply of position configurations. */
    public volatile AdResponse response;

    @Override
    public void add(AdResponse response) {
        this.response = response;
    }
}
