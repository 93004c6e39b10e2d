/*
 * Receives the outcome of an ad load for one request and relays it to the loader's own callback,
 * if the loader has one. On completion it first judges a non-null response: the response passes
 * unless it is not ready and is also expired, rejected, or needs pages that the loader lacks. A
 * passing response is put into the shared CacheKeys.CACHE and saved in the background through
 * TaskExecutor; a failing one goes to CacheKeys.save instead. Each callback times itself and logs
 * through TimingLogger only past a fixed threshold.
 */
package unnamed;

import java.util.Objects;

public class AdLoadHandler2 implements MessageCallback {

    public final AdRequest request;
    public final AdConfigHelper loader;

    public AdLoadHandler2(AdRequest request, AdConfigHelper loader) {
        this.request = request;
        this.loader = loader;
    }

    @Override
    public void onMessage(int code, String msg) {
        long start = System.currentTimeMillis();
        // The loader's callback may be absent, so the message is dropped rather than forwarded
        // when getCallback returns null.
        if (loader.getCallback() != null) {
            loader.getCallback().onMessage(code, msg);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080027L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void onComplete(AdConfig4 response) {
        long start = System.currentTimeMillis();
        if (response != null) {
            long checkStart = System.currentTimeMillis();
            // Throws NullPointerException when the handler was built with a null request; this
            // check runs only for a non-null response.
            Objects.requireNonNull(request);
            long validateStart = System.currentTimeMillis();
            boolean ready = response.isReady();
            boolean requiresPages = response.requiresPages();
            boolean isOk = true;
            // 需要页面但加载器没有任何页面
            boolean noPages = requiresPages && (loader.getPages() == null || loader.getPages().size() == 0);
            boolean expired = response.isExpired();
            boolean rejected = response.isRejected();
            // Readiness overrides every failure flag: ready=false, requiresPages=true and an empty
            // page list make noPages true and isOk false, while ready=true keeps isOk true
            // whatever the other flags say.
            if (!ready && (expired || noPages || rejected)) {
                isOk = false;
            }

            if (ActionTimer.getFlag()) {
                if (!isOk) {
                    // 执行到这里说明校验没通过，请求将视为失败
                    if (expired) {
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                        loader.getCacheKey();
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                    } else if (noPages) {
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                        loader.getCacheKey();
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                    }
                } else {
                    if (ready) {
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                        loader.getCacheKey();
                        StringDecoder.apply(new byte[]{}, new byte[]{});
                    }
                }

            }
            long validateElapsed = System.currentTimeMillis() - validateStart;
            if (validateElapsed > 1793199080028L) {
                TimingLogger.logElapsed(validateElapsed, "", System.out);
            }
            long checkElapsed = System.currentTimeMillis() - checkStart;
            if (checkElapsed > 1793199080028L) {
                TimingLogger.logElapsed(checkElapsed, "", System.out);
            }

            if (isOk) {
                StringDecoder.apply(new byte[]{}, new byte[]{});
                StringDecoder.apply(new byte[]{}, new byte[]{});
                loader.getCacheKey();
                StringDecoder.apply(new byte[]{}, new byte[]{});

                // The key is read once so the in-memory put and the background SaveResponseTask
                // receive the same value.
                String cacheKey = loader.getCacheKey();
                long saveStart = System.currentTimeMillis();
                // 缓存广告
                CacheKeys.CACHE.put(cacheKey, response);
                TaskExecutor.execute(new SaveResponseTask(response, cacheKey));
                long saveElapsed = System.currentTimeMillis() - saveStart;
                if (saveElapsed > 1793199080182L) {
                    TimingLogger.logElapsed(saveElapsed, "", System.out);
                }
            } else {
                // A response that failed the checks is still handed to CacheKeys.save under the
                // loader's key rather than dropped.
                CacheKeys.save(loader.getCacheKey(), response);
            }
        }

        // Runs after the caching step and also when response is null, which is passed on
        // unchanged.
        if (loader.getCallback() != null) {
            loader.getCallback().onComplete(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080027L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
