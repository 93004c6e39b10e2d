/*
 * A static front to ServiceLocator: ResourceDescriber returns whatever it holds for the given
 * class.
 */
package unnamed;

/** Hands out the services that the Initializers bound. */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static <T> T ResourceDescriber(Class<T> key) {
        return ServiceLocator.get(key);
    }
}
