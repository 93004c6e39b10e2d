/*
 * clearText returns a new empty HashMap on each call, so callers can change it without affecting
 * other callers; refreshText always returns an empty string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

import java.util.HashMap;
import java.util.Map;

public class TextWorker {

    public static Map clearText(Object arg0, Object arg1, Object arg2) {
        return new HashMap<>();
    }

    public static String refreshText(Object arg0, Object arg1) {
        return "";
    }
}
