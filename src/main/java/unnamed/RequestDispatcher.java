/*
 * Routes results to waiting pages by an int type: bridge results as JsResult, SDK answers as
 * BaseResp, and a generic page call that answers through a WebCallbackWrapper.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hands the results that come back from WeChat to the pages that asked for them.
 */
public interface RequestDispatcher extends AdEventBase {

    void dispatch(int type, JsResult result);

    void dispatchResp(int type, BaseResp resp);

    /** Runs a page's request (the bridge's generic call); the immediate answer goes to the callback. */
    void ResourceDescriber(Context context, String method, WebCallbackWrapper callback);
}
