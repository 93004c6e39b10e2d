/*
 * runMainLoop returns this so calls chain, without looping; update returns zero, init returns
 * null, and deselect does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.task.config.loader;

public class LoopConfig {

    public LoopConfig runMainLoop(Object arg0, Object arg1, Object arg2) {
        return this;
    }

    public void deselect(Object arg0) {
    }

    public int update(Object arg0) {
        return 0;
    }

    public Object init() {
        return null;
    }
}
