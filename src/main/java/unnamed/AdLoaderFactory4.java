package unnamed;

import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory4 {

    AdLoader createLoader(Context context, AdSlot2 adSlot,
            AdConfig4.AdContainerView containerView, AdListener2 listener,
            AdViewState viewState, String behavior);

}
