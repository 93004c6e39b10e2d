/*
 * Works out byte budgets for the memory cache and the bitmap pool from the screen's size and the
 * app's memory class. Each budget is a number of full screens at 4 bytes per pixel. If the two
 * together pass 40% of the memory class, that cap is split between them in the same ratio as their
 * screen counts.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes the memory cache and the bitmap pool in screens of pictures, within 40% of the app's memory class.
 */
public class MemorySizeCalculator {

    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public MemorySizeCalculator(Builder builder) {
        DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
        // Bytes of one full-screen picture at 4 bytes per pixel.
        int screenSize = metrics.widthPixels * metrics.heightPixels * 4;
        ActivityManager activityManager = (ActivityManager) builder.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Memory class is in megabytes, so 256 gives a cap of about 107 million bytes.
        int maxSize = Math.round(activityManager.getMemoryClass() * 1024 * 1024 * 0.4f);
        int poolSize = Math.round(screenSize * builder.bitmapPoolScreens);
        int cacheSize = Math.round(screenSize * builder.memoryCacheScreens);
        if (poolSize + cacheSize <= maxSize) {
            memoryCacheSize = cacheSize;
            bitmapPoolSize = poolSize;
        } else {
            // Splits the cap in screen units. With 4 pool screens, 2 cache screens and a 60 MB
            // cap, part is 10 MB, so the cache gets 20 MB and the pool 40 MB.
            float part = maxSize / (builder.bitmapPoolScreens + builder.memoryCacheScreens);
            memoryCacheSize = Math.round(part * builder.memoryCacheScreens);
            bitmapPoolSize = Math.round(part * builder.bitmapPoolScreens);
        }
    }

    public static final class Builder {
        public final Context context;
        /**
         * Defaults are four screens for the pool and two for the cache.
         */
        public float bitmapPoolScreens = 4f;
        public float memoryCacheScreens = 2f;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
