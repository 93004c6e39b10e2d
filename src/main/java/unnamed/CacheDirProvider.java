package unnamed;

import android.content.Context;

import java.io.File;

/**
 * An implementation of {@link DirProvider} that prefers the internal cache
 * directory (with an optional subdirectory name) when it exists, otherwise a
 * writable external cache directory, and falls back to the internal path.
 */
public class CacheDirProvider implements DirProvider {
    public final Context context;
    public final String subDirName;

    public CacheDirProvider(Context context, String subDirName) {
        this.context = context;
        this.subDirName = subDirName;
    }

    @Override
    public File getDirectory() {
        File result = context.getCacheDir();
        if (result != null && subDirName != null) {
            result = new File(result, subDirName);
        }
        if (result != null && result.exists()) {
            return result;
        }
        File externalDir = context.getExternalCacheDir();
        if (externalDir == null || !externalDir.canWrite()) {
            return result;
        }
        if (subDirName != null) {
            externalDir = new File(externalDir, subDirName);
        }
        return externalDir;
    }
}
