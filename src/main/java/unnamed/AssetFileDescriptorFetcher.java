/*
 * Fetches an asset as a ParcelFileDescriptor through AssetManager.openFd, leaving the shared
 * fetching steps to the parent fetcher and supplying only how the descriptor is opened, typed and
 * closed.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AbstractAssetFetcher<ParcelFileDescriptor> {

    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetFilePath) {
        super(assetManager, assetFilePath);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    public Object openDescriptor(AssetManager assetManager, String assetFilePath) throws IOException {
        return assetManager.openFd(assetFilePath).getParcelFileDescriptor();
    }

    /**
     * The cast is unchecked, so data must be a descriptor returned by openDescriptor.
     */
    public void closeResource(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }
}
