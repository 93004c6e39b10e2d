/*
 * Runs a zoom animation: each run maps the time since construction through the owner's duration
 * and interpolator, divides the lerp result by the current scale so update receives a relative
 * factor, applies it around endX, endY, and reposts itself.
 */
package unnamed;

//* 缩放动画的工具
public class AdRequestParams2 implements Runnable {

    //* 所属的 ImageView
    public final ZoomImageView owner;
    //* 缩放的中心坐标
    public final float endX;
    public final float endY;
    //* 开始时间
    public final long startTime;
    //* 起始和目标缩放比例
    public final float startX;
    public final float startY;

    public AdRequestParams2(ZoomImageView owner, final float x, final float y, final float endX, final float endY) {
        this.owner = owner;
        this.endX = endX;
        this.endY = endY;
        startTime = System.currentTimeMillis();
        startX = x;
        startY = y;
    }

    @Override
    public void run() {
        //* 缩放进度
        final float t = Math.min(1f, (System.currentTimeMillis() - startTime) * 1f / owner.duration);
        //* 获取插值器计算后的进度
        final float interpolation = owner.interpolator.getInterpolation(t);
        //* 获取缩放尺寸
        final float newScale = TimingLogger.lerp(startY, startX, interpolation, startX) / owner.getScale();
        //* 缩放
        owner.target.update(newScale, endX, endY);
        //* 如果进度小于 1， 则继续 post 执行
        if (interpolation < 1f) {
            // Progress is clamped to 1 first: with a 300 ms duration, 150 ms elapsed gives t = 0.5
            // and any later time gives t = 1, so posting stops once the interpolator returns 1.
            owner.view.postOnAnimation(this);
        }
    }
}
