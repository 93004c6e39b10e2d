package unnamed;

/**
 * Loads data of a model: a loader that says which models it handles.
 */
public interface Level<Model, Data> extends ModelLoader<Model, Data> {
    boolean handles(Object model);

    interface Listener {
    }
}
