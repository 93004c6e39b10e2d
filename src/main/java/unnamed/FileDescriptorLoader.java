/*
 * UriLoader2 variant whose data is a ParcelFileDescriptor. It opens the URI through the
 * ContentResolver as an asset file descriptor, unwraps its parcel descriptor, and closes that
 * descriptor when done.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorLoader extends UriLoader2 {
    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataType() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "");
        // openAssetFileDescriptor may return null; that case is turned into a
        // FileNotFoundException naming the URI, so callers see a single failure type.
        if (assetFileDescriptor != null) {
            return assetFileDescriptor.getParcelFileDescriptor();
        }
        throw new FileNotFoundException(PerfLogger.concat("FileDescriptor is null for: ", uri));
    }

    @Override
    public void closeFile(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }
}
