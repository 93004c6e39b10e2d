/*
 * Static calls share no state: start and processState always return null, and resume does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.config;

public class FlowModel {

    public static Object start() {
        return null;
    }

    public static void resume() {
    }

    public static Object processState() {
        return null;
    }
}
