/*
 * Runs a compliance check for an action's context and label on a named runnable, then either
 * records a rejection or goes on to the action. A null result is treated as a failure, so it takes
 * the rejection path.
 */
package com.lorradex.action;

import com.lorradex.core.AppContext;
import com.lorradex.code.ResultCode;
import com.lorradex.compliance.ComplianceResult;
import com.lorradex.notify.ResultNotifier;
import com.lorradex.os.NamedRunnable;
import com.lorradex.stats.ChainStats;
import com.lorradex.status.StatusTracker;

import java.util.Map;

public class ActionBase$4 extends NamedRunnable {

    public final ActionBase action;
    /**
     * Extra parameters used for confirmation and execution. The rejection path notifies with the
     * action's own params instead of these.
     */
    public final Map params;

    public ActionBase$4(ActionBase action, String name, Map map) {
        super(name);
        this.action = action;
        this.params = map;
    }

    @Override
    public void run() {
        ComplianceResult result = AppContext.getComplianceChecker().check(this.action.getContext(), this.action.label);
        if (result == null || !result.isPassed()) {
            // Compliance check failed: record the status, notify the listeners and report the event.
            StatusTracker.setStatus(ActionBase.getStatusKey(this.action), 2);
            ResultNotifier.notifyResult(this.action.params, ResultCode.REJECTED);
            ChainStats.record(AppContext.getContext(), this.action.getContext(), "uchain_2");
            return;
        }
        if (this.action.confirmRequired) {
            ActionBase.showConfirm(this.action, result, this.params);
        }
        // Runs once the check has passed. When confirmation is required, it runs after showConfirm
        // returns.
        ActionBase.performAction(this.action, result, this.params);
    }
}
