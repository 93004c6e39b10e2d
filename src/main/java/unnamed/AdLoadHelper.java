package unnamed;

/**
 * Static routines that the app's classes share.
 */
public final class AdLoadHelper {

    private AdLoadHelper() {
    }

    public static void bindClasses(Class<?> key, Class<?> implementation) {
        ServiceLocator.bind(key, implementation);
    }

    public static void bindClassPair(Class<?> key, Class<?> implementation) {
        ServiceLocator.bind(key, implementation);
    }
}
