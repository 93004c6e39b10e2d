/*
 * Opens the asset synchronously on the calling thread inside loadData and passes it straight to
 * the callback, or reports the IOException as a failure. The opened object is kept in data so that
 * cleanup can close it. Errors on close are ignored, and cancel does nothing, so a load that has
 * started runs to its end.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

/** Opens an asset's data through the asset manager, and closes it when done. */
public abstract class AbstractAssetFetcher<T> implements DataFetcher<T> {

    public final AssetManager assetManager;
    public final String assetPath;
    public Object data;

    public AbstractAssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract Object openDescriptor(AssetManager assetManager, String assetPath) throws IOException;

    public abstract void closeResource(Object data) throws IOException;

    @SuppressWarnings("unchecked")
    @Override
    public void loadData(Priority priority, Callback<? super T> callback) {
        try {
            data = openDescriptor(assetManager, assetPath);
            // The cast to T is unchecked because of erasure, so openDescriptor must return a T.
            callback.onDataReady((T) data);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                closeResource(data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
