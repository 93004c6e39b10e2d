/*
 * Resolves ARouter providers by path and keeps each one found in a map on a single lazily created
 * instance. Every typed getter decodes a path with StringDecoder and passes it to findProvider,
 * which answers from the map first and asks ARouter only on a miss. Lookups that fail or return
 * nothing are not stored, so a later call tries ARouter again.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class ProviderRegistry2 {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance.
     */
    public static volatile ProviderRegistry2 instance;
    /**
     * Keyed by route path and filled only by findProvider; it is never cleared, so a provider
     * lives as long as this registry.
     */
    public final HashMap<String, IProvider> providers = new HashMap();

    /**
     * Checks once without the lock for the common case and again inside it, so two first callers
     * cannot each create an instance.
     */
    public static ProviderRegistry2 getInstance() {
        if (instance == null) {
            synchronized (ProviderRegistry2.class) {
                if (instance == null) {
                    instance = new ProviderRegistry2();
                }
            }
        }
        return instance;
    }

    public ServiceProviderA getPrimaryProvider() {
        // As in every getter here, the cast to the concrete type happens in the getter, outside
        // findProvider's catch, so a provider of another type raises ClassCastException to the
        // caller.
        return (ServiceProviderA) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AccountProvider getSecondaryProvider() {
        return (AccountProvider) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderC getTertiaryProvider() {
        return (ServiceProviderC) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderD getQuaternaryProvider() {
        return (ServiceProviderD) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderE getQuinaryProvider() {
        return (ServiceProviderE) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for a null or empty path, for a route that yields null, or for any exception,
     * which is printed; the cast to T itself does no runtime check.
     */
    public <T extends IProvider> T findProvider(String providerPath) {
        if (TextUtils.isEmpty(providerPath)) {
            return null;
        }
        IProvider provider = providers.get(providerPath);
        if (provider != null) {
            return (T) provider;
        }
        try {
            // The cast to IProvider runs inside the try, so a route that yields another kind of
            // object counts as a failed lookup.
            provider = (IProvider) ARouter.getInstance().build(providerPath).navigation();
            if (provider != null) {
                providers.put(providerPath, provider);
                return (T) provider;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public ActivityInterceptor getSenaryProvider() {
        return (ActivityInterceptor) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderG getSeptenaryProvider() {
        return (ServiceProviderG) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderH getOctonaryProvider() {
        return (ServiceProviderH) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public RouteCallbacks getNonaryProvider() {
        return (RouteCallbacks) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderJ getDecimalProvider() {
        return (ServiceProviderJ) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderK getUndecimalProvider() {
        return (ServiceProviderK) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderL getDuodecimalProvider() {
        return (ServiceProviderL) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public LocationProvider getTridecimalProvider() {
        return (LocationProvider) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderN getTetradecimalProvider() {
        return (ServiceProviderN) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderO getPentadecimalProvider() {
        return (ServiceProviderO) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ServiceProviderP getHexadecimalProvider() {
        return (ServiceProviderP) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
// ProviderRegistry2 类是服务提供者（Provider）的单例注册中心：通过 ARouter 按路径动态获取 Provider 实例并缓存，双重检查锁保证全局唯一，同时提供一组直接获取特定类型 Provider 的便捷方法。
