/*
 * Opens a file as an InputStream for the fetcher base and closes it when done; getDataClass tells
 * callers the stream type.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Opens a file as a stream. */
public class InputStreamFileDataFetcher extends FileDataFetcher<InputStream> {

    @Override
    public InputStream open(File file) throws IOException {
        // A missing or unreadable file throws FileNotFoundException, an IOException, to the
        // caller.
        return new FileInputStream(file);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
