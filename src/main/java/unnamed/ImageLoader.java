/*
 * Keeps one process-wide loader, built lazily by get. Modules named in the manifest's meta-data
 * adjust a ProductFactory before it builds the instance. with() hands out one Fetcher per Context.
 * These are kept in a WeakHashMap, so an entry can be dropped once its Context is no longer held
 * elsewhere. The view and fragment variants resolve to a Context and share that Context's Fetcher.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's image loader: {@code with(screen).load(model).into(view)}. Built once, with the modules that
 * the manifest names ({@link GlideModuleBase}) setting its memory cache, bitmap pool and disk cache.
 */
public class ImageLoader {

    /**
     * volatile makes the double-checked lock in get publish a fully built instance to every
     * thread.
     */
    public static volatile ImageLoader instance;

    public final Context context;
    public final Engine engine;
    public final BitmapPool bitmapPool;
    public final EntryCache memoryCache;
    public final Map<Context, Fetcher> fetchers = new WeakHashMap<>();

    public ImageLoader(Context context, Engine engine, BitmapPool bitmapPool, EntryCache memoryCache) {
        this.context = context;
        this.engine = engine;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        memoryCache.setListener(new ObjectPools(bitmapPool));
    }

    public static ImageLoader get(Context context) {
        // The unlocked check skips locking once the instance is built; the second check stops two
        // threads that both saw null from building it twice.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    ProductFactory builder = new ProductFactory();
                    // Modules run in the order the meta-data keySet gives, each with the
                    // application context.
                    for (GlideModuleBase module : modules(context.getApplicationContext())) {
                        module.applyOptions(context.getApplicationContext(), builder);
                    }
                    instance = builder.build(context);
                }
            }
        }
        return instance;
    }

    public static java.util.List<GlideModuleBase> modules(Context context) {
        java.util.List<GlideModuleBase> modules = new java.util.ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return modules;
            }
            for (String key : metaData.keySet()) {
                // Only entries whose value is exactly GlideModule count; the key is the class
                // name, and the class is created through its no-argument constructor.
                if ("GlideModule".equals(metaData.get(key))) {
                    modules.add((GlideModuleBase) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // A missing package entry, or a module class that cannot be found or created, surfaces
            // from get as an IllegalStateException.
            throw new IllegalStateException("Unable to load the image modules", e);
        }
        return modules;
    }

    public static Fetcher with(Context context) {
        ImageLoader loader = get(context);
        // Locked because WeakHashMap is not thread-safe; two callers with one Context get the same
        // Fetcher.
        synchronized (loader.fetchers) {
            Fetcher fetcher = loader.fetchers.get(context);
            if (fetcher == null) {
                fetcher = new Fetcher(loader, null, null, context);
                loader.fetchers.put(context, fetcher);
            }
            return fetcher;
        }
    }

    public static Fetcher with(View view) {
        // Uses the Fetcher of whatever Context the view holds.
        return with(view.getContext());
    }

    public static Fetcher with(Fragment fragment) {
        // Uses the fragment's activity, so fragments of one activity share a Fetcher;
        // requireActivity throws if the fragment is not attached.
        return with(fragment.requireActivity());
    }
}
