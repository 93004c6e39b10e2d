/*
 * Goes on with the action when its menu item is clicked, adding the stored result code to the
 * parameters first.
 */
package com.lorradex.action;

import com.lorradex.collection.ParamMap;
import com.lorradex.ui.ItemClickBase;

/** A click on the action's menu item: the action goes on. */
public final class ActionHandler$2 extends ItemClickBase {
    public final ActionHandler handler;
    public final int resultCode;
    public final ParamMap<String, Object> data;

    public ActionHandler$2(ActionHandler handler, int resultCode, ParamMap<String, Object> data) {
        this.handler = handler;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void onItemClick() {
        // with puts "result_code" into the same map and returns it, so the handler receives data
        // itself holding the code, which getResultCode can read back.
        handler.proceed(data.with("result_code", resultCode));
    }
}
