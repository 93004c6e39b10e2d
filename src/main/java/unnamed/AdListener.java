/*
 * Callback interface for a screen that asks for an ad. Every method has an empty default body, so
 * an implementer overrides only the events it handles. Some events come in two forms, and the
 * rewarded and shown events carry the AdInfo2 of the ad that filled the position.
 */
package unnamed;

/**
 * What a screen hears of the ad that it asked for ({@link AdLoader4}, {@link PopupAdController}): it overrides the
 * events it cares for.
 */
public interface AdListener {

    default void onAdReady() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdError(String message) {
    }

    default void onAdEnd() {
    }

    /**
     * Receives the AdInfo2 of the ad that granted the reward.
     */
    default void onAdRewarded(AdInfo2 adInfo) {
    }

    default void onAdClosed() {
    }

    default void onAdHide() {
    }

    default void onAdDismiss() {
    }

    default void onLoaded() {
    }

    default void onFailed() {
    }

    default void onError(String message) {
    }

    /**
     * Receives the AdInfo2 of the ad that is on screen.
     */
    default void onShow(AdInfo2 adInfo) {
    }

    default void onClosed() {
    }

    default void onStimulated() {
    }

    default void onStimulateEnd() {
    }
}
