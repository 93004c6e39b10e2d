/*
 * Interface adding two methods to ImageStreamParser: one fills a RectF given a Matrix and a flag,
 * the other draws on a Canvas with a Matrix and an int.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface TransformLayer extends ImageStreamParser {
  void transformBounds(RectF paramRectF, Matrix paramMatrix, boolean paramBoolean);
  
  void drawWithMatrix(Canvas paramCanvas, Matrix paramMatrix, int paramInt);
}
