/*
 * Mutable holder that pairs a report's JSON text with the time it was kept.
 */
package unnamed;

/** An ad report kept for a later upload (SettingsStore): its JSON and when it was kept. */
public class AdCacheEntity {
    public String json;
    public long timestamp;
}
