package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class VideoUriModelLoader implements SourceLoader<Uri, InputStream> {
    public final Context context;

    public static class VideoUriLoaderFactory implements SourceLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context2) {
            this.context = context2;
        }

        @Override
        public SourceLoader<Uri, InputStream> convert(LoaderRegistry loaderRegistry) {
            return new VideoUriModelLoader(this.context);
        }
    }

    public VideoUriModelLoader(Context context2) {
        this.context = context2.getApplicationContext();
    }

    @Override
    public SourceLoader.Result buildResult(Object o, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) o;
        if (ImageUtilsKt.isThumbnailSize(i, i2)) {
            Long l = (Long) options.get(VideoFrameOptions.TARGET_FRAME);
            if (l != null && l.longValue() == -1) {
                return new SourceLoader.Result<>(new SourceKey(uri), (StreamFetcher) ThumbnailFetcher.forVideo(this.context, uri, new ThumbnailFetcher.VideoQuery(this.context.getContentResolver())));
            }
        }
        return null;
    }

    @Override
    public boolean canHandle(Object o) {
        Uri uri = (Uri) o;
        return ImageUtilsKt.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
}
