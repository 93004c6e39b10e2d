/*
 * Builds a keyed argument array with chained setters and hands it to a static bridge function on
 * execute(), which never returns null.
 */
package com.sdk.bridge;

import android.util.SparseArray;
import java.util.function.Function;

/** A call over the SDK's bridge: the action, the result type and the arguments by key. */
public class BridgeRequest {
    private static Function<SparseArray<Object>, SparseArray<Object>> bridge;
    private final SparseArray<Object> values = new SparseArray<>();

    public static BridgeRequest create() {
        return new BridgeRequest();
    }

    public BridgeRequest setAction(int action) {
        // Action and result type sit under fixed reserved keys; put() with the same key would
        // replace them, since SparseArray.put overwrites.
        values.put(-99999987, action);
        return this;
    }

    public BridgeRequest setResultType(Class<?> type) {
        values.put(-99999985, type);
        return this;
    }

    public BridgeRequest put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    /** Sends the request over the SDK's bridge; with no bridge there is no answer, an empty one. */
    public SparseArray<Object> execute() {
        // The field is read once, so the null check and the call use the same function.
        Function<SparseArray<Object>, SparseArray<Object>> target = bridge;
        // The request's own array is handed over, not a copy made here.
        SparseArray<Object> result = target == null ? null : target.apply(values);
        return result != null ? result : new SparseArray<>();
    }
}
