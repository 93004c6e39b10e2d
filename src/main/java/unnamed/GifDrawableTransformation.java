/*
 * Adapts a bitmap transformation to animated GIF drawables. It runs the transformation on the
 * first frame only, then hands the transformation and the transformed frame to the drawable's
 * frame loader, and keeps the same drawable resource. Equality, hash and digest all delegate to
 * the wrapped transformation, so two wrappers around equal transformations count as the same
 * transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
  public final Transformation<Bitmap> transformation;

  public GifDrawableTransformation(Transformation<Bitmap> transformation) {
    Objects.requireNonNull(transformation, "Argument must not be null");
    this.transformation = transformation;
  }

  @Override
  public DecodeResult<GifDrawable> transform(
      Context context, DecodeResult<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();


    BitmapPool bitmapPool = ImageLoader.get(context).bitmapPool;


    Bitmap firstBitmap = drawable.getFirstFrame();

    // The first frame is wrapped with the context's bitmap pool so it can be passed to a
    // transformation that takes bitmap resources.
    BitmapResource1 bitmapResource = new BitmapResource1(firstBitmap, bitmapPool);
    DecodeResult<Bitmap> transformed = this.transformation.transform(context, bitmapResource, outWidth, outHeight);
    // The wrapper is recycled only when the transformation returned a different resource. If the
    // transformation returned the wrapper itself, that resource is the result still read below, so
    // it is kept.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }


    Bitmap transformedFrame = transformed.get();
    // The caller gets back the original resource; the transformation takes effect through the
    // frame loader, which receives both the transformation and the transformed first frame.
    drawable.state.frameLoader.setFrameTransformation(transformation, transformedFrame);
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    transformation.updateDigest(messageDigest);
  }
}
