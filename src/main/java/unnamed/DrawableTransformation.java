/*
 * Lets a bitmap transformation apply to drawables. transform converts the drawable to a pooled
 * bitmap, runs the wrapped transformation on it, and wraps a changed result back as a drawable.
 * Equality, hashing and the digest follow the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * A {@link Transformation} for {@link Drawable}s that leverages a
 * wrapped {@link Transformation} for {@link Bitmap}s by extracting a {@link Bitmap} from the
 * {@link Drawable}, transforming it, and returning a transformed {@link Drawable}.
 */
public class DrawableTransformation implements Transformation<Drawable> {
  public final Transformation<Bitmap> wrapped;
  public final boolean required;

  public DrawableTransformation(Transformation<Bitmap> wrapped, boolean required) {
    this.wrapped = wrapped;
    this.required = required;
  }

  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object o) {
    // Only wrapped is compared, so two instances that differ just in required are equal, which
    // matches hashCode and updateDigest.
    if (o instanceof DrawableTransformation) {
      DrawableTransformation that = (DrawableTransformation) o;
      return this.wrapped.equals(that.wrapped);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return this.wrapped.hashCode();
  }

  @Override
  @SuppressWarnings("unchecked")
  public DecodeResult<Drawable> transform(Context context, DecodeResult<Drawable> resource, int outWidth,
      int outHeight) {
    BitmapPool bitmapPool = ImageLoader.get(context).bitmapPool;
    Drawable drawable = resource.get();
    DecodeResult<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(
        bitmapPool, drawable, outWidth, outHeight);
    if (bitmapResource != null) {
      DecodeResult<Bitmap> transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
      // An unchanged result means nothing was transformed, so the converted bitmap is recycled and
      // the original drawable resource is returned as is.
      if (!transformed.equals(bitmapResource)) {
        return (DecodeResult<Drawable>) (DecodeResult<?>) LazyBitmapDrawableResource.obtain(context.getResources(), transformed);
      } else {
        transformed.recycle();
        return resource;
      }
    } else if (!required) {
      return resource;
    } else {
      throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
    }
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    wrapped.updateDigest(messageDigest);
  }
}
