/*
 * initWith takes three arguments but neither reads nor stores any of them.
 */
package cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv;

public class InitHandler {

    public void initWith(Object arg0, Object arg1, Object arg2) {
    }
}
