/*
 * processPending has an empty body, so calling it changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv;

public class ProcessController {

    public void processPending() {
    }
}
