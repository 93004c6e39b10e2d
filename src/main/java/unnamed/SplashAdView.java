/*
 * A DefaultAdView for a given container. Its close simply calls release, so closing and releasing
 * are one step.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The default ad template shown in a splash's container; closing the splash takes it out. */
public class SplashAdView extends DefaultAdView {
    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    public void close() {
        release();
    }
}
