/*
 * Adapter from the VideoListener callbacks to a set of finer hooks that all have empty bodies, so
 * a subclass overrides only the hooks it needs. Several callbacks fan out to more than one hook in
 * a fixed order. Events that carry ad details pass the adInfo field, which the controller must set
 * before the ad shows. onFinish turns a real error into show-failure hooks followed by reload.
 */
package unnamed;

/**
 * A listener of an ad position that hears only what it overrides: the events of {@link AdListener2}, and the
 * richer ones that they stand for (the ad shows with its {@link #adInfo}, grants its reward, fails to show, ends).
 */
public class AdListenerBase implements VideoListener {

    /** The ad that filled the position, set by its controller before the ad shows. */
    public AdInfo2 adInfo;

    @Override
    public void onAdLoaded() {
        onAdReady();
    }

    @Override
    public void onAdFailed(String errMsg) {
    }

    /**
     * onAdStarted always runs before markLoading.
     */
    @Override
    public void onAdRequested() {
        onAdStarted();
        markLoading();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdPlayEnd() {
        onAdComplete();
    }

    /**
     * onAdDestroy runs before onAdDismissed.
     */
    @Override
    public void onAdClosed() {
        onAdDestroy();
        onAdDismissed();
    }

    /**
     * All three hooks get the current adInfo, in this order; they get null if the controller never
     * set it.
     */
    @Override
    public void onAdExposed() {
        onAdShow(adInfo);
        onAdInfo(adInfo);
        onAdAttached(adInfo);
    }

    @Override
    public void onAdShown() {
    }

    /**
     * The hook that takes adInfo runs before the one without arguments.
     */
    @Override
    public void onAdRewarded() {
        onAdReward(adInfo);
        onAdReward();
    }

    @Override
    public void onSkippedVideo() {
    }

    /** The ad ended; a code other than -500 tells why it could not show. */
    @Override
    public void onFinish(AdError2 error) {
        // A null error or code -500 does nothing. Any other code, for example 404, runs
        // onAdShowFailed, onAdShowFail and onAdStimulate in that order, and then reload.
        if (error != null && error.getCode() != -500) {
            onAdShowFailed(error);
            onAdShowFail();
            onAdStimulate(error);
            reload();
        }
    }

    @Override
    public void onRequest(AdInfo2 info) {
    }

    @Override
    public void onResponse(Placeholder placeholder) {
    }

    @Override
    public void onCancel(AdInfo2 info) {
    }

    @Override
    public void onRetry(AdInfo2 info) {
    }

    @Override
    public void onComplete(Placeholder placeholder) {
    }

    @Override
    public void onStart(AdError2 ad) {
    }

    /**
     * The hooks below are empty, so overriding one does not stop the others from being called.
     */
    public void onAdReady() {
    }

    public void onAdStarted() {
    }

    public void markLoading() {
    }

    public void onAdShow(AdInfo2 adInfo) {
    }

    public void onAdInfo(AdInfo2 adInfo) {
    }

    public void onAdAttached(AdInfo2 adInfo) {
    }

    public void onAdReward(AdInfo2 adInfo) {
    }

    public void onAdReward() {
    }

    public void onAdComplete() {
    }

    public void onAdDestroy() {
    }

    public void onAdDismissed() {
    }

    public void onAdShowFailed(AdError2 error) {
    }

    public void onAdShowFail() {
    }

    public void onAdStimulate(AdError2 error) {
    }

    public void reload() {
    }
}
