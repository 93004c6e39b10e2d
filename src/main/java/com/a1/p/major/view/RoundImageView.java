/*
 * An image view that clips its whole drawing to a rounded rectangle. The constructor reads
 * per-corner radii from XML into radii, and onSizeChanged turns bounds and radii into clipPath.
 * draw then masks the image with that path through two layers and a SRC_IN paint. autoCircle and
 * the custom corners set in code replace the XML radii when the path is rebuilt, with autoCircle
 * taking precedence.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ResourceIds;

/**
 * Clips everything drawn to a rounded rectangle built from radii.
 */
public class RoundImageView extends AppCompatImageView {

    public final Paint maskPaint = new Paint();
    public final Paint shapePaint = new Paint();
    public Path clipPath;
    /**
     * Covers the whole view and is reset to 0,0,w,h on each size change; it also bounds both saved
     * layers.
     */
    public RectF bounds;
    /**
     * Eight values, an x,y pair per corner, clockwise from top-left, as Path.addRoundRect expects.
     */
    public float[] radii;
    public float defaultRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    /**
     * Set by setCusCorner and never cleared, so custom corners stay in force for every later size
     * change unless autoCircle is on.
     */
    public boolean useCustomCorner = false;
    public boolean autoCircle = false;

    public RoundImageView(Context context){
        // A null attribute set leaves every styled value at its default, so all XML radii are 0
        // and the corners are square.
        this(context, null);
    }

    @Override
    public void draw(Canvas canvas){
        // The first layer holds the opaque path. The second layer composites with SRC_IN, so image
        // pixels survive only where the path was drawn, which gives anti-aliased corners.
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        // Draw a path representing the bounds
        canvas.drawPath(clipPath, shapePaint);
        // Create a new Layer over the canvas
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        // Draw the image - this will carry over the shape of the path
        super.draw(canvas);
        // Pop the image layer so it is composited onto the shape
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt only here, so setAutoCircle and setCusCorner take effect at the next
        // size change.
        clipPath.reset();
        bounds.set(0,0,w,h);
        if(autoCircle) {
            // Integer half of the width, so w=120 or w=121 both give 60. The result is a circle
            // only when the view is square.
            float min = w / 2;
            radii = new float[]{min, min, min, min, min, min, min, min};
        } else if(useCustomCorner){
            // Custom corners replace the XML radii. Each corner takes an x,y pair in the order
            // top-left, top-right, bottom-right, bottom-left.
            radii = new float[]{
                    customTopLeft, customTopLeft,
                    customTopRight, customTopRight,
                    customBottomRight, customBottomRight,
                    customBottomLeft, customBottomLeft
            };
        }
        // Because the path was reset first, it holds one outline for the current size; without the
        // reset, outlines from earlier sizes would add up in the same path.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    public void setAutoCircle(boolean auto) {
        autoCircle = auto;
    }

    /**
     * Integer pixel radii, used only when useCustomCorner is true.
     */
    public int customTopLeft;
    public int customTopRight;
    public int customBottomLeft;
    public int customBottomRight;

    /**
     * Sets the same pixel radius on all four corners.
     */
    public void setCusCorner(int radius) {
        useCustomCorner = true;
        useCustomCorner = true;
        customBottomLeft = radius;
        customTopLeft = radius;
        customTopRight = radius;
        customBottomRight = radius;
    }

    /**
     * Sets a pixel radius on each corner.
     */
    public void setCusCorner(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        // Parameters come as topLeft, bottomLeft, topRight, bottomRight, unlike the clockwise
        // order of radii. Example: setCusCorner(10, 0, 10, 0) rounds only the top corners.
        useCustomCorner = true;
        customTopLeft = topLeft;
        customBottomLeft = bottomLeft;
        customTopRight = topRight;
        customBottomRight = bottomRight;
    }

    public RoundImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Indexes are positions in ResourceIds.ROUND_CORNER_ATTRS: 3 and 4 give top-left and
        // top-right, 0 and 1 give bottom-right and bottom-left.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.ROUND_CORNER_ATTRS);
        // Any per-corner attribute that is absent falls back to the radius at index 2, which
        // itself defaults to 0.
        defaultRadius = a.getDimension(2, 0f);
        topLeftRadius = a.getDimension(3, defaultRadius);
        topRightRadius = a.getDimension(4, defaultRadius);
        bottomRightRadius = a.getDimension(0, defaultRadius);
        bottomLeftRadius = a.getDimension(1, defaultRadius);
        // Recycled once all five reads are done; the array must not be read after this.
        a.recycle();
        clipPath = new Path();
        bounds = new RectF();
        // Example: a radius of 8 with only top-left set to 16 gives {16,16,8,8,8,8,8,8}.
        radii = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
        };
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        shapePaint.setAntiAlias(true);
        shapePaint.setDither(true);
        // Opaque black: only the alpha of this fill matters to SRC_IN, so the color never shows.
        shapePaint.setColor(0xFF000000);
        // Custom radii start at zero until setCusCorner is called.
        customBottomRight = customTopRight = customBottomLeft = customTopLeft = 0;
    }
}
