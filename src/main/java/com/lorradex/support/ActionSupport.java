/*
 * Shared helpers for the ad actions. logAction writes a debug line, attachDialog puts the dialog
 * into a caller's parameter map under KEY_DIALOG, and resolve runs the result function on a code.
 */
package com.lorradex.support;

import android.util.Log;
import com.lorradex.ui.ComplianceDialogBase;
import java.util.Map;
import java.util.function.Function;

/** What the ad actions share: their log, the dialog that they attach, and the answer of the app's result function. */
public final class ActionSupport {
    public static final String KEY_DIALOG = "compliance_dialog";

    public static void logAction(String actionId, String key, String title, int resultCode) {
        Log.d("ActionSupport", actionId + " " + title + " " + resultCode);
    }

    public static void attachDialog(Map<String, Object> params, ComplianceDialogBase dialog) {
        params.put(KEY_DIALOG, dialog);
    }

    public static int resolve(Function<Integer, Integer> function, int resultCode) {
        Integer answer = function.apply(resultCode);
        // A null answer from the function comes back as 0, so callers always get an int.
        return answer == null ? 0 : answer;
    }
}
