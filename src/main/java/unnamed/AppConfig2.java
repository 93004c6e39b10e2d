package unnamed;

/** A class that the config names for the app's own settings. */
public interface AppConfig2 {
}
