/*
 * Receives the lifecycle events of a load producing an R: start, failure, clearing, cancellation,
 * placeholder display, and readiness with a transition. It also holds the attached request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget2<R> extends LifecycleOwner2 {
    void onLoadStarted(Request placeholder);

    void onLoadFailed(LoadError loadError);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(R resource, GenericMarker<? super R> transition);

    void onPlaceholderShown(Drawable placeholder);

    void onLoadCancelled(Drawable placeholder);


    Request getRequest();

    void setRequest(LoadError placeholder);
}
