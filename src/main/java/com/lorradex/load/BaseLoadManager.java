/*
 * Base for scene-specific loaders. Subclasses implement load, while this class keeps per-key load
 * flags and successful results and forwards outcomes to listeners that implement its Listener
 * interface. keyBuilderOf exposes the shared KeyBuilder, typed as Object. extractKeySource and
 * toResult are identity hooks that subclasses can override.
 */
package com.lorradex.load;

import com.lorradex.error.LoadError;
import com.lorradex.key.KeyBuilder;
import com.lorradex.request.LoadRequest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads SDK data for a scene, keeps the results by key, and answers the caller's listener. */
public abstract class BaseLoadManager {
    private final KeyBuilder keyBuilder = new KeyBuilder();
    private final Map<String, Boolean> loadStates = new ConcurrentHashMap<>();
    private final Map<String, Object> results = new ConcurrentHashMap<>();

    public static Object keyBuilderOf(BaseLoadManager manager) {
        return manager.keyBuilder;
    }

    public abstract int getScene();

    public abstract void load(LoadRequest request, Object listener, long tag, Object extra, String key, String httpTag);

    public Object extractKeySource(Object data) {
        return data;
    }

    public Object toResult(Object data) {
        return data;
    }

    public void updateLoadState(String key, boolean loaded) {
        // ConcurrentHashMap rejects null keys and values, which is why this check and the ones
        // below are needed.
        if (key != null) {
            loadStates.put(key, loaded);
        }
    }

    public void notifyLoadResult(String key, Object result, boolean success, LoadError error) {
        // Only successful, non-null results are stored; a failure leaves any earlier result for
        // the key in place, and the error itself is not kept.
        if (key != null && success && result != null) {
            results.put(key, result);
        }
    }

    public Object getResult(String key) {
        return key == null ? null : results.get(key);
    }

    public void dispatchSuccess(Object listener, Object data) {
        // Listeners that don't implement Listener are skipped without notice, here and in
        // dispatchError.
        if (listener instanceof Listener) {
            ((Listener) listener).onLoaded(data);
        }
    }

    public void dispatchError(Object listener, int code, String message) {
        if (listener instanceof Listener) {
            ((Listener) listener).onError(code, message);
        }
    }

    public interface Listener {
        void onLoaded(Object data);

        void onError(int code, String message);
    }
}
