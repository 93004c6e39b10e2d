/*
 * Identity model loader: it accepts every model and loads it by wrapping the model itself in a
 * fetcher, keyed by that model object.
 */
package unnamed;

/** Hands on a model that is already the data, as it is. */
public class EmptyModelLoader<Model> implements ModelLoader<Model, Model> {

    public static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();

    @Override
    public ResourceDescriber<Model> buildLoadData(Object model, int width, int height, Options options) {
        // The unchecked cast assumes that the model already is the data type.
        return new ResourceDescriber<>(new ObjectKey(model), new DirectDataFetcher<>((Model) model));
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }
}
