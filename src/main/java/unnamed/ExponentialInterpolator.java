package unnamed;

import android.view.animation.Interpolator;

/**
 * An {@link Interpolator} that eases along an exponential curve, normalized so that an input of 1 maps to 1.
 *
 * @see Interpolator
 */
public class ExponentialInterpolator implements Interpolator
{
  public static final float NORMALIZATION = 1F / curve(1F);
  public static final float OFFSET        = 1F - curve(1F) * NORMALIZATION;

  public static float curve(float x)
  {
    x *= 8F;
    return x < 1F ? x - (1F - (float) Math.exp(-x)) : PerfLogger.blend(1F, (float) Math.exp(1F - x), 0.63212055F, 0.36787945F);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public float getInterpolation(float x)
  {
    float exponential = NORMALIZATION * curve(x);
    return exponential > 0F ? exponential + OFFSET : exponential;
  }
}
