/*
 * Builds and installs the process-wide image loader configuration, then prepares a cache folder
 * holding a key file. init fills an ImageLoaderConfiguration.Builder with a fixed disk cache, a
 * downloader that swallows I/O errors, two executors and defaults for anything still unset, then
 * installs it into the ImageLoader2 singleton. getConfig hands out display options built once in
 * the static block. Each timed section passes its elapsed milliseconds to TimingLogger only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class ImageLoaderInitializer {

    public static final DisplayOptions config;

    static {
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        config = builder.build();
    }

    public static DisplayOptions getConfig() {
        long start = System.currentTimeMillis();

        DisplayOptions opts = config;

        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1793199086745L) {
            TimingLogger.printElapsed(executionTime, "", System.out);
        }

        return opts;
    }

    public static void init(Context appContext) {
        long start = System.currentTimeMillis();

        ImageLoader2 imageLoader = ImageLoader2.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(appContext);

        LruDiskCache internalCache = new LruDiskCache(
                new File(PathConfig.Directories.cacheDirectory),
                null,
                new FileNameGenerator()
        );

        // The disk cache set next brings its own file name generator, so an earlier generator
        // would overlap with it; that case is only logged as a warning.
        if (builder.diskCacheFileNameGenerator != null) {
            LogUtil.log(Log.WARN, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other", new Object[0]);
        }
        builder.diskCache = internalCache;

        builder.downloader = new BaseImageDownloader(appContext) {
            @Override
            public InputStream getStream(String str, Object obj) throws IOException {
                long start = System.currentTimeMillis();
                InputStream inputStream;
                try {
                    inputStream = super.getStream(str, obj);
                } catch (IOException e) {
                    long j2 = System.currentTimeMillis() - start;
                    if (j2 > 1793199086745L) {
                        TimingLogger.printElapsed(j2, "", System.out);
                    }
                    return null;
                }
                long j2 = System.currentTimeMillis() - start;
                if (j2 > 1793199086745L) {
                    TimingLogger.printElapsed(j2, "", System.out);
                }
                return inputStream;
            }
        };

        // An executor supplied earlier is kept and marked custom; otherwise one is created from
        // the builder's processing type. The cached-image executor below follows the same rule on
        // its own.
        Executor executor = builder.taskExecutor;
        if (executor == null) {
            executor = ApkChannelUtils.createExecutor(3, 3, builder.tasksProcessingType);
            builder.taskExecutor = executor;
        } else {
            builder.customExecutor = true;
        }

        if (builder.taskExecutorForCachedImages == null) {
            executor = ApkChannelUtils.createExecutor(3, 3, builder.tasksProcessingType);
            builder.taskExecutorForCachedImages = executor;
        } else {
            builder.customExecutorForCachedImages = true;
        }

        // Runs only when no disk cache is set: it prefers a uil-images subfolder of the cache
        // directory, keeps the directory itself when that subfolder neither exists nor can be
        // made, and pairs it with a second cache directory lookup.
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new DiskFileNameGenerator();
            }
            Context context = builder.context;
            DiskFileNameGenerator diskCache = builder.diskCacheFileNameGenerator;

            File diskCache2 = ApkChannelUtils.getCacheDirectory(context, false);
            File newCacheDir = new File(diskCache2, "uil-images");
            if (newCacheDir.exists() || newCacheDir.mkdir()) {
                diskCache2 = newCacheDir;
            }
            File reserveCacheDir = ApkChannelUtils.getCacheDirectory(context, true);
            builder.diskCache = new LruDiskCache(reserveCacheDir, diskCache2, diskCache);
        }

        // Sizes the memory cache at one eighth of the app heap limit in bytes, using the large
        // limit when the manifest asks for a large heap; a memoryClass of 192 gives 192 × 1048576
        // / 8 = 25165824 bytes.
        if (builder.memoryCache == null) {
            Context context2 = builder.context;
            ActivityManager activityManager = (ActivityManager) context2.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            boolean z = true;
            if ((context2.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) == 0) {
                z = false;
            }
            if (z) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            builder.memoryCache = new LruMemoryCache(1048576 * memoryClass / 8);
        }

        if (builder.downloader == null) {
            Context context3 = builder.context;
            builder.downloader = new BaseImageDownloader(context3);
        }

        if (builder.memoryCacheHolder == null) {
            builder.memoryCacheHolder = new MemoryCacheHolder(false);
        }

        // Falls back to fresh default display options, a separate object from the shared config.
        if (builder.defaultDisplayImageOptions == null) {
            builder.defaultDisplayImageOptions = new DisplayOptions.Builder().build();
        }

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(builder, null);

        // Locks the singleton so that concurrent init calls cannot both install an engine; only
        // the first configuration takes effect, and later ones are logged and dropped.
        synchronized (imageLoader) {
            if (imageLoader.configuration == null) {
                LogUtil.info("Initialize ImageLoader with configuration", new Object[0]);
                imageLoader.engine = new ImageLoaderEngine(configuration);
                imageLoader.configuration = configuration;
            } else {
                LogUtil.log(Log.WARN, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.",
                        new Object[0]);
            }
        }

        String path = PathConfig.Directories.cacheDirectory;
        String str = Constants.KEY;

        long startTime = System.currentTimeMillis();
        File dir = new File(path);
        // The mkdirs result is not checked; if it fails, createNewFile below throws, and that
        // exception is printed rather than passed on.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name comes from StringDecoder; an existing file is left as it is, so repeated
        // init calls do not recreate it.
        File keyFile = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!keyFile.exists()) {
            try {
                keyFile.createNewFile();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1793199086756L) {
            TimingLogger.printElapsed(executionTime, "", System.out);
        }

        // Measures the whole init call from its first line, including the key file work already
        // timed above.
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1793199086745L) {
            TimingLogger.printElapsed(elapsed, "", System.out);
        }
    }
}
// ImageLoaderInitializer 类配置并初始化图像加载框架 Universal Image Loader 所需的设置，包括缓存策略、线程池和下载器，同时提供一个获取默认显示选项的接口。
