/*
 * Sends the outcome of one load to the manager, the state callback and the listener. On success,
 * the cache key comes from the shared lastKey, or is built from the result when the request has a
 * cache tag; load state is then updated, the request finished, the result and link target handled
 * and the listener told. onDataReceived finishes the request and may record a cache time.
 * onFailure reports under the key fixed at construction.
 */
package com.lorradex.load;

import android.text.TextUtils;

import com.lorradex.annotation.CavResult;
import com.lorradex.loader2.LoadListener;
import com.lorradex.model.LinkTarget;
import com.lorradex.model.StateListener;
import com.lorradex.tabs.TabBarResult;
import com.lorradex.util.SceneUtils;

import java.util.concurrent.atomic.AtomicReference;

@CavResult({0, 1, 234, 167})
public class LoadCallback implements LoadListener {

    public final BaseLoadManager manager;
    public final StateListener callback;
    public final com.lorradex.request.LoadRequest request;
    public final Object listener;
    public final String key;
    // Shared holder for the resolved key: the first callback that builds a key stores it here, so
    // later callbacks reuse it instead of rebuilding.
    public final AtomicReference<String> lastKey;
    public final com.lorradex.link.LinkHandler loadEntity;
    public final String source;

    public LoadCallback(BaseLoadManager manager, AtomicReference<String> lastKey, com.lorradex.request.LoadRequest request, StateListener callback, com.lorradex.link.LinkHandler loadEntity, Object listener, String source, String key) {
        this.manager = manager;
        this.lastKey = lastKey;
        this.request = request;
        this.callback = callback;
        this.loadEntity = loadEntity;
        this.listener = listener;
        this.source = source;
        this.key = key;
    }

    @Override
    public void onSuccess(Object obj, boolean z, LinkTarget target) {
        String str = this.lastKey.get();
        // A key is built only when none is stored and the request has a cache tag; otherwise str
        // stays as stored, possibly empty, and is passed on unchanged.
        if (TextUtils.isEmpty(str) && !TextUtils.isEmpty(this.request.getCacheTag())) {
            str = ((com.lorradex.key.KeyBuilder) BaseLoadManager.keyBuilderOf(this.manager)).buildKey(this.manager.extractKeySource(obj));
            this.lastKey.set(str);
        }
        this.manager.updateLoadState(str, true);
        // State code 3 when z is true, otherwise 2; onFailure reports 1.
        this.callback.onStateChanged(obj, z ? 3 : 2);
        this.request.finish();
        this.manager.notifyLoadResult(str, this.manager.toResult(obj), true, null);
        // The link handler runs only when it is present and enabled.
        if (!(this.loadEntity == null || !this.loadEntity.isEnabled())) {
            this.loadEntity.handle(target);
        }
        this.manager.dispatchSuccess(this.listener, obj);
        // The source and scene description are applied only when both a target and a non-empty
        // source exist.
        if (!(target == null || TextUtils.isEmpty(this.source))) {
            target.setSource(this.source);
            TabBarResult.apply(target, SceneUtils.describe(this.manager.getScene()));
        }
    }

    @Override
    public void onDataReceived(Object obj) {
        // Unlike onSuccess, the request is finished before the key is resolved.
        this.request.finish();
        String str = this.lastKey.get();
        if (TextUtils.isEmpty(str) && !TextUtils.isEmpty(this.request.getCacheTag())) {
            str = ((com.lorradex.key.KeyBuilder) BaseLoadManager.keyBuilderOf(this.manager)).buildKey(this.manager.extractKeySource(obj));
            this.lastKey.set(str);
        }
        // A timestamp is recorded only when recording is enabled for the manager's scene and a key
        // was resolved.
        if (com.lorradex.cache.CacheTimeRecorder.getInstance().isEnabled(this.manager.getScene()) && !TextUtils.isEmpty(str)) {
            com.lorradex.cache.CacheTimeRecorder.getInstance().record(str, System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // Failures use the constructor key, not lastKey, since no result exists to build one from.
        this.manager.updateLoadState(this.key, false);
        this.callback.onStateChanged(null, 1);
        this.request.finish();
        this.manager.notifyLoadResult(this.key, null, false, new com.lorradex.error.LoadError(i, str));
        this.manager.dispatchError(this.listener, i, str);
    }
}
