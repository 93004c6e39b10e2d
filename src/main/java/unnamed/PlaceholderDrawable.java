/*
 * Abstract drawable base whose subclasses draw with one shared anti-aliased fill Paint, preset to
 * opaque grey. Alpha and color filter changes are applied straight to that paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PlaceholderDrawable extends Drawable {
  public Paint paint;

  public PlaceholderDrawable() {
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(0xffaaaaaa);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    // Reported as translucent regardless of the alpha or color that is set.
    return PixelFormat.TRANSLUCENT;
  }
}
