/*
 * Receives the outcome of a splash image load for a SplashAdLoader. On either outcome it ends the
 * request's trace and clears the owner's loading flag. On success it reports the elapsed time for
 * a normal load, or a success result for a preload. On failure only preloads are reported.
 */
package com.lorradex.splash;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.cache.ImageSource;
import com.lorradex.image.ImageLoader;
import com.lorradex.media.ImageData;
import com.lorradex.model.AdRequest;
import com.lorradex.model.LinkTarget;
import com.lorradex.stats.LoadStats;
import com.lorradex.trace.AdTracer;

@ExtraMeta(values = {
        0, 1, 271, 167
})
public class SplashPreloadCallback implements ImageLoader.Callback {
    public final SplashAdLoader owner;
    public final AdRequest request;
    public final boolean preload;
    public final LinkTarget linkTarget;

    public SplashPreloadCallback(SplashAdLoader owner, AdRequest request, boolean preload, LinkTarget linkTarget) {
        this.owner = owner;
        this.request = request;
        this.preload = preload;
        this.linkTarget = linkTarget;
    }

    @Override
    public void onSuccess(ImageData ad, ImageSource src) {
        AdTracer.endTrace(request);
        if (!preload) {
            LoadStats.reportDuration(linkTarget, "splash_ad", System.currentTimeMillis() - owner.loadStartTime);
        }
        owner.loadStartTime = 0L;
        if (preload) {
            AdTracer.reportLoadResult(owner.slot, false, true, linkTarget, 0L, "preLoadImageSuccess");
        }
        owner.loading.set(false);
    }

    @Override
    public void onFailure() {
        AdTracer.endTrace(request);
        if (preload) {
            AdTracer.reportLoadResult(owner.slot, false, false, linkTarget, -7L, "preLoadImageFailed");
        }
        owner.loading.set(false);
    }
}
