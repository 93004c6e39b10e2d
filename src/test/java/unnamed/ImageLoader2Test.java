/*
 * Writes a PNG to the app's files directory and loads it by its file URL through the singleton
 * loader, with the config set at the app's start. It waits for the picture to be shown, then
 * checks that a copy is kept under the cache directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void adPictureIsKeptOnDiskAndShown() throws Exception {
        // The app's start configured the loader (ImageLoaderInitializer.init in BaseApp.onCreate).
        Application app = RuntimeEnvironment.getApplication();
        File source = new File(app.getFilesDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 40 by 30 picture, so the width of 40 checked below shows that this bitmap reached
            // the view.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = Uri.fromFile(source).toString();

        ImageView view = new ImageView(app);
        ImageLoader2.getInstance().load(url, view, ImageLoaderInitializer.getConfig());
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round
        // because the bitmap is set on the view there.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // The cached file is looked up by the name FileNameGenerator gives for the same URL, so
        // loader and test must use the same generator.
        assertTrue(new File(PathConfig.Directories.cacheDirectory, new FileNameGenerator().generate(url)).isFile());
    }
}
