/*
 * Holds a cache directory and a size limit. The directory is either a named folder inside the
 * app's cache directory or one taken from a DirProvider.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** The folder, under the app's cache folder, that keeps downloaded pictures, and its size. */
public class DiskCacheFactory {

    public final File directory;
    public final long maxSize;

    public DiskCacheFactory(Context context, String name, long maxSize) {
        // An empty name falls back to image_manager_disk_cache, and a null name throws here.
        this.directory = new File(context.getCacheDir(), name.isEmpty() ? "image_manager_disk_cache" : name);
        this.maxSize = maxSize;
    }

    public DiskCacheFactory(DirProvider directory, long maxSize) {
        this.directory = directory.getDirectory();
        this.maxSize = maxSize;
    }
}
