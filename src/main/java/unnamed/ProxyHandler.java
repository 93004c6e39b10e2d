package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** The proxy that stands in for a hooked system interface: each call goes through the hook to the original. */
public class ProxyHandler implements InvocationHandler {
    /**
     * This is the real object. Every proxied call, including equals, hashCode and toString, is
     * passed to the hook together with it.
     */
    public final Object target;
    public final HookTarget hook;

    public ProxyHandler(Object target, HookTarget hook) {
        this.target = target;
        this.hook = hook;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The proxy argument is dropped. Whatever the hook returns, or throws, becomes the proxy
        // call's result.
        return hook.invoke(target, method, args);
    }
}
