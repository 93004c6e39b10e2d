/*
 * Declares a loader that looks up a File by CacheKey or loads through a callback, plus a builder
 * that creates a loader.
 */
package unnamed;

import java.io.File;

public interface FileLoader {

    public interface Callback {
    }

    /** Makes the disk cache. */
    public interface Builder {
        FileLoader build();
    }

    File getFile(CacheKey cacheKey);

    void load(CacheKey cacheKey, Callback callback);
}
