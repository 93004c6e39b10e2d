/*
 * When the observed view reports its removal, this listener releases the ad controller of the
 * AdLoader it was built with.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.a1.p.major.view.ObservableRemoveView;

public final class AdRemoveListener implements ObservableRemoveView.OnRemoveListener {

    public final AdLoader loader;

    public AdRemoveListener(AdLoader adLoader) {
        this.loader = adLoader;
    }
    @Override
    public final void onRemove() {
        long startTime = System.currentTimeMillis();
        // adController is read at removal time, not cached, so the controller released is
        // whichever one the loader holds then.
        this.loader.adController.release();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080109L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

}
