/*
 * Shows a splash ad once the splash screen hands over its container frame. show() makes sure the
 * loader has a view state, stores the frame in it, then posts a runnable to the frame so the
 * display work runs later on the UI thread. Only the time spent inside show() itself is measured.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.a1.p.x3.webbridge.SplashAdActivity;

import java.util.Objects;

public final class AdLayoutShower implements SplashAdActivity.AdShowListener {
    public final AdLoader adLoader;
    public final Activity activity;

    public AdLayoutShower(AdLoader loader, Activity activity) {
        this.adLoader = loader;
        this.activity = activity;
    }

    @Override
    public final void show(Activity activity, FrameLayout layout) {

        final AdLoader loader = adLoader;
        final Activity savedActivity = this.activity;
        Objects.requireNonNull(loader);
        long __start = System.currentTimeMillis();
        // The view state is created on first use, so later calls reuse the same state object.
        if (loader.adConfig2 == null) {
            loader.adConfig2 = new AdViewState();
        }

        loader.adConfig2.setContainer(layout);
        // The runnable gets both the activity passed to show() and the one held since
        // construction.
        layout.post(new ShowAdRunnable(adLoader, activity, layout, savedActivity));
        // Reports the call only when it took longer than the threshold.
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1793199080109L) {
            TimingLogger.logElapsed(__elapsed, "", System.out);
        }
    }

}
