/*
 * JSON-backed model holding a title, tied to the merchant info action instance passed in at
 * construction.
 */
package com.kwad.components.core.innerEc.live.merchant;

import com.kwad.sdk.core.Jsonable;
import com.kwad.sdk.core.response.json.JsonModel;

public class MerchantInfo extends JsonModel implements Jsonable {

    // Enclosing action instance this model belongs to.
    public final MerchantInfoAction owner;
    public String title;

    public MerchantInfo(MerchantInfoAction outer) {
        owner = outer;
    }
}
