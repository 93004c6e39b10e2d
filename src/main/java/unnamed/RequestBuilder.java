/*
 * A fluent builder for one image load. into(ImageView) shows the placeholder, sets the crop and
 * passes a view target to the general into. That method fails at once when there is no model.
 * Otherwise it works out the size, starts an optional smaller thumbnail load, and hands the full
 * load to the fetcher's engine. A flag shared between the two loads keeps a late thumbnail from
 * replacing the full picture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * One image request: what to load, at what size, what to show meanwhile and on failure, and where.
 */
public class RequestBuilder<T> {

    public final Fetcher fetcher;
    public Object model;
    /**
     * Integer.MIN_VALUE marks a size that was not set, so into falls back to the target's own
     * size.
     */
    public int width = Integer.MIN_VALUE;
    public int height = Integer.MIN_VALUE;
    public int placeholderId;
    public int errorId;
    /**
     * Values below 1 turn on the thumbnail load. A value of 1 or more loads only the full picture.
     */
    public float sizeMultiplier = 1f;
    public boolean centerCrop;

    public RequestBuilder(Fetcher fetcher) {
        this.fetcher = fetcher;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Shows the picture at this fraction of the asked size until the full one comes. */
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder<T> apply(ImageOptions options) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public ImageView into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The double cast lets the view target pass as an ImageTarget of T. This builder is passed
        // as the options.
        into((ImageTarget<T>) (ImageTarget<?>) new DrawableImageViewTarget(view), null, this, Priority.NORMAL);
        return view;
    }

    public <Y extends ImageTarget<T>> Y into(Y target, Object listener, RequestBuilder<T> options, Priority priority) {
        if (model == null) {
            // With no model, the error drawable is shown, or the placeholder when there is none. A
            // null drawable is passed when neither is set.
            target.onLoadFailed(drawable(errorId != 0 ? errorId : placeholderId));
            return target;
        }
        // An override wins over the target's size.
        int requestedWidth = width != Integer.MIN_VALUE ? width : target.width;
        int requestedHeight = height != Integer.MIN_VALUE ? height : target.height;
        // A one-element array lets both callbacks share one mutable flag from inside anonymous
        // classes.
        boolean[] full = new boolean[1];
        // Example: 400 by 300 at 0.25 loads a 100 by 75 thumbnail. The thumbnail builder keeps the
        // multiplier 1, so it does not start another thumbnail.
        if (sizeMultiplier < 1f && requestedWidth > 0 && requestedHeight > 0) {
            new RequestBuilder<T>(fetcher).load(model).override(Math.round(requestedWidth * sizeMultiplier),
                    Math.round(requestedHeight * sizeMultiplier)).into(new ImageTarget<T>(0, 0) {
                        @Override
                        public void onResourceReady(Object resource, GenericMarker transition) {
                            // Once the full picture has arrived, a late thumbnail is dropped.
                            if (!full[0]) {
                                target.onResourceReady(resource, transition);
                            }
                        }
                    }, null, null, priority);
        }
        // The local pins the model as it is now, so a later load() on this builder does not change
        // this request.
        Object requested = model;
        fetcher.run(() -> fetcher.imageLoader.engine.load(fetcher.context, requested, requestedWidth, requestedHeight,
                new Engine.Callback() {
                    @Override
                    public void onReady(Bitmap bitmap) {
                        // The flag is set before the full picture is delivered.
                        full[0] = true;
                        target.onResourceReady(new BitmapDrawable(fetcher.context.getResources(), bitmap), null);
                    }

                    @Override
                    public void onFailed() {
                        // An engine failure shows only the error drawable, and null when errorId
                        // is 0.
                        target.onLoadFailed(drawable(errorId));
                    }
                }));
        return target;
    }

    public Drawable drawable(int resourceId) {
        // Resource id 0 means none and gives null without a lookup.
        return resourceId == 0 ? null : ContextCompat.getDrawable(fetcher.context, resourceId);
    }
}
