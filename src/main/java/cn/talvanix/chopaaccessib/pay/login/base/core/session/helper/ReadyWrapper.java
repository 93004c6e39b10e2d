/*
 * waitUntilReady returns at once; it neither blocks nor checks any condition.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.session.helper;

public class ReadyWrapper {

    public static void waitUntilReady() {
    }
}
