package unnamed;

import android.app.Application;

/**
 * The app's Application, for the classes that have no Context.
 */
public final class ImageUtilsKt {

    private ImageUtilsKt() {
    }

    public static Application getApplication() {
        return AppHelper.getApplication();
    }
}
