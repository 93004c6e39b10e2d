/*
 * Puts the stored key into key params as the page key when they are PageKeyParams.
 */
package com.lorradex.load;

import com.lorradex.annotation.CavResult;

@CavResult({0, 1, 234, 254})
public class TagBinder implements com.lorradex.key.KeyBuilder.ParamsConfigurer {

    public final BaseLoadManager manager;
    public final String key;

    public TagBinder(BaseLoadManager baseLoadManager, String key) {
        this.manager = baseLoadManager;
        this.key = key;
    }

    public void configure(com.lorradex.key.KeyParams params) {
        // Params of any other type are left unchanged.
        if (params instanceof com.lorradex.page.PageKeyParams) {
            ((com.lorradex.page.PageKeyParams) params).pageKey = this.key;
        }
    }
}
