/*
 * A Mapper that returns the single shared EmptyModelLoader, cast to the requested types, whatever
 * registry it is given.
 */
package unnamed;

public class EmptyModelLoaderFactory<Model> implements Mapper<Model, Model> {

    public static final EmptyModelLoaderFactory<?> FACTORY =
            new EmptyModelLoaderFactory<Object>();

    @Deprecated
    public EmptyModelLoaderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public ModelLoader<Model, Model> convert(MultiLoaderFactory registry) {
        // The registry is ignored.
        return (ModelLoader) EmptyModelLoader.INSTANCE;
    }

}
