/*
 * parse keeps no state and always returns null, so callers must handle null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.adapter.model;

public class ParseProcess {

    public Object parse() {
        return null;
    }
}
