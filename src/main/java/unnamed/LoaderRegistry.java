package unnamed;

/** The registry of model loaders: what it answers when no loader takes a model. */
public class LoaderRegistry {

    public static class NoModelLoaderException extends RuntimeException {
        public NoModelLoaderException(Class<?> modelClass, Class<?> dataClass) {
            super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        }
    }
}
