/*
 * Keeps typeface caches keyed by FamilyKey and by name, an image asset folder, and the
 * AssetManager taken from the View used as the drawable callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager {

    public final FamilyKey<String> familyKey = new FamilyKey<>();
    public final Map<FamilyKey<String>, Typeface> typefacesByKey = new HashMap<>();
    public final Map<String, Typeface> typefacesByName = new HashMap<>();
    public String imageAssetsFolder = "";

    public final AssetManager assets;

    public FontAssetManager(Drawable.Callback callback) {
        // For any callback that is not a View, a message is registered with StringRegistry and
        // assets is left null, so users of assets must handle null.
        if (!(callback instanceof View)) {
            // LottieDrawable only supports Views as callbacks.
            StringRegistry.register("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }
}
