// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.merchant.MerchantPageAction$1: opens the merchant page on the main thread and answers the call.
package com.kwad.components.core.innerEc.live.merchant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import com.kwad.components.core.webview.tachikoma.model.MerchantPageParams;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public final class MerchantPageAction$1 implements Runnable {
    private final MerchantPageAction action;
    private final MerchantPageParams params;
    private final JsCallback callback;

    public MerchantPageAction$1(MerchantPageAction action, MerchantPageParams params, JsCallback callback) {
        this.action = action;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = (Activity) MerchantPageAction.getActivityRef(action).get();
        if (activity == null || TextUtils.isEmpty(params.url)) {
            callback.onError(-1, "no page");
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.url)));
        callback.onSuccess(null);
    }
}
