package com.lorradex.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.sdk.dispatch.Dispatcher;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta(value = {0, 1, 113, 11})
public final class HandlerPool {

    public volatile Pool<PoolHandler> pool = Pool.create(2);

    public PoolHandler obtainHandler(Dispatcher.Callback callback, final String threadName) {
        // A pooled handler keeps its existing thread and looper, and only its callback and thread
        // name change. The rename is posted, so it runs after any messages already queued.
        PoolHandler handler = pool != null ? pool.acquire() : null;
        if (handler != null) {
            handler.bindCallback(callback);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 复用的线程改用新的名字
                    Thread.currentThread().setName(threadName);
                }
            });
        } else {
            // A new HandlerThread is started when the pool is empty or has been cleared by quitAll.
            handler = createHandler(callback, threadName);
        }
        return handler;
    }

    public Handler obtainHandler(String threadName) {
        // A null or empty name falls back to "csj-handler".
        return obtainHandler(null, TextUtils.isEmpty(threadName) ? "csj-handler" : threadName);
    }

    // Returns true only for a PoolHandler while the pool exists. If release returns false, the
    // handler's thread is quit instead. After quitAll, any handler's looper is quit and false is
    // returned.
    public boolean recycleHandler(Handler handler) {
        if (pool == null) {
            if (handler != null) {
                handler.getLooper().quit();
            }
            return false;
        }
        if (handler instanceof PoolHandler) {
            PoolHandler poolHandler = (PoolHandler) handler;
            if (!pool.release(poolHandler)) {
                poolHandler.quit();
            }
            return true;
        }
        return false;
    }

    /**
     * 退出所有Handler
     */
    public void quitAll() {
        // Trimming must come before the field is cleared, because trimHandlers reads pool without
        // a null check.
        trimHandlers(0);
        pool = null;
    }

    /**
     * 退出可用池中超过指定数量的Handler
     */
    private void trimHandlers(int maxCount) {
        // The loop also stops when acquire returns null, so a size that disagrees with acquire
        // cannot make it spin.
        while (pool.size() > maxCount) {
            final PoolHandler handler = pool.acquire();
            if (handler == null) {
                break;
            }
            handler.quit();
        }
    }

    private PoolHandler createHandler(Dispatcher.Callback callback, String threadName) {
        final HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new PoolHandler(thread.getLooper(), callback);
    }
}
