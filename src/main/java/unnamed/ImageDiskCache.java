package unnamed;

import android.content.Context;

public final class ImageDiskCache extends DirProvider {
    public ImageDiskCache(Context context) {
        super(new CacheDirectory(context, "image_manager_disk_cache"), 262144000L);
    }
}
