/*
 * Writes a result code's enum name under action_result into a caller's mutable map, replacing any
 * earlier result. A null map is ignored, while a null code throws.
 */
package com.lorradex.notify;

import com.lorradex.code.ResultCode;
import java.util.Map;

/** Writes the outcome of an ad action into its parameters. */
public final class ResultNotifier {
    public static final String KEY_RESULT = "action_result";

    public static void notifyResult(Map<String, Object> params, ResultCode code) {
        if (params != null) {
            params.put(KEY_RESULT, code.name());
        }
    }
}
