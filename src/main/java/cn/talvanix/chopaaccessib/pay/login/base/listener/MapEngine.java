/*
 * buildMap returns a new empty HashMap for any string and never returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.listener;

import java.util.HashMap;
import java.util.Map;

public class MapEngine {

    public static Map buildMap(String arg0) {
        return new HashMap<>();
    }
}
