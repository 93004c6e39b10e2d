/*
 * Holds nested types only: a mutable holder for one native ad, and two single-method interfaces,
 * one that loads a value and one that runs a request.
 */
package unnamed;

public class ResourceProvider {
    /** Holds a Kuaishou native ad until {@link NativeAdReleaser} lets it go. */
    public static class AdHolder {
        public com.kwad.sdk.api.KsNativeAd ad;
    }

    public interface Resource {
        Object load();
    }

    public interface AdRequestBuilder {
        void execute();
    }
}
