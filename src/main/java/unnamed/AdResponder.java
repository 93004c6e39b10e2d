/*
 * Holds an optional GDT UnifiedBannerView and a raw Function handler, both as public fields. The
 * no-argument constructor leaves both null.
 */
package unnamed;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * The AdRouter that AInitializer binds; for a GDT banner, the loaded banner, whose events go to the bridge's handler.
 */
public class AdResponder implements AdRouter {
    public Function handler;
    public UnifiedBannerView view;

    public AdResponder() {
    }

    public AdResponder(UnifiedBannerView view) {
        this.view = view;
    }
}
