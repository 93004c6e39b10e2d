package unnamed;

/** The app's configuration that a holder keeps beside its context. */
public class AppConfig {
}
