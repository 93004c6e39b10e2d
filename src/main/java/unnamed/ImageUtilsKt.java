package unnamed;

import android.app.Application;
import android.net.Uri;

/**
 * The app's Application, for the classes that have no Context.
 */
public final class ImageUtilsKt {

    private ImageUtilsKt() {
    }

    public static Application getApplication() {
        return AppHelper.getApplication();
    }

    /** Whether a size is small enough for the media store's thumbnail (512 x 384 at most). */
    public static boolean isThumbnailSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /** Whether a uri points into the media store. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
