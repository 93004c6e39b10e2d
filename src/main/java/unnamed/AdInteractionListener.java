package unnamed;

import com.a1.p.x3.webbridge.SplashAdActivity$CloseListener;

/** Hears the page of a {@link SplashAdLoader2} close before its splash did: the splash is over for its position. */
public class AdInteractionListener implements SplashAdActivity$CloseListener {

    public final SplashAdLoader2 loader;

    public AdInteractionListener(SplashAdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onClose(String adId) {
        if (loader.showStarted.compareAndSet(false, true) && loader.adHelper != null) {
            loader.adHelper.onAdClosed();
        }
    }
}
