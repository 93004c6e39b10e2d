/*
 * When run, hands the host activity to the loader's onActivityAttached, which is how the loader is
 * told to draw. A guard turns a late run into a no-op.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * Draws a loaded ad into the container of its host once the container is laid out.
 */
public final class ShowAdRunnable implements Runnable {

    private final AdLoader loader;
    private final Activity host;
    private final FrameLayout container;

    /**
     * caller is accepted but not stored; only loader, host and container are kept.
     */
    public ShowAdRunnable(AdLoader loader, Activity host, FrameLayout container, Activity caller) {
        this.loader = loader;
        this.host = host;
        this.container = container;
    }

    @Override
    public void run() {
        // A finishing host, or a container with no parent, means the screen is gone, and drawing
        // then would target a detached view tree.
        if (host.isFinishing() || container.getParent() == null) {
            return;
        }
        loader.onActivityAttached(host);
    }
}
