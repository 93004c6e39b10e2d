/*
 * Eager singleton: one instance is made at class load, and getInstance returns it.
 */
package unnamed;

public final class MetricsHolder {
    private static final MetricsHolder instance = new MetricsHolder();

    private MetricsHolder() {
    }

    public static MetricsHolder getInstance() {
        return instance;
    }
}
