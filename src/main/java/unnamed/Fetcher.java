/*
 * Gates image requests on a paused flag. load and placeholder start a RequestBuilder tied to this
 * fetcher, and run either executes a request at once or queues it in pending. pauseRequests only
 * sets the flag; resumeRequests clears it and runs the queued requests in arrival order. Nothing
 * here is synchronized, so paused and pending stay consistent only when they are used from one
 * thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The image requests of one screen: starts them, or holds them while the screen pauses them.
 */
public class Fetcher {

    public final ImageLoader imageLoader;
    public final LifecycleListener lifecycleListener;
    public final FragmentProvider fragmentProvider;
    public final Context context;
    public final List<Runnable> pending = new ArrayList<>();
    public boolean paused;

    public Fetcher(ImageLoader imageLoader, LifecycleListener lifecycleListener, FragmentProvider fragmentProvider,
            Context context) {
        this.imageLoader = imageLoader;
        this.lifecycleListener = lifecycleListener;
        this.fragmentProvider = fragmentProvider;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(this).load(model);
    }

    public RequestBuilder<Drawable> placeholder(int resourceId) {
        return new RequestBuilder<Drawable>(this).placeholder(resourceId);
    }

    public void run(Runnable request) {
        // A request queued while paused runs only at the next resumeRequests; until then it stays
        // in pending.
        if (paused) {
            pending.add(request);
        } else {
            request.run();
        }
    }

    public void pauseRequests() {
        paused = true;
    }

    public void resumeRequests() {
        paused = false;
        // The queue is copied and cleared before it runs. A request that calls run or
        // pauseRequests therefore does not change the list being iterated, and anything queued by
        // a new pause lands in the fresh pending list.
        List<Runnable> requests = new ArrayList<>(pending);
        pending.clear();
        for (Runnable request : requests) {
            request.run();
        }
    }
}
