/*
 * Gives notifications the app's own icon through one shared Config, which makes a fresh Icon on
 * each call.
 */
package unnamed;

/**
 * The app's notification settings: the icon that its notifications show.
 */
public final class Analytics {

    private static final Config config = new Config();

    private Analytics() {
    }

    public static Config getConfig() {
        return config;
    }

    public static final class Config {
        public Icon getIcon() {
            return new Icon();
        }
    }

    /** The app's own icon. */
    public static final class Icon {
        public int resolve() {
            // Needs AppHelper.init to have run first; before that getApplication returns null and
            // this call throws.
            return AppHelper.getApplication().getApplicationInfo().icon;
        }
    }
}
