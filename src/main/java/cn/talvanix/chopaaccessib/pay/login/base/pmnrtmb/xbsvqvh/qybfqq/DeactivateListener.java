/*
 * deactivateAll has an empty body, so calling it changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.pmnrtmb.xbsvqvh.qybfqq;

public class DeactivateListener {

    public void deactivateAll() {
    }
}
