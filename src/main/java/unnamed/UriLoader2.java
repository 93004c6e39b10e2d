package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens the data of a local uri through the content resolver, and closes it when done.
 */
public abstract class UriLoader2 {

    public final ContentResolver contentResolver;
    public final Uri uri;

    public UriLoader2(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract Class<?> getDataType();

    public abstract Object openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeFile(Object data) throws IOException;
}
