/*
 * Lets the JS bridge reach its host page: the host supplies its activity and banner container, and
 * it receives the refresh, close, title and back-key requests.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The page host that the JS bridge drives: the H5 activity or the embedded web view.
 */
public interface AdSdkCallback {
    Activity getActivity();

    ViewGroup getBannerContainer();

    void onRefreshComplete();

    void close();

    void setTitleVisible(boolean visible);

    void setBackIntercept(boolean intercept);
}
