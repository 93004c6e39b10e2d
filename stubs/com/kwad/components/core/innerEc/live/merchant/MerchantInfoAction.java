// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.merchant.MerchantInfoAction: the bridge call that registers for the merchant info.
package com.kwad.components.core.innerEc.live.merchant;

import com.kwad.components.core.webview.tachikoma.handler.TkJsHandler;

public final class MerchantInfoAction extends TkJsHandler {
    @Override
    public String getKey() {
        return "registerMerchantInfo";
    }
}
