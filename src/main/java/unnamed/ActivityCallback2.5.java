/*
 * Runs a fling frame by frame: each run advances the OverScroller, shifts the owner's matrix
 * against the scroller's movement since the previous frame, reapplies the matrix and reposts
 * itself until the scroller stops.
 */
package unnamed;

import android.content.Context;
import android.widget.OverScroller;

//* 惯性滑动的工具
public class ActivityCallback2 implements Runnable{

    //* 记录上一次的 x
    public int lastX;
    //* 记录上一次的 y
    public int lastY;
    //* 所属的 ImageView
    public final ZoomImageView owner;
    //* 滚动
    public final OverScroller scroller;

    public ActivityCallback2(Context context, ZoomImageView owner) {
        this.owner = owner;
        scroller = new OverScroller(context);
    }

    @Override
    public void run() {
        //* 如果已经结束, 那么直接 return
        if (scroller.isFinished()) {
            return;
        }
        //* 计算结果
        if(scroller.computeScrollOffset()){
            //* 获取滚动偏移
            final int x = scroller.getCurrX();
            // The shift is last minus current, so a move from 0 to 30 translates the image by -30;
            // lastX and lastY must therefore hold the scroller's start position before the first
            // run.
            final int y = scroller.getCurrY();
            //* 移动图片
            owner.matrix.postTranslate(lastX - x, lastY - y);
            //* 重新应用矩阵
            owner.applyMatrix();

            //* 记录最后的坐标
            lastX = x;
            lastY = y;

            //* 请求下一次 ActivityCallback2 的执行
            owner.view.postOnAnimation(this);
        }

    }
}
