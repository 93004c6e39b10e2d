/*
 * Loads a 64 by 48 PNG into a view at 32 by 24 and follows one bitmap through the loader. The
 * bitmap is shown downsampled, handed from the memory cache to a second view at once, and moved
 * into the bitmap pool when memory is trimmed. A helper polls until a BitmapDrawable appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Waits up to 500 rounds of 10 ms; if nothing arrives, the cast or getBitmap below fails with
     * ClassCastException or NullPointerException.
     */
    private static Bitmap shown(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void pictureIsLoadedDownsampledShownCachedAndPooled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageView view = new ImageView(app);
        // override asks for 32 by 24, half of each side of the 64 by 48 file, so the shown bitmap
        // must have exactly that size.
        ImageLoader.with(view).load(file.getPath()).override(32, 24).into(view);
        Bitmap bitmap = shown(view);
        assertEquals(32, bitmap.getWidth());
        assertEquals(24, bitmap.getHeight());

        // The second request is answered from the memory cache, at once.
        ImageView again = new ImageView(app);
        ImageLoader.with(again).load(file.getPath()).override(32, 24).into(again);
        // assertSame shows the cached bitmap object itself is reused rather than decoded again,
        // and no polling precedes this check.
        assertSame(bitmap, ((BitmapDrawable) again.getDrawable()).getBitmap());

        // The manifest's module set the pool; what the memory cache gives up goes into it.
        ImageLoader loader = ImageLoader.get(app);
        assertTrue(loader.bitmapPool instanceof LruBitmapPool);
        // Trimming at level 80 must move the cached bitmap into the pool, so getDirty with the
        // same size and config returns that very object.
        loader.memoryCache.trimMemory(80);
        assertSame(bitmap, loader.bitmapPool.getDirty(32, 24, Bitmap.Config.ARGB_8888));
    }
}
