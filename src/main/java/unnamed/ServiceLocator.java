/*
 * Keeps two maps under one class lock: key to bound class, and key to the instance built from that
 * class. get builds an instance on first request and returns the same one afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the one instance of the class bound to each key (see AdLoadHelper.bindClasses,
 * called by the Initializers at start). Null for a key that nothing binds.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Class<?>> bindings = new HashMap<>();
    /**
     * Instances are cached per key, so two keys bound to the same class get two separate
     * instances.
     */
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private ServiceLocator() {
    }

    static synchronized void bind(Class<?> key, Class<?> implementation) {
        bindings.put(key, implementation);
        // Dropping the cached instance makes the next get build the newly bound class instead of
        // returning the old one.
        instances.remove(key);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> key) {
        Object instance = instances.get(key);
        if (instance == null) {
            Class<?> implementation = bindings.get(key);
            if (implementation == null) {
                return null;
            }
            try {
                // A no-argument constructor is required, and setAccessible lets a private one be
                // used; a missing one surfaces as IllegalStateException.
                java.lang.reflect.Constructor<?> constructor = implementation.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(key, instance);
        }
        // The cast is unchecked, so a bound class that is not a T fails at the caller's
        // assignment.
        return (T) instance;
    }

    public static <T> T getInstance(Class<T> key) {
        return get(key);
    }

    public static <T> T ResourceDescriber(Class<T> key) {
        return get(key);
    }
}
