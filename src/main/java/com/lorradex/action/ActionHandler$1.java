/*
 * Turns the user's answer in a compliance dialog into the action's next step, using the handler
 * and parameters it was built with. An accepted dialog and the market-failed case both call the
 * handler's proceed. A refusal reports REJECTED with the same parameters and does not proceed.
 */
package com.lorradex.action;

import com.lorradex.code.ResultCode;
import com.lorradex.notify.ResultNotifier;
import com.lorradex.ui.ComplianceDialogBase;
import java.util.Map;

/** The answer of the dialog that an action asks first: accepted goes on, refused is rejected. */
public final class ActionHandler$1 extends ComplianceDialogBase {
    public final ActionHandler handler;
    public final Map<String, Object> params;
    public final int resultCode;

    public ActionHandler$1(ActionHandler handler, Map<String, Object> params, int resultCode) {
        this.handler = handler;
        this.params = params;
        this.resultCode = resultCode;
    }

    @Override
    public void handleComplianceDialog(boolean accepted) {
        if (accepted) {
            handler.proceed(params);
        } else {
            ResultNotifier.notifyResult(params, ResultCode.REJECTED);
        }
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        // A market failure is not treated as a refusal; the action still goes on.
        handler.proceed(params);
    }
}
