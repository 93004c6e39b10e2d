/*
 * Fetches local uri data for a loader. Subclasses decide how a uri is opened and closed, and which
 * type it yields. This class wraps those steps in the DataFetcher calls. loadData opens the uri
 * and reports through the callback, and cleanup later closes whatever was last opened.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens the data of a local uri through the content resolver, and closes it when done.
 */
public abstract class UriLoader2 implements DataFetcher {

    public final ContentResolver contentResolver;
    public final Uri uri;
    /**
     * Holds the last opened object for cleanup to close; it stays null if no open ever succeeded.
     */
    public Object data;

    public UriLoader2(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract Class<?> getDataType();

    public abstract Object openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeFile(Object data) throws IOException;

    @Override
    public void loadData(Priority priority, Callback callback) {
        try {
            // The open and onDataReady are both inside the try, so a FileNotFoundException or any
            // RuntimeException from either one goes to onLoadFailed.
            data = openFile(uri, contentResolver);
            callback.onDataReady(data);
        } catch (FileNotFoundException | RuntimeException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                // An IOException while closing is swallowed, so cleanup does not pass it on.
                closeFile(data);
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Does nothing, since loadData finishes its open before it returns.
     */
    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return getDataType();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
