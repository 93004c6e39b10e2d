/*
 * Shows an ad panel inside a container: the panel's own view is reused if it has one, otherwise an
 * ImageView is built from the first image URL and filled asynchronously. bindItem chooses the path
 * and sets url, which loadImage then reads, so bindItem must run first. A successful load posts
 * the bitmap onto the container's message queue, and a failed load is retried once. fitBitmap
 * sizes the container's height from its width and the bitmap's aspect ratio, waiting for a layout
 * pass if the width is still zero.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a1.p.major.view.RoundImageView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageViewLoader extends BaseImageHolder {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ASPECT_FIX = 1;
    public ViewGroup container;
    public String url;
    public int loadCount;
    /**
     * Only ASPECT_FIX keeps the 16:9 height for narrow bitmaps; any other value always uses the
     * bitmap's own ratio.
     */
    public int aspectMode = ASPECT_FIX;
    public boolean circleCrop;
    /**
     * Rounding applies only when this is greater than zero, so the -1 passed by the other
     * constructors disables it.
     */
    public int cornerRadius;
    public boolean customCorners;
    public int cornerTopLeft;
    public int cornerBottomLeft;
    public int cornerTopRight;
    public int cornerBottomRight;

    public ImageViewLoader(ViewGroup container) {
        this(container, false, -1);
    }

    public ImageViewLoader(ViewGroup container, boolean circleCrop, int cornerRadius) {
        this.container = container;
        this.circleCrop = circleCrop;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Sets cornerRadius to -1 and customCorners to true so that bindItem reaches the per-corner
     * branch; the four values are stored by name, not by parameter position.
     */
    public ImageViewLoader(ViewGroup container, int cornerTopLeft, int cornerTopRight, int
            cornerBottomRight, int cornerBottomLeft) {
        this.container = container;
        this.circleCrop = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        loadCount = 0;
    }

    @Override
    public void bindItem(AbstractAdPanel<?> adPanel) {

        if (container == null || adPanel == null) {
            return;
        }
        // A non-null panel view takes priority, and the image URLs are then ignored.
        View adView = adPanel.getAdView2();
        if (adView == null) {
            List<String> imageUrls = adPanel.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }

            final ImageView target;
            // Shape priority: circle crop first, then a uniform radius, then per-corner radii,
            // otherwise a plain ImageView.
            if (circleCrop) {
                RoundImageView temp = new RoundImageView(container.getContext());
                target = temp;
                temp.setAutoCircle(true);
            } else if (cornerRadius > 0) {
                RoundImageView temp = new RoundImageView(container.getContext());
                target = temp;
                temp.setCusCorner(cornerRadius);
            } else if (customCorners) {
                RoundImageView temp = new RoundImageView(container.getContext());
                target = temp;
                temp.setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight,
                        cornerBottomRight);
            } else {
                target = new ImageView(container.getContext());
            }

            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the first URL is loaded, and it is kept in the field because loadImage and its
            // retry read it from there.
            url = imageUrls.get(0);
            loadImage(new ImageLoadListener() {
                @Override
                public void onLoadingComplete(String url, View v, final Bitmap bitmap) {
                    container.post(new BitmapRunnable(ImageViewLoader.this, bitmap, target));
                }

                @Override
                public void onLoadingFailed(String url, View v, FailReason reason) {
                    // The counter is reset only in the constructors, so it counts failures over
                    // the loader's whole life: the first failure makes it 1 and retries, and the
                    // second makes it 2 and stops.
                    loadCount++;
                    // 重试机制，
                    if (loadCount <= 1) { // 总共加载2次
                        loadImage(this);
                    }
                }
            });
            container.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
        } else {
            AdLoadHelper.removeFromParent(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams
                            .MATCH_PARENT);
            // The panel's view is detached from any previous parent first, because a view with a
            // parent cannot be added to another one.
            adView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this,
                    adView));
        }
    }

    public boolean layoutListenerAdded = false;
    /**
     * Shared with the layout callback so that fitBitmap is rerun from a layout change at most once
     * per loader.
     */
    public final AtomicInteger layoutCounter = new AtomicInteger(0);

    public void fitBitmap(final Bitmap bitmap, final ImageView target) {

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        final int containerWidth = container.getWidth();
        // A zero width means the container has not been measured yet. One listener is registered,
        // never reset by the flag, and the bitmap is still set below.
        if (containerWidth == 0) {
            if (!layoutListenerAdded) {
                layoutListenerAdded = true;
                target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int
                            oldBottom) {
                        target.removeOnLayoutChangeListener(this);
                        // 就算image view layout多次，也只加载触发一次
                        if (layoutCounter.getAndIncrement() == 0) {
                            fitBitmap(bitmap, target);
                        }
                    }
                });
            }
        } else {
            // The default height is 16:9 of the width; for example, 1080 wide gives 1080 /
            // 1.7777778 = 607.
            int fixedHeight = (int) (containerWidth / 1.7777778f);
            int adaptiveHeight = fixedHeight;

            // 宽高比太大图片才启用自适应高度
            double ratio = (double) bitmapWidth / bitmapHeight;

            // For example, a 1200x600 bitmap (ratio 2.0) switches to FIT_XY with height 1080 / 2.0
            // = 540, while a 600x1000 bitmap (ratio 0.6) in ASPECT_FIX mode keeps 607 and the
            // CENTER_CROP set in bindItem.
            if (aspectMode != ASPECT_FIX || ratio > 0.8) {
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                adaptiveHeight = (int) (containerWidth / ratio);
            }
            container.getLayoutParams().height = adaptiveHeight;
            if (fixedHeight != adaptiveHeight) { // 图片片宽高比例与容器实际不符
                container.requestLayout();
            }
        }
        target.setImageBitmap(bitmap);
    }

    /**
     * 设置横图是否优先填满或保持比例优先
     *
     * @param mode {@link ImageViewLoader#ASPECT_FIX} 保持比例优先，其他值优先填满
     */
    public void setAspectMode(int mode) {
        this.aspectMode = mode;
    }

    public final void loadImage(ImageLoadListener listener) {
        // Does nothing when url is null or empty, which is the case before bindItem has found any
        // URL.
        if (!TextUtils.isEmpty(url)) {
            final ImageLoader2 imageLoader = ImageLoader2.getInstance();
            final String imageUrl = url;
            final DisplayOptions opt = ImageLoaderInitializer.getConfig();
            final ImageLoaderConfiguration config = imageLoader.configuration;
            if (config == null) {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
            DisplayMetrics metrics = config.resources.getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // The decode target is the full screen size in pixels, not the container's size.
            ImageSize targetSize = new ImageSize(width, height);
            DisplayOptions options = opt;
            // Display options from ImageLoaderInitializer win; the loader configuration's defaults
            // are used only when they are null.
            if (opt == null) {
                options = config.defaultDisplayOptions;
            }
            imageLoader.displayImage(imageUrl, new

                    ImageViewAware(imageUrl, targetSize, ScaleMode.CROP), options, listener, null);
        }
    }
}
