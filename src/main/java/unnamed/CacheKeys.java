package unnamed;

/**
 * The names under which the app's caches keep their entries.
 */
public final class CacheKeys {
    public static final String tag = "CacheKeys";
    /** The store and key of the resource records (RecordStore). */
    public static final String instance = "resource_records";
    public static final String key = "records";

    private CacheKeys() {
    }
}
