/*
 * Supplies a directory as a File; DiskCacheFactory reads it once, at construction.
 */
package unnamed;

import java.io.File;

public interface DirProvider {

    File getDirectory();
}
