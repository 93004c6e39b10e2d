/*
 * deselect has an empty body, so calling it changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.observer;

public class DeselectObserver {

    public void deselect() {
    }
}
