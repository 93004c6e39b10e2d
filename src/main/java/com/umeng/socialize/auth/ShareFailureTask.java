/*
 * Runnable that reports a share failure to the given listener, passing the action's platform and a
 * Throwable whose message joins the ShareFailed message with the web-http text; it does nothing
 * until run is called.
 */
package com.umeng.socialize.auth;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.utils.UmengText;

public class ShareFailureTask implements Runnable {
    public final UMShareListener listener;
    public final ShareAction action;
    public final AuthShareCallbacks outer;
    public ShareFailureTask(AuthShareCallbacks outer,UMShareListener listener, ShareAction action) {
        this.outer = outer;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void run() {
        listener.onError(action.getPlatform(), new Throwable(UmengErrorCode.ShareFailed.getMessage() + UmengText.SHARE.WEB_HTTP));

    }
}
