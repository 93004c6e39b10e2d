/*
 * Static helpers share no state: activateCount and parseValue return null, and deactivateInfo does
 * nothing with its arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh;

import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.RenderInfo;

public class ValueInfo {

    public static Object activateCount() {
        return null;
    }

    public static Object parseValue(Object arg0, Object arg1, Object arg2) {
        return null;
    }

    public static void deactivateInfo(Object arg0, Object arg1) {
    }

    /**
     * Returns a new RenderInfo on each call and ignores its arguments; renderState on that
     * RenderInfo does nothing.
     */
    public static RenderInfo setEntry(int arg0, Object arg1, Object arg2) {
        return new RenderInfo();
    }
}
