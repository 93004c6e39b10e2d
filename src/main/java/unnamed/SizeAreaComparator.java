/*
 * Orders Size objects by ascending area, using one shared instance.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
  public static final SizeAreaComparator INSTANCE = new SizeAreaComparator();
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    Size size1 = (Size) paramObject1;
    Size size2 = (Size) paramObject2;
    // Areas are computed as long to avoid int overflow. Example: 4x3 against 2x5 gives 12 − 10 =
    // 2, and signum returns 1.
    return Long.signum((long) size1.getWidth() * size1.getHeight() - (long) size2.getWidth() * size2.getHeight());
  }
}
