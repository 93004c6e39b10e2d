/*
 * Static helpers built around the Application that AppHelper gives: density conversions, screen
 * sizes, a thumbnail-size check and a media-store uri check. It also holds the loops that try each
 * image header parser in order until one gives an answer. Callers without a Context reach
 * resources through getApplication.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.util.List;

/**
 * The app's Application, for the classes that have no Context.
 */
public final class ImageUtilsKt {

    private ImageUtilsKt() {
    }

    public static Application getApplication() {
        return AppHelper.getApplication();
    }

    /** Dips to pixels. */
    public static int dpToPx(float dp) {
        // Uses the system resources' density, not the app's, and rounds to the nearest pixel: 0.7
        // dp at density 2.0 gives 1.4, which rounds to 1.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Pixels to dips. */
    public static float pxToDp(float px) {
        // No rounding: 3 px at density 2.0 gives 1.5.
        return px / getApplication().getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        // Width from the app's display metrics, which can be smaller than the real display width
        // given by getRealScreenWidth.
        return getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether a size is small enough for the media store's thumbnail (512 x 384 at most). */
    public static boolean isThumbnailSize(int width, int height) {
        // Integer.MIN_VALUE marks an unknown side, which never counts. Example: 400 x 300 passes;
        // 600 x 300 fails on width.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /** Whether a uri points into the media store. */
    public static boolean isMediaStoreUri(Uri uri) {
        // The scheme must be content and the authority media; a null uri gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** The width of the whole screen, system bars included, in pixels. */
    public static int getRealScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display size, including areas that the app's metrics
        // leave out.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /** The type that the first parser that knows it reads; UNKNOWN when none does. */
    public static ImageHeaderParser.ImageType parseImageType(List<ImageHeaderParser> parsers, ImageTypeParser reader)
            throws IOException {
        // Order matters: an earlier parser's answer wins.
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = reader.getImageType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** The orientation that the first parser that knows it reads; -1 when none does. */
    public static int getParserIndex(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            int orientation = reader.getOrientation(parser);
            // -1 marks an unknown orientation. Example: parsers answering -1 and then 3 give 3.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }
}
