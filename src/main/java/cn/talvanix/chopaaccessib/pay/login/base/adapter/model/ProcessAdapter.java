/*
 * Turns any three arguments into a fresh HideDecorator; process ignores its inputs and never
 * returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.adapter.model;

import cn.talvanix.chopaaccessib.pay.login.base.decor.response.util.HideDecorator;

public class ProcessAdapter {

    public HideDecorator process(Object arg0, Object arg1, Object arg2) {
        return new HideDecorator();
    }
}
