/*
 * Maps an ad unit's type number to the loader class that handles it, and builds that loader with
 * the argument list that all loaders share. Types 1 to 8, 10 and 11 each have their own loader.
 */
package unnamed;

import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Baidu's loaders, by the loader kind of the unit. */
public class AdLoaderFactory3 implements AdLoaderFactory4 {

    @Override
    public AdLoader createLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit,
            AdListener2 listener, AdViewState viewState, String codeId) {
        // A null unit counts as type -1, so it lands in default instead of being dereferenced.
        switch (unit != null ? unit.getType() : -1) {
            case 1:
                return new SplashAdLoader4(context, adSlot, unit, listener, viewState, codeId);
            case 2:
                return new BaiduExpressAdLoader(context, adSlot, unit, listener, viewState, codeId);
            case 3:
                return new BaiduFeedAdLoader(context, adSlot, unit, listener, viewState, codeId);
            case 4:
                return new BaiduFeedLoader(context, adSlot, unit, listener, viewState, codeId);
            case 5:
                return new FeedAdLoader(context, adSlot, unit, listener, viewState, codeId);
            case 6:
                return new AdLoaderKind6(context, adSlot, unit, listener, viewState, codeId);
            case 7:
                return new FullScreenVideoAdLoader(context, adSlot, unit, listener, viewState, codeId);
            case 8:
                return new AdLoaderKind8(context, adSlot, unit, listener, viewState, codeId);
            case 10:
                return new AdLoaderKind10(context, adSlot, unit, listener, viewState, codeId);
            case 11:
                return new AdLoaderKind11(context, adSlot, unit, listener, viewState, codeId);
            // Type 9, any other unlisted type and a null unit all yield null, so callers must
            // check the result.
            default:
                return null;
        }
    }
}
