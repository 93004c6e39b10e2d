/*
 * When the observed view reports its removal, fetches the adapter's UnifiedBannerView and destroys
 * it. If the adapter holds no banner view, nothing happens.
 */
package unnamed;

import com.a1.p.major.view.ObservableRemoveView;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** Hears a GDT banner taken out of its container: the banner is let go. */
public class ViewAttachListener implements ObservableRemoveView.OnRemoveListener {
    public final BannerAdapter adapter;

    public ViewAttachListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRemove() {
        UnifiedBannerView view = BannerAdapter.getBannerView(adapter);
        if (view != null) {
            view.destroy();
        }
    }
}
