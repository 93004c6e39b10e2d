/*
 * Wraps a file and a FileDataFetcher that serves only as an opener. loadData calls the opener's
 * open on the file and keeps the result in data, so that cleanup can hand the same object to the
 * opener's close.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/** Reads a file's data with the given opener, and closes it when done. */
public class FileFetcher<Data> implements DataFetcher<Data> {

    public final File file;
    public final FileDataFetcher<Data> opener;
    public Data data;

    public FileFetcher(File file, FileDataFetcher<Data> opener) {
        this.file = file;
        this.opener = opener;
    }

    @Override
    public void loadData(Priority priority, Callback<? super Data> callback) {
        try {
            // data is set before the callback, so cleanup can still close it if the consumer
            // throws.
            data = opener.open(file);
            callback.onDataReady(data);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // data stays null when open failed, so there is nothing to close; errors from close are
        // dropped because cleanup cannot report them.
        if (data != null) {
            try {
                opener.close(data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<Data> getDataClass() {
        // The type comes from the opener, so an opener that produces another type reports that
        // type here.
        return opener.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
