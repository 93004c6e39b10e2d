/*
 * Holds one process-wide AppConfig, created when the class loads and returned by getInstance.
 */
package unnamed;

/** The app's configuration that a holder keeps beside its context. */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    /** The configuration's text, which NameTable reads (lowercased); nothing in the tree sets it. */
    public String value = "";

    public static AppConfig getInstance() {
        return instance;
    }
}
