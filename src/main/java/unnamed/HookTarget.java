/*
 * Receives each intercepted call with its receiver, method and arguments, and returns the call's
 * result.
 */
package unnamed;

import java.lang.reflect.Method;

/** Sees each call made through a hooked system interface (ProxyHandler) and makes it. */
public interface HookTarget {
    Object invoke(Object target, Method method, Object[] args) throws Throwable;
}
