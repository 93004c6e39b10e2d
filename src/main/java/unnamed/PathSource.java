/*
 * Extends ImageStreamParser with one accessor that supplies an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathSource extends ImageStreamParser {

    Path getPath();
}
