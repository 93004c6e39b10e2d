/*
 * Pairs a house ad's data with its listener in one holder whose references are fixed at
 * construction.
 */
package unnamed;

/**
 * A house ad handed to its screen: its data and the listener that hears what the user does with it.
 */
public class CachedAd {

    public final NativeAdData data;
    public final AdListener2 listener;

    public CachedAd(NativeAdData data, AdListener2 listener) {
        this.data = data;
        this.listener = listener;
    }
}
