/*
 * Supplies InputStream thumbnails for MediaStore video URIs. The nested factory builds a new
 * loader each time the registry asks for one. handles accepts only MediaStore URIs with a "video"
 * path segment. buildLoadData describes a fetch only for thumbnail-sized requests whose
 * TARGET_FRAME option is -1, and returns null otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class VideoUriModelLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class VideoUriLoaderFactory implements Mapper<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context2) {
            this.context = context2;
        }

        @Override
        public ModelLoader<Uri, InputStream> convert(MultiLoaderFactory loaderRegistry) {
            return new VideoUriModelLoader(this.context);
        }
    }

    public VideoUriModelLoader(Context context2) {
        // Keeps the application context, not whichever context built the loader.
        this.context = context2.getApplicationContext();
    }

    @Override
    public ModelLoader.ResourceDescriber buildLoadData(Object o, int i, int i2, Options options) {
        Uri uri = (Uri) o;
        if (ImageUtilsKt.isThumbnailSize(i, i2)) {
            Long l = (Long) options.get(VideoFrameOptions.TARGET_FRAME);
            // A missing TARGET_FRAME option returns null, just like any frame value other than -1.
            if (l != null && l.longValue() == -1) {
                return new ModelLoader.ResourceDescriber<>(new ObjectKey(uri), (DataFetcher) ThumbnailFetcher.forVideo(this.context, uri, new ThumbnailFetcher.VideoQuery(this.context.getContentResolver())));
            }
        }
        return null;
    }

    @Override
    public boolean handles(Object o) {
        Uri uri = (Uri) o;
        // contains compares whole path segments, so a segment such as "videos" does not match.
        return ImageUtilsKt.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
}
