/*
 * Holds a StorageUtils looked up by name once, during class initialization.
 */
package unnamed;

public final class StorageHolder {
    public static final StorageUtils storageUtils = ComponentLookup.lookup("StorageUtils");
}
