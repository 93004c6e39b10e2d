/*
 * Holds path constants. Directories.cacheDirectory is computed once, when the nested class is
 * first used, so ImageUtilsKt.getApplication must already return an application by then.
 */
package unnamed;

import java.io.File;

/** The app's paths. */
public final class PathConfig {

    private PathConfig() {
    }

    public static final class Directories {
        /** The folder that keeps the pictures that the picture loader downloads. */
        public static final String cacheDirectory =
                new File(ImageUtilsKt.getApplication().getCacheDir(), "images").getPath();
    }
}
