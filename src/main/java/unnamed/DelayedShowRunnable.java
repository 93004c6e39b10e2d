/*
 * A runnable that, when run, asks the ad panel to bind one view inside the given container through
 * showViewsOnce.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

/** Binds a native ad's view once it has had time to be laid out. */
public final class DelayedShowRunnable implements Runnable {
    public final AbstractAdPanel<?> panel;
    public final View view;
    public final ViewGroup container;

    public DelayedShowRunnable(AbstractAdPanel<?> panel, View view, ViewGroup container) {
        this.panel = panel;
        this.view = view;
        this.container = container;
    }

    @Override
    public void run() {
        // The single view is wrapped in an immutable one-element list to match the list that
        // showViewsOnce takes.
        panel.showViewsOnce(container, Collections.singletonList(view));
    }
}
