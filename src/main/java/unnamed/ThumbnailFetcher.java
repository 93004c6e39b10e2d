/*
 * Reads a video's stored thumbnail from the media store. loadData asks VideoQuery for the file
 * path of the MINI_KIND thumbnail row whose video id is the uri's last path segment, checks that
 * the file exists, then opens it. Failures, including a missing row, go to onLoadFailed instead of
 * being thrown. The open stream is kept in a field so cleanup can close it once the consumer is
 * done. cancel does nothing, so a load already running goes on to its end.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the thumbnail that the media store keeps for a video. */
public class ThumbnailFetcher implements DataFetcher<InputStream> {

    public final Context context;
    public final Uri uri;
    public final VideoQuery query;
    /**
     * Null until a file has been opened; cleanup closes it.
     */
    public InputStream stream;

    public ThumbnailFetcher(Context context, Uri uri, VideoQuery query) {
        this.context = context;
        this.uri = uri;
        this.query = query;
    }

    public static ThumbnailFetcher forVideo(Context context, Uri uri, VideoQuery query) {
        return new ThumbnailFetcher(context, uri, query);
    }

    @Override
    public void loadData(Priority priority, Callback<? super InputStream> callback) {
        try {
            String path = query.thumbnailPath(uri);
            // A null or empty path, or a path that names a directory or no file at all, counts as
            // no thumbnail.
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                throw new IOException("No thumbnail for " + uri);
            }
            stream = new FileInputStream(path);
            callback.onDataReady(stream);
        } catch (IOException | RuntimeException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                // Close errors are dropped, because there is no callback left to report them to at
                // cleanup.
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL marks the data as read from the device.
        return DataSource.LOCAL;
    }

    /** Finds the path of a video's thumbnail in the media store. */
    public static class VideoQuery {
        public final ContentResolver resolver;

        public VideoQuery(ContentResolver resolver) {
            this.resolver = resolver;
        }

        public String thumbnailPath(Uri uri) {
            // The last path segment is taken as the video id, so a uri ending in /media/42 gives
            // 42.
            String id = uri.getLastPathSegment();
            // Asks only for the DATA column. Both filter values are bound as ? arguments, so the
            // id is never spliced into the SQL.
            try (Cursor cursor = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + " = ? AND "
                            + MediaStore.Video.Thumbnails.KIND + " = ?",
                    new String[]{id, String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND)}, null)) {
                // Returns the first matching row's path, or null when the cursor is null or empty.
                // try-with-resources closes the cursor and skips the close when it is null.
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
    }
}
