/*
 * Handles a concrete action: it logs the action and tags its parameter map, then either returns a
 * confirmation dialog or proceeds at once, depending on how the resolved result code is
 * classified. The constructor fills the fields inherited from ActionBase.
 */
package com.lorradex.action;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.collection.ParamMap;
import com.lorradex.model.ActionItem;
import com.lorradex.source.ActionSource;
import com.lorradex.support.ActionSupport;
import com.lorradex.ui.ComplianceDialogBase;
import com.lorradex.ui.ItemClickBase;

import java.util.Map;

public class ActionHandler extends ActionBase {

    public final boolean cancelable;

    public ActionHandler(ActionItem item, Context context,
                         String actionId, ActionSource source, String label,
                         boolean confirmRequired, Map<String, Object> params, boolean cancelable) {
        this.item = item;
        this.context = context;
        this.actionId = actionId;
        this.source = source;
        this.label = label;
        this.confirmRequired = confirmRequired;
        this.params = params;
        this.cancelable = cancelable;
    }

    public static boolean isCancelable(ActionHandler handler) {
        return handler.cancelable;
    }

    public ComplianceDialogBase createAction(Map<String, Object> params) {
        final int r = ActionBase.getResultCode(params);
        ActionSupport.logAction(this.actionId, actionId, item != null ? item.getTitle() : null, r);
        params.put("action_type_button", 2);
        // The item id is parsed as a double and truncated to long, so "12.7" is stored as 12. A
        // non-numeric id throws NumberFormatException.
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            double id = Double.valueOf(item.getId());
            params.put("id", (long) id);
        }
        // A confirmed code gets a dialog that is attached to params and returned. Any other code
        // proceeds immediately, and the caller gets null.
        if (isConfirmed(r)) {
            ActionHandler$1 action = new ActionHandler$1(this, params, r);
            ActionSupport.attachDialog(params, action);
            return action;
        } else {
            proceed(params);
            return null;
        }
    }

    public boolean isConfirmed(int r) {
        // Without a result function nothing counts as confirmed. Otherwise only a resolved value
        // of 2 does.
        if (resultFunction == null) return false;
        return ActionSupport.resolve(resultFunction, r) == 2;
    }

    /**
     * The result code is read from data, not from params; the params argument is unused here.
     */
    public ItemClickBase createResult(Map<String, Object> params, ParamMap<String, Object> data) {
        final int r = ActionBase.getResultCode(data);
        return new ActionHandler$2(this, r, data);
    }
}
