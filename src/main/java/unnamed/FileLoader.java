package unnamed;

import java.io.File;

public interface FileLoader {

    public interface Callback {
    }

    File getFile(CacheKey cacheKey);

    void load(CacheKey cacheKey, Callback callback);
}
