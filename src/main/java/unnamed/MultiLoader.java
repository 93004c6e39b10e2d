/*
 * Combines several ModelLoaders behind one, trying them in list order.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.List;

/** Asks each of its loaders in turn: the first that handles the model gives its data. */
public class MultiLoader<Model, Data> implements ModelLoader<Model, Data> {

    public final List<ModelLoader<Model, Data>> loaders;
    public final Pools.Pool<List<Throwable>> listPool;

    public MultiLoader(List<ModelLoader<Model, Data>> loaders, Pools.Pool<List<Throwable>> listPool) {
        this.loaders = loaders;
        this.listPool = listPool;
    }

    @Override
    public ResourceDescriber<Data> buildLoadData(Object model, int width, int height, Options options) {
        // The first loader that both handles the model and returns non-null data wins. A loader
        // that handles the model but returns null is passed over. The result is null when none
        // succeed or the list is empty.
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                ResourceDescriber<Data> data = loader.buildLoadData(model, width, height, options);
                if (data != null) {
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public boolean handles(Object model) {
        // True if any loader claims the model, even if its buildLoadData would return null.
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }
}
