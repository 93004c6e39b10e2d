package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A registry that contains any number of {@link Mapper}s
 * and is used to construct a single {@link ModelLoader}
 * to handle a given model type by wrapping (multiplexing to) all the
 * [ModelLoader]'s for that model type into one.
 */
public class MultiLoaderFactory {
    public static final EmptyFactory emptyFactory = new EmptyFactory();

    /**
     * Loader that handles no model and always returns null load data.
     */
    public static final ModelLoader<Object, Object> nullLoader = new NullLoader();

    public final Set<Entry<?, ?>> activeEntries = new HashSet<>();

    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public final Pools.Pool<List<Throwable>> listPool;

    public final EmptyFactory fallbackFactory;

    /**
     * Loader that handles no model and builds nothing.
     */
    public static class NullLoader implements ModelLoader<Object, Object> {
        @Override
        public ModelLoader.ResourceDescriber<Object> buildLoadData(Object model,
                                           int width,
                                           int height,
                                           Options options) {
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    public MultiLoaderFactory(Pools.Pool<List<Throwable>> listPool) {
        this.listPool = listPool;
        this.fallbackFactory = emptyFactory;
    }

    /**
     * Returns the unique data classes that could be decoded from the given model class.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();

        for (Entry<?, ?> entry: entries) {
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> build(
            Class<Model> modelClass, Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            for (Entry<?, ?> entry: entries) {
                // Skip entries that are already being built further up this call chain.
                if (activeEntries.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    activeEntries.add(entry);
                    loaders.add(this.<Model, Data>buildFactory(entry));
                    activeEntries.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                return (ModelLoader<Model, Data>) new MultiLoader(loaders, listPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {
                if (ignoredAnyEntries) {
                    return (ModelLoader<Model, Data>) nullLoader;
                } else {
                    throw new LoaderRegistry.NoModelLoaderException(modelClass, dataClass);
                }
            }
        } catch (Throwable t) {
            activeEntries.clear();
            throw t;
        }
    }

    /**
     * Builds the loader of the given entry and fails if it is null.
     */
    @SuppressWarnings("unchecked")
    public final <Model, Data> ModelLoader<Model, Data> buildFactory(Entry<?, ?> entry) {
        ModelLoader loader = entry.factory.convert(this);
        Objects.requireNonNull(loader, "Argument must not be null");
        return loader;
    }

    /**
     * Returns all [ModelLoader]'s registered for the given
     * class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(
            Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> result = new ArrayList<>();
            for (Entry<?, ?> entry: entries) {
                // Skip entries that are already being built further up this call chain.
                if (activeEntries.contains(entry)) {
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass)) {
                    activeEntries.add(entry);
                    ModelLoader loader = entry.factory.convert(this);
                    Objects.requireNonNull(loader, "Argument must not be null");
                    result.add(loader);
                    activeEntries.remove(entry);
                }
            }
            return result;
        } catch (Throwable t) {
            activeEntries.clear();
            throw t;
        }
    }

    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;

        public final Mapper<? extends Model, ? extends Data> factory;

        public Entry(
                Class<Model> modelClass,
                Class<Data> dataClass,
                Mapper<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
