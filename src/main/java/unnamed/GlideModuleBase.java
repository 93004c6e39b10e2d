/*
 * Base for modules that adjust the image loader's builder before its first use; applyOptions does
 * nothing unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

/**
 * An image-loading module: the application names it in its manifest, as a meta-data entry whose value is
 * "GlideModule", and the loader lets it set the caches and pools before it is first used.
 */
public abstract class GlideModuleBase {

    public void applyOptions(Context context, ProductFactory builder) {
    }
}
