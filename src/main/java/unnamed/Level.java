/*
 * Extends ModelLoader with a handles check that takes any model. onResult hands its arguments to
 * ResourceDescriber, whose default body is empty.
 */
package unnamed;

/**
 * Loads data of a model: a loader that says which models it handles.
 */
public interface Level<Model, Data> extends ModelLoader<Model, Data> {
    boolean handles(Object model);

    interface Listener {
    }

    /** Loads a config answer, then tells the listener. */
    default void ResourceDescriber(ConfigHolder3 data, Listener listener) {
    }

    default void onResult(ConfigHolder3 data, Listener listener) {
        ResourceDescriber(data, listener);
    }
}
