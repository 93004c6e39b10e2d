/*
 * Implementations take a decoded resource and return a new DecodeResult for the given target width
 * and height.
 */
package unnamed;

import android.content.Context;

/** Changes a decoded resource (crops, rounds …); its key tells the changed resources apart in the caches. */
public interface Transformation<T> extends CacheKey {

    DecodeResult<T> transform(Context context, DecodeResult<T> resource, int outWidth, int outHeight);
}
