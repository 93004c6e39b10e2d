package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

import unnamed.Transformation;

/**
 * Stand-in for Glide 4.12's GifDrawable, whose state the app's copies read but the served AAR keeps
 * private: the GIF's bytes and its first frame (transformed when a frame transformation is set), drawn
 * still.
 */
public class GifDrawable extends Drawable {

    /**
     * Unlike Glide's GifDrawable, this class does not implement Animatable, so callers cannot
     * start or stop it.
     */
    public final GifState state;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(ByteBuffer buffer, Bitmap firstFrame) {
        state = new GifState(new GifFrameLoader(buffer, firstFrame));
    }

    public Bitmap getFirstFrame() {
        return state.frameLoader.firstFrame;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(getFirstFrame(), null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class GifState {
        public final GifFrameLoader frameLoader;

        public GifState(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public static final class GifFrameLoader {
        public final ByteBuffer buffer;
        public Bitmap firstFrame;
        public Transformation<Bitmap> transformation;

        public GifFrameLoader(ByteBuffer buffer, Bitmap firstFrame) {
            this.buffer = buffer;
            this.firstFrame = firstFrame;
        }

        public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
            this.transformation = transformation;
            this.firstFrame = firstFrame;
        }

        public ByteBuffer getBuffer() {
            return buffer.asReadOnlyBuffer();
        }
    }
}
