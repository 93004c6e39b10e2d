/*
 * Extends AdListener2 with seven hooks that take an AdError2, an AdInfo2 or a Placeholder.
 */
package unnamed;

public interface VideoListener extends AdListener2 {


    void onFinish(AdError2 error);

    void onRequest(AdInfo2 info);

    void onResponse(Placeholder placeholder);

    void onCancel(AdInfo2 info);

    void onRetry(AdInfo2 info);

    void onComplete(Placeholder placeholder);

    void onStart(AdError2 ad);

}
