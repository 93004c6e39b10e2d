/*
 * Implementations write data to a file and report, for given options, which EncodeStrategy they
 * use.
 */
package unnamed;

import java.io.File;

/** Writes a value to a file of the disk cache. */
public interface Encoder<T> {

    boolean encode(Object data, File file, Options options);

    EncodeStrategy getEncodeStrategy(Options options);
}
