/*
 * Holds only the Callback that receives the loaded ImageData with its ImageSource, or a plain
 * failure.
 */
package com.lorradex.image;

import com.lorradex.cache.ImageSource;
import com.lorradex.media.ImageData;

/** Told how the SDK's image load ended. */
public final class ImageLoader {
    public interface Callback {
        void onSuccess(ImageData data, ImageSource source);

        void onFailure();
    }
}
