/*
 * Gesture callbacks for the zoomable image: a long press calls the owner's long-click listener
 * with the owner's view, and a fling goes to the owner's gesture listener only when one is set,
 * the scale is at most 1 and both events have a single pointer; in every other case the fling is
 * reported as unhandled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

//* 手势监听器
public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ZoomImageView owner;

    public ZoomGestureListener(ZoomImageView owner) {
        this.owner = owner;
    }

    //* 长按事件, 长按图像
    @Override
    public void onLongPress(final MotionEvent e) {
        //* 如是 有长按回调, 则 longClickListener
        View.OnLongClickListener listener = owner.longClickListener;
        if (listener != null) {
            listener.onLongClick(owner.view);
        }
    }

    //* 快速滑动事件
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        //* 有手势监听器的前提下
        if (owner.gestureListener != null) {
            //* 如果图片缩放后尺寸大于 1, 则禁用手势滑动
            if (owner.getScale() > 1f) {
                return false;
            }
            //* 如果触点的数量大于一个, 则不响应
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }
            return owner.gestureListener.onFling(e1, e2, velocityX, velocityY);
        }
        return false;
    }
}
