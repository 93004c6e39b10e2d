/*
 * Keeps a static registry of ad networks and one lazily created source and factory per network
 * key. load registers a network and starts it at once if a PluginLoader already exists; create
 * makes that single instance for a configuration, and initialize starts every network registered
 * so far. createLoaders asks every factory for a loader for a unit and gathers the non-null
 * results.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad networks that the Initializers register, their sources started with the app's configuration, and their
 * factories asked for the loader of a unit.
 */
public final class PluginLoader {

    private static final String TAG = "PluginLoader";

    /**
     * Keyed by PluginInfo.getKey(), so registering the same key again replaces the earlier entry.
     */
    public static final Map<String, PluginInfo> registry = new ConcurrentHashMap<>();
    /**
     * Caches one source and one factory per key. Once created, they are reused by every
     * PluginLoader instance, even after the configuration changes.
     */
    private static final Map<String, AdSlot2> sources = new ConcurrentHashMap<>();
    private static final Map<String, AdLoaderFactory4> factories = new ConcurrentHashMap<>();

    public static volatile PluginLoader pluginInstance;

    private final ConfigHolder4 config;

    private PluginLoader(ConfigHolder4 config) {
        this.config = config;
    }

    /** Registers a network; its source starts when the app's configuration is there. */
    public static void load(PluginInfo info) {
        // Entries without a factory class never reach the registry, so factoryOf can rely on a
        // non-null factoryClass.
        if (info == null || info.factoryClass == null) {
            return;
        }
        registry.put(info.getKey(), info);
        // Read once into a local so that a concurrent create() cannot swap the instance between
        // the check and the call. Networks registered before create() start later through
        // initialize().
        PluginLoader instance = pluginInstance;
        if (instance != null) {
            instance.start(info);
        }
    }

    public static PluginLoader getInstance() {
        return pluginInstance;
    }

    public static synchronized PluginLoader create(ConfigHolder4 config) {
        // Compares by reference: a different config object replaces the instance, but the cached
        // sources keep their earlier initialization.
        if (pluginInstance == null || pluginInstance.config != config) {
            pluginInstance = new PluginLoader(config);
        }
        return pluginInstance;
    }

    /** Starts the source of every registered network. */
    public void initialize() {
        for (PluginInfo info : registry.values()) {
            start(info);
        }
    }

    public void execute() {
        initialize();
    }

    private void start(PluginInfo info) {
        AdSlot2 source = sourceOf(info);
        Context context = AppHelper.getApplication();
        // isLoaded stops a source from being initialized twice. A null application context skips
        // the start, so a later initialize() can still start it.
        if (source != null && context != null && !source.isLoaded()) {
            source.initialize(context, config, null);
        }
    }

    public static AdSlot2 sourceOf(PluginInfo info) {
        if (info.configClass == null || !AdSlot2.class.isAssignableFrom(info.configClass)) {
            return null;
        }
        // If newInstance fails and returns null, ConcurrentHashMap stores nothing, so the next
        // call tries to create it again.
        return sources.computeIfAbsent(info.getKey(), key -> newInstance(info.configClass, AdSlot2.class));
    }

    public static AdLoaderFactory4 factoryOf(PluginInfo info) {
        // Precondition: factoryClass is non-null, which load guarantees for every registry entry.
        if (!AdLoaderFactory4.class.isAssignableFrom(info.factoryClass)) {
            return null;
        }
        return factories.computeIfAbsent(info.getKey(), key -> newInstance(info.factoryClass, AdLoaderFactory4.class));
    }

    /** The loaders that the registered networks build for a unit; a network that does not serve it builds none. */
    public static List<AdLoader> createLoaders(Context context, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        List<AdLoader> loaders = new ArrayList<>();
        for (PluginInfo info : registry.values()) {
            AdLoaderFactory4 factory = factoryOf(info);
            if (factory == null) {
                continue;
            }
            // Networks without a source class get null here, and their factory is called anyway.
            AdLoader loader = factory.createLoader(context, sourceOf(info), unit, listener, viewState, codeId);
            if (loader != null) {
                loaders.add(loader);
            }
        }
        return loaders;
    }

    private static <T> T newInstance(Class<?> type, Class<T> as) {
        try {
            // Needs a no-argument constructor. Any reflection failure or cast failure is logged
            // and turned into null, so one broken network does not stop the others.
            return as.cast(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "cannot create " + type.getName(), e);
            return null;
        }
    }
}
