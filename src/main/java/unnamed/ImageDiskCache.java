/*
 * Disk cache factory for the "image_manager_disk_cache" directory, sized 262144000 (250 × 1024 ×
 * 1024).
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCache extends DiskCacheFactory {
    public ImageDiskCache(Context context) {
        super(new CacheDirProvider(context, "image_manager_disk_cache"), 262144000L);
    }
}
