/*
 * A file loader that does nothing: getFile always returns null, and load never invokes its
 * callback.
 */
package unnamed;

import java.io.File;

/** The disk cache used when none could be made: it keeps nothing. */
public class DefaultFileLoader implements FileLoader {

    @Override
    public File getFile(CacheKey cacheKey) {
        return null;
    }

    @Override
    public void load(CacheKey cacheKey, Callback callback) {
    }
}
