/*
 * Holds an ad action's item, context, id, source and parameters, along with the steps that finish
 * it. proceed records status 1 under the action's id and then reports PASSED with the parameters.
 * performAction goes straight to proceed, while showConfirm only adds the app's details to the
 * parameters under "compliance". getStatusKey gives the id that the status is kept under.
 */
package com.lorradex.action;

import android.content.Context;
import com.lorradex.code.ResultCode;
import com.lorradex.compliance.ComplianceResult;
import com.lorradex.model.ActionItem;
import com.lorradex.notify.ResultNotifier;
import com.lorradex.source.ActionSource;
import com.lorradex.status.StatusTracker;
import java.util.Map;
import java.util.function.Function;

/** An action that an ad offers (download, open): it runs once the app's details passed the check. */
public abstract class ActionBase {
    public ActionItem item;
    public Context context;
    public String actionId;
    public ActionSource source;
    public String label;
    public boolean confirmRequired;
    public Map<String, Object> params;
    public Function<Integer, Integer> resultFunction;

    public Context getContext() {
        return context;
    }

    public static int getResultCode(Map<String, Object> params) {
        // A null map or a missing key counts as no code.
        Object code = params == null ? null : params.get("result_code");
        // Any Number is cut to an int, e.g. 2.7 gives 2; a String such as "3" gives 0.
        return code instanceof Number ? ((Number) code).intValue() : 0;
    }

    public static String getStatusKey(ActionBase action) {
        return action.actionId;
    }

    /** The action is allowed: it goes on with its parameters. */
    public void proceed(Map<String, Object> params) {
        // The status is recorded before the result goes out.
        StatusTracker.setStatus(actionId, 1);
        ResultNotifier.notifyResult(params, ResultCode.PASSED);
    }

    /**
     * The result is not read here; the action goes on with the given parameters.
     */
    public static void performAction(ActionBase action, ComplianceResult result, Map params) {
        action.proceed(params);
    }

    /** Asks first: the app's details go with the parameters, for the dialog that shows them. */
    public static void showConfirm(ActionBase action, ComplianceResult result, Map params) {
        // The map must accept put; an unmodifiable or null map throws here.
        params.put("compliance", result);
    }
}
