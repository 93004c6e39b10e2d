/*
 * parseLocal reads neither argument and stores nothing, so it has no effect.
 */
package cn.talvanix.chopaaccessib.pay.login.base.config.callback.local;

public class LocalConfig {

    public void parseLocal(Object arg0, Object arg1) {
    }
}
