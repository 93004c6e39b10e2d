/*
 * Runs one load on a named runnable by passing its stored request, listener, tag, key and httpTag
 * to the manager. Any throwable from the load is turned into error code 4000, reported through
 * notifyLoadResult and dispatchError, and logged with pageTag.
 */
package com.lorradex.load;

import com.lorradex.annotation.CavResult;
import com.lorradex.os.NamedRunnable;
import com.lorradex.log.ErrorLogger;

import unnamed.TimingLogger;

@CavResult({0, 1, 234, 79})
public class LoadTask extends NamedRunnable {

    public final BaseLoadManager manager;
    public final com.lorradex.request.LoadRequest request;
    public final Object listener;
    public final String httpTag;
    public final String key;
    public final String pageTag;
    public final long tag;

    public LoadTask(BaseLoadManager manager, String name, com.lorradex.request.LoadRequest request, Object back, long tag, String key, String httpTag, String pageTag) {
        super(name);
        this.manager = manager;
        this.request = request;
        this.listener = back;
        this.tag = tag;
        this.key = key;
        this.httpTag = httpTag;
        this.pageTag = pageTag;
    }

    @Override
    public void run() {
        try {
            // The fourth argument is always null here; pageTag is used only for error logging.
            this.manager.load(this.request, this.listener, this.tag, null, this.key, this.httpTag);
        } catch (Throwable throwable) {
            // Both the result notification and the listener dispatch use code 4000, with the
            // message prefixed by " msg = ".
            this.manager.notifyLoadResult(this.key, null, false, new com.lorradex.error.LoadError(4000, TimingLogger.appendMessage(throwable, new StringBuilder(" msg = "))));
            this.manager.dispatchError(this.listener, 4000, " msg = " + throwable.getMessage());
            ErrorLogger.error("BaseLoadManager", new Object[]{TimingLogger.join(new StringBuilder(), this.pageTag, " Error msg = "), throwable.getMessage()});
        }
    }
}
