/*
 * Builds and caches an Android Path outlining an ellipse whose dimensions and offset come from two
 * keyframe animations registered on the owning layer. The constructor subscribes to both
 * animations, so a value change reaches onValueChanged, which drops the cache and asks the
 * drawable to redraw. getPath then rebuilds the path lazily on its next call. Trim paths gathered
 * by setContents sit in the group that receives each rebuilt path, and dispatchItem swaps value
 * callbacks onto the animations.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class EllipseContent
        implements
        ImageTypeHandler,
        BaseKeyframeAnimation.AnimationListener,
        PathSource {

    public final StyleContext lottieDrawable;
    public final String name;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;

    // path
    public final Path path = new Path();
    public final ShapeModel shapeData;
    public PathContentGroup trimPathContentGroup = new PathContentGroup();
    public boolean pathValid;

    public EllipseContent(StyleContext lottieDrawable, ShapeLayer layer, ShapeModel ellipse) {
        this.name = ellipse.name;
        this.lottieDrawable = lottieDrawable;
        // positionAnimation is built from the model's size and sizeAnimation from its position.
        // getPath reads them the same way, taking width and height from positionAnimation and the
        // offset from sizeAnimation.
        this.positionAnimation = ellipse.size.createAnimation();
        this.sizeAnimation = ellipse.position.createAnimation();
        this.shapeData = ellipse;
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        positionAnimation.listeners.add(this);
        sizeAnimation.listeners.add(this);
    }

    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The cached path is returned until onValueChanged clears pathValid; a hidden shape caches
        // an empty path.
        if (pathValid) {
            return path;
        }

        path.reset();

        if (shapeData.hidden) {
            pathValid = true;
            return path;
        }

        PointF size = positionAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;

        // This is the usual ratio for drawing a quarter ellipse as one cubic Bézier. For a size of
        // 100 by 60, halfWidth 50 and halfHeight 30 give control offsets of about 27.6 and 16.6.
        float k = 0.55228f; // CIRCLE_CTRL_POINT
        float cpW = halfWidth * k;
        float cpH = halfHeight * k;

        path.reset();

        // Both branches start at the top point and sweep four quarter arcs around the origin back
        // to it; the reversed branch heads left first and the default heads right first.
        if (shapeData.reversed) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - cpW, -halfHeight, -halfWidth, 0 - cpH, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + cpH, 0 - cpW, halfHeight, 0, halfHeight);
            path.cubicTo(0 + cpW, halfHeight, halfWidth, 0 + cpH, halfWidth, 0);
            path.cubicTo(halfWidth, 0 - cpH, 0 + cpW, -halfHeight, 0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + cpW, -halfHeight, halfWidth, 0 - cpH, halfWidth, 0);
            path.cubicTo(halfWidth, 0 + cpH, 0 + cpW, halfHeight, 0, halfHeight);
            path.cubicTo(0 - cpW, halfHeight, -halfWidth, 0 + cpH, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 - cpH, 0 - cpW, -halfHeight, 0, -halfHeight);
        }

        PointF position = sizeAnimation.getValue();
        // Moves the origin-centred ellipse to the animated position.
        path.offset(position.x, position.y);
        path.close();

        trimPathContentGroup.addPath(path);

        pathValid = true;
        return path;

    }

    public void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onScrollChanged(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    public void setContents(List<ImageStreamParser> contentsBefore, List<ImageStreamParser> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ImageStreamParser content = contentsBefore.get(i);
            // Only simultaneous trim paths before this shape are collected, and contentsAfter is
            // not read.
            if (content instanceof ShapeTrimPath) {
                ShapeTrimPath trimPath = (ShapeTrimPath) content;
                if (trimPath.type == ShapeMergeConfig.MergeMode.SIMULTANEOUSLY) {
                    trimPathContentGroup.items.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public <T> void dispatchItem(T property, ValueCallback2<T> callback) {
        // Properties are matched by reference, and the callback is cast unchecked to a PointF
        // callback.
        if (property == PropertyKeys.POSITION) {
            positionAnimation.valueCallback = (ValueCallback2<PointF>) callback;
        } else if (property == PropertyKeys.SIZE) {
            sizeAnimation.valueCallback = (ValueCallback2<PointF>) callback;
        }
    }

}
