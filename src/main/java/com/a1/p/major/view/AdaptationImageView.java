/*
 * Sizes an image view so its height follows the source image's aspect ratio at whatever width the
 * parent gives. The source width and height live in two fields that each image or background
 * setter updates before handing off to the superclass, and onMeasure reads them to derive the
 * height. The first values come from a bounds-only decode of a resource id read from styled
 * attributes in the constructor. If that id is absent, onMeasure falls back to the bitmap of the
 * current drawable. setWidthAndHeight lets callers supply the dimensions directly and asks for a
 * new layout.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.TimingLogger;
import unnamed.AttrIds;

/**
 * 根据内容自适应大小的ImageView
 * */
public class AdaptationImageView extends AppCompatImageView {
    /**
     * Source image size in pixels; width starts at -1 to mark it unknown, which makes onMeasure
     * look for a bitmap on the drawable instead.
     */
    private int mSrcWidth = -1, mSrcHeight;
    /**
     * Resource id taken from the first entry of AttrIds.ATTRS; it is 0 when the attribute is
     * absent, and init then skips decoding.
     */
    private int mSampleSrc = -1;
    private Context mContext;

    public AdaptationImageView(Context context) {
        this(context, null);
    }
    public AdaptationImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
    public AdaptationImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.ATTRS);
        mSampleSrc = a.getResourceId(0, 0);
        a.recycle();

        // init must run after mSampleSrc is assigned, because it decodes that resource.
        init();
    }

    /**
     * 初始化ImageView内容的实际大小
     * */
    private void init(){
        long currentTimeMillis = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight without allocating pixel memory, so
        // reading the size stays cheap.
        options.inJustDecodeBounds = true;
        if(mSampleSrc != 0){
            BitmapFactory.decodeResource(mContext.getResources(), mSampleSrc, options);
            mSrcHeight = options.outHeight;
            mSrcWidth = options.outWidth;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080400L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is taken from the spec size as given, whatever the spec's mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if(mSrcWidth == -1 || mSrcHeight == -1){//如果无法根据背景图来获取真实图片大小，则通过view中显示的Bitmap计算出
            Drawable d = getDrawable();
            // Only a BitmapDrawable whose bitmap is present and not recycled is used; otherwise
            // the stored size stays as it was.
            if(d != null && d instanceof BitmapDrawable){
                Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
                if(bitmap != null && !bitmap.isRecycled()){
                    mSrcWidth = bitmap.getWidth();
                    mSrcHeight = bitmap.getHeight();
                }
            }
        }
        // Height keeps the source aspect ratio; for example, width 1080 with a 540x960 source
        // gives 1.0 * 1080 / 540 * 960 = 1920. Starting from 1.0 makes the division run in double,
        // so the ratio is not truncated by integer division.
        setMeasuredDimension(width, (int)(1.0 * width / mSrcWidth * mSrcHeight));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080400L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    @Override
    public void setBackgroundDrawable(final Drawable bg){
        long currentTimeMillis = System.currentTimeMillis();
        //如果是动画，取动画的第一帧将Bitmap的大小
        if(bg != null && bg instanceof AnimationDrawable){
            AnimationDrawable anim = (AnimationDrawable)bg;
            // An animation with no frames, or a first frame that is not a live bitmap, leaves the
            // stored size unchanged.
            if(anim.getNumberOfFrames() > 0){
                Drawable first = anim.getFrame(0);
                if(first != null && first instanceof BitmapDrawable){
                    Bitmap bitmap = ((BitmapDrawable)first).getBitmap();
                    if(bitmap != null && !bitmap.isRecycled()){
                        mSrcWidth = bitmap.getWidth();
                        mSrcHeight = bitmap.getHeight();
                    }
                }
            }
        }

        super.setBackgroundDrawable(bg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080400L) {
            TimingLogger.log(l, "", System.out);
        }
    }
    @Override
    public void setImageBitmap(final Bitmap bitmap){
        long currentTimeMillis = System.currentTimeMillis();
        // A null or recycled bitmap keeps the previous size in place, while the superclass still
        // receives it.
        if(bitmap != null && !bitmap.isRecycled()){
            mSrcWidth = bitmap.getWidth();
            mSrcHeight = bitmap.getHeight();
        }

        super.setImageBitmap(bitmap);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080400L) {
            TimingLogger.log(l, "", System.out);
        }
    }
    @Override
    public void setImageResource(int resid) {
        long currentTimeMillis = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds are read from the resource before the superclass loads it, so the next measure
        // uses the new image's size.
        BitmapFactory.decodeResource(mContext.getResources(), resid, options);
        mSrcHeight = options.outHeight;
        mSrcWidth = options.outWidth;

        super.setImageResource(resid);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080400L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    public void setWidthAndHeight(final int width, final int height){
        long currentTimeMillis = System.currentTimeMillis();
        mSrcWidth = width;
        mSrcHeight = height;

        // requestLayout makes onMeasure run again with the new ratio, and invalidate redraws at
        // the new size.
        requestLayout();
        invalidate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080400L) {
            TimingLogger.log(l, "", System.out);
        }
    }
}
